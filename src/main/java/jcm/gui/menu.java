package jcm.gui;

import java.awt.Graphics;

import jcm.iob;
import jcm.loop;
import jcm.param;

/**
 * A menu control: shows the chosen item and, when clicked, pops up the list to choose from.
 */
public class menu extends popob {

    /**
     * The list popped up before, and the one up now.
     */
    public static iob oldlistup, currentlistup;

    iob list;

    public menu(param p, jcmpanel pan) { super(p.name + "menu", p, pan, pan); }

    public void setinteractions() {
        super.setinteractions();
        // a list that is up is drawn over every panel and its controls
        if (list != null) for (int i = 0; i < pan.holder.cpl.myiobs.size(); i++) {
            iob p = pan.holder.cpl.myiob(i);
            setaffectedby(p);
            for (int j = 0; j < p.myiobs.size(); j++) if (p.myiob(j) instanceof popob && p.myiob(j) != this) setaffectedby(p.myiob(j));
        }
    }

    int width() {
        int m = 0;
        for (int i = 0; i < param.numitems; i++) m = Math.max(m, textwidth(item(i)));
        return m + 20;
    }

    void draw(Graphics g) {
        box(g, x, y, item(param.getchosenindex()) + "  v");
        if (list == null) return;
        Graphics a = pan.getallGraphics();
        a.setFont(normalfont);
        for (int i = 0; i < param.numitems; i++) box(a, x, y + h * (i + 1), item(i));
        a.dispose();
    }

    public boolean inside(int tx, int ty) {
        return tx >= x && tx < x + w && ty >= y && ty < y + h * (list == null ? 1 : param.numitems + 1);
    }

    void click(int ty) {
        boolean open = list == null;
        closelist();
        if (open) {
            list = currentlistup = new iob("menulist", this);
            loop.go();
        } else {
            pan.holder.cpl.changed = true;
            int i = (ty - y) / h - 1;
            if (i >= 0) param.set(i);
            else loop.go();
        }
    }

    // the list that is up goes, whichever menu it belongs to
    static void closelist() {
        if (currentlistup == null) return;
        ((menu) currentlistup.owner).list = null;
        currentlistup.dispose();
        oldlistup = currentlistup;
        currentlistup = null;
    }
}
