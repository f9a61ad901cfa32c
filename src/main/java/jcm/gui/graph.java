/*
 * Draws the year series of a source module as curves on a framed plot, with century ticks and a
 * legend. The constructor keeps the source's arrays by reference, so each redraw shows their
 * current values. setinteractions links the panel to its source, so the loop brings the panel up
 * to date after the source. setup lays out the plot and legend from the panel size. mainplot
 * scales every shown curve to the range of the shown values, and gettable writes the raw data,
 * unstacked, as text.
 */
package jcm.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Arrays;

import jcm.iob;
import jcm.mod.climate;
import jcm.param;
import jcm.tls.txt;

/**
 * A panel of curves by year, from the series of a module, with axes and a legend.
 */
public class graph extends jcmpanel {

    public int ncurves;
    public String[] curvename;
    public Color[] curvecolor;
    public boolean[] curveoutput;
    public param stacked;
    public boolean reversed = false;
    public legend leg;

    iob source;
    double[][] data;
    int left = 44, top, plotw, ploth;

    public graph(iob source, double[][] data, String[] names, Color[] colors, boolean stack) {
        this.source = source;
        this.data = data;
        curvename = names;
        curvecolor = colors;
        ncurves = names.length;
        curveoutput = new boolean[ncurves];
        Arrays.fill(curveoutput, true);
        // named by the source, as scripts find a param by its name
        stacked = new param(source.name + "stacked", stack);
        leg = new legend(this);
        if (stack) new option(stacked, this);
    }

    public void setinteractions() {
        super.setinteractions();
        setaffectedby(source);
    }

    public void setup() {
        super.setup();
        top = tmh + 8;
        // The 124 pixels right of the plot hold the legend, which is 114 wide at panw - 118. For a
        // panw of 600, plotw is 600 - 44 - 124 = 432.
        plotw = panw - left - 124;
        ploth = panh - top - 20;
        leg.newcurves();
        leg.resize(panw - 118, top, 114, ploth);
    }

    // the curves as drawn: each on the ones below when stacked
    double[][] values() {
        double[][] v = new double[ncurves][];
        for (int c = 0; c < ncurves; c++) {
            // Cloning keeps stacking from writing into the source's arrays. When stacked, curve c
            // holds the sum of curves 0 to c, so rows 1, 2, 3 become 1, 3, 6.
            v[c] = data[c].clone();
            if (stacked.flag && c > 0) for (int i = 0; i < v[c].length; i++) v[c][i] += v[c - 1][i];
        }
        return v;
    }

    public void mainplot() {
        clearRect(0, tmh, panw, panh - tmh);
        double[][] v = values();
        // The range starts at zero, so the axis always includes zero, even when every value is
        // positive.
        double min = 0, max = 0;
        for (int c = 0; c < ncurves; c++)
            for (int i = 0; i < v[c].length; i++) if (curveoutput[c]) {
                min = Math.min(min, v[c][i]);
                max = Math.max(max, v[c][i]);
            }
        // A flat range would divide by zero when the curves are scaled below.
        if (max == min) max = min + 1;
        Graphics g = getGraphics();
        g.setFont(normalfont);
        g.setColor(black);
        g.drawRect(left, top, plotw, ploth);
        for (int y = 1800; y <= 2100; y += 100) {
            // A year maps by its index over the 350-year span, so 1800 lands at left + plotw * 50
            // / 350.
            int px = left + plotw * (y - climate.firstyear) / (climate.years - 1);
            g.drawLine(px, top + ploth, px, top + ploth + 4);
            g.drawString("" + y, px - 14, top + ploth + 16);
        }
        g.drawString(txt.dp(max, 1), 2, top + 10);
        g.drawString(txt.dp(min, 1), 2, top + ploth);
        for (int c = 0; c < ncurves; c++) {
            if (!curveoutput[c]) continue;
            int[] xs = new int[v[c].length], ys = new int[v[c].length];
            for (int i = 0; i < xs.length; i++) {
                // Integer division spreads the points over the plot width, which needs at least
                // two values per curve.
                xs[i] = left + plotw * i / (xs.length - 1);
                // Screen y grows downward, so min sits on the bottom edge and max on the top edge.
                ys[i] = top + ploth - (int) (ploth * (v[c][i] - min) / (max - min));
            }
            g.setColor(curvecolor[c]);
            g.drawPolyline(xs, ys, xs.length);
        }
        g.dispose();
    }

    public String gettable(String separator) {
        StringBuffer b = new StringBuffer("year");
        for (int c = 0; c < ncurves; c++) b.append(separator).append(curvename[c]);
        // Rows run over climate.years, so every curve needs at least that many values.
        for (int i = 0; i < climate.years; i++) {
            b.append("\n").append(climate.firstyear + i);
            for (int c = 0; c < ncurves; c++) b.append(separator).append(txt.dp(data[c][i], 3));
        }
        return b.append("\n").toString();
    }
}
