package jcm.mod;

import java.awt.Color;
import java.awt.Rectangle;

import jcm.iob;

/**
 * Temperature change of each region of regionset.jcmreg by year: the global one times a factor
 * that grows with the latitude of the region's centre.
 */
public class regcli extends iob {

    public String[] code;
    public Color[] color;
    public double[] factor;
    public double[][] temp;

    public regcli() {
        super("regcli", null);
        region set = regionset.jcmreg;
        int n = set.myiobs.size();
        code = new String[n];
        color = new Color[n];
        factor = new double[n];
        temp = new double[n][climate.years];
        int r = 0;
        set.start();
        while (set.more()) {
            set.c.makepolys();
            Rectangle b = set.c.poly(0).getBounds();
            code[r] = set.c.code;
            color[r] = set.c.getcolor();
            factor[r++] = 1 + Math.abs(b.y + b.height / 2.) / 90;
        }
    }

    public void setinteractions() { setaffectedby(modlist.climate); }

    public void postcalc() {
        for (int r = 0; r < factor.length; r++)
            for (int i = 0; i < climate.years; i++) temp[r][i] = factor[r] * modlist.climate.temp[i];
    }
}
