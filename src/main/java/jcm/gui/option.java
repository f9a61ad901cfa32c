package jcm.gui;

import java.awt.Graphics;

import jcm.param;
import jcm.tls.labinf;

/**
 * An option param as a check box, a trigger as a button. The capim and captab buttons of a panel
 * show only while capture is on.
 */
public class option extends popob {

    public option(param p, jcmpanel pan) { super(p.name + "option", p, pan, pan); }

    boolean capbutton() { return param == pan.capim || param == pan.captab; }

    public void setinteractions() {
        super.setinteractions();
        if (capbutton()) pan.setaffectedby(jcmpanel.capture);
    }

    public boolean shown() { return super.shown() && (jcmpanel.capture.flag || !capbutton()); }

    String text() { return (param.type == param.trigger ? "" : param.flag ? "[x] " : "[ ] ") + labinf.getshort(param.name); }

    int width() { return textwidth(text()) + 10; }

    void draw(Graphics g) { box(g, x, y, text()); }

    void click(int ty) {
        if (param.type == param.trigger) param.set(true);
        else param.set(!param.flag);
    }
}
