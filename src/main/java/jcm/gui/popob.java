package jcm.gui;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;

import jcm.iob;
import jcm.param;
import jcm.tls.labinf;

/**
 * A control drawn in a panel and clicked there. The param it shows is owned by its panel.
 */
public class popob extends iob implements colfont {

    /**
     * Controls are shown when the mouse is elsewhere too.
     */
    public static param showcontrols = new param("showcontrols", false);

    public param param;
    public Color color = controlcolor;
    public jcmpanel pan;
    public int x, y, w, h;

    public popob(String name, param p, jcmpanel pan, iob owner) {
        super(name, owner);
        this.pan = pan;
        param = p;
        if (p != null) p.owner = pan;
    }

    public void setinteractions() {
        setaffectedby(owner);
        output = owner.output;
    }

    public boolean shown() { return output && (showcontrols.flag || pan.alwayscontrols()); }

    public void postcalc() {
        if (!shown()) return;
        place();
        Graphics g = pan.getGraphics();
        g.setFont(normalfont);
        draw(g);
        g.dispose();
    }

    /**
     * Sets the controls of the panel in its title strip, from the right.
     */
    void place() {
        int right = pan.panw - 2;
        for (int i = pan.myiobs.size() - 1; i >= 0; i--)
            if ((pan.myiob(i) instanceof menu || pan.myiob(i) instanceof option) && ((popob) pan.myiob(i)).shown()) {
                popob c = (popob) pan.myiob(i);
                c.w = c.width();
                c.x = right - c.w;
                c.y = 2;
                c.h = pan.tmh - 4;
                right = c.x - 4;
            }
    }

    int width() { return w; }

    int textwidth(String s) { return pan.holder.getFontMetrics(normalfont).stringWidth(s); }

    void draw(Graphics g) {}

    // a box with text
    void box(Graphics g, int bx, int by, String s) {
        g.setColor(color);
        g.fillRect(bx, by, w, h);
        g.setColor(black);
        g.drawRect(bx, by, w - 1, h - 1);
        g.drawString(s, bx + 4, by + h - 5);
    }

    String item(int i) { return labinf.getlabel(param.getname(i)); }

    public boolean inside(int tx, int ty) { return tx >= x && tx < x + w && ty >= y && ty < y + h; }

    public boolean handleEvent(Event e) {
        if (e.id != Event.MOUSE_DOWN) return false;
        click(e.y);
        return true;
    }

    void click(int ty) {}
}
