package jcm.gui;

import java.awt.Graphics;
import java.awt.Image;

import jcm.iob;

/**
 * The buffered image of a panel: when changed, the panel makes it again, then it is drawn.
 */
public class bufim extends iob {

    public Image im;
    public Graphics g;
    int x, y;
    jcmpanel pan;

    public bufim(jcmpanel p) {
        super("bufim", p);
        pan = p;
    }

    public void setinteractions() {
        setaffectedby(pan.pansetup);
        setaffects(pan);
    }

    // the panel takes in the change before it makes the buffer
    public void precalc(iob input) { pan.precalc(input); }

    public void postcalc() {
        pan.makebuffer();
        draw();
    }

    public void newimage(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        im = pan.createImage(Math.max(w, 1), Math.max(h, 1));
        g = im.getGraphics();
    }

    public void draw() {
        if (im == null) return;
        Graphics t = pan.getGraphics();
        t.drawImage(im, x, y, null);
        t.dispose();
    }
}
