/*
 * Fills the title strip across the full panel width in the title colour and writes the panel's
 * label. It shows whenever its panel is output, whatever showcontrols says, and it takes no
 * events, so jcmevent passes clicks on it to the panel.
 */
package jcm.gui;

import java.awt.Graphics;

/**
 * The panel's label in its title strip.
 */
public class title extends popob {

    public title(jcmpanel p) { super("title", null, p, p); }

    public boolean shown() { return output; }

    public boolean handleEvent(java.awt.Event e) { return false; }

    void draw(Graphics g) {
        w = pan.panw;
        h = pan.tmh;
        g.setColor(titlecolor);
        g.fillRect(0, 0, w, h);
        g.setColor(black);
        g.drawString(pan.getname(), 4, h - 7);
    }
}
