package jcm.gui;

import java.awt.Graphics;

import jcm.tls.labinf;

/**
 * The label of a curve in the legend of a graph, in the curve's colour.
 */
public class curvelabel extends popob {

    public String labelkey;
    int index;

    public curvelabel(legend l, int i) {
        super(l.gr.curvename[i], null, l.gr, l);
        labelkey = name;
        color = l.gr.curvecolor[i];
        index = i;
    }

    public void resize(int tx, int ty, int tw, int th) {
        x = tx;
        y = ty;
        w = tw;
        h = th;
    }

    void draw(Graphics g) {
        if (!((graph) pan).curveoutput[index]) return;
        g.setColor(color);
        g.fillRect(x, y + h / 2 - 2, 12, 4);
        g.drawString(labinf.getlabel(labelkey), x + 16, y + h - 2);
    }
}
