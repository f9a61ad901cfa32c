package jcm.mod;

import jcm.iob;

/**
 * Sea-level rise in cm since 1750: each component grows at its rate per degree of global
 * warming, and total is their sum.
 */
public class sealevel extends iob {

    public static final String[] partname = {"thermal", "glaciers", "greenland", "antarctic"};
    // cm per year per degC
    static final double[] rate = {0.10, 0.06, 0.03, 0.01};

    public double[][] part = new double[partname.length][climate.years];
    public double[] total = new double[climate.years];

    public sealevel() { super("sealevel", null); }

    public void setinteractions() { setaffectedby(modlist.climate); }

    public void postcalc() {
        for (int i = 1; i < climate.years; i++) {
            total[i] = 0;
            for (int p = 0; p < partname.length; p++) {
                part[p][i] = part[p][i - 1] + rate[p] * modlist.climate.temp[i];
                total[i] += part[p][i];
            }
        }
    }
}
