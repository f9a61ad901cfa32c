/*
 * A static block builds two region sets: six continent outlines in jcmreg and three latitude bands
 * in bands. Each region joins its set through the region constructor. The outlines are longitude
 * and latitude pairs in whole degrees, and list offers both sets.
 */
package jcm.mod;

import java.awt.Color;

import jcm.iob;

/**
 * The sets of regions: jcmreg, coarse outlines of the continents, and bands of latitude.
 */
public class regionset {

    /**
     * The sets have no colour and no outlines, so makepolys leaves them empty and they serve only
     * as owners.
     */
    public static region jcmreg = new region("jcmreg", null, null, null),
            bands = new region("bands", null, null, null);

    static {
        // Static initialisers run in order, so these regions are made after both sets exist;
        // regcli reads jcmreg's members in this order.
        new region("NAM", new Color(120, 160, 230), new int[][]{{-168, 66, -140, 70, -95, 72, -62, 60, -55, 48,
                -80, 26, -97, 26, -117, 32, -125, 48, -150, 58}}, jcmreg);
        new region("LAM", new Color(230, 200, 90), new int[][]{{-117, 32, -97, 26, -80, 26, -78, 8, -62, 10,
                -50, 0, -35, -6, -40, -22, -58, -38, -66, -55, -75, -50, -70, -18, -81, -5, -80, 8, -105, 20}}, jcmreg);
        new region("EUR", new Color(120, 200, 120), new int[][]{{-10, 36, -10, 44, -5, 48, -10, 54, -5, 58, 5, 62,
                15, 70, 30, 70, 40, 65, 40, 45, 28, 40, 20, 36, 5, 38}}, jcmreg);
        new region("AFR", new Color(220, 140, 90), new int[][]{{-17, 15, -17, 21, -10, 30, -5, 36, 10, 37, 32, 31,
                35, 28, 43, 12, 51, 11, 40, -5, 40, -15, 33, -26, 20, -35, 15, -28, 12, -5, 9, 4, -8, 4}}, jcmreg);
        new region("ASI", new Color(200, 120, 180), new int[][]{{40, 45, 40, 65, 40, 70, 60, 73, 100, 78, 140, 72,
                179, 68, 160, 60, 140, 50, 130, 40, 122, 30, 108, 20, 105, 10, 100, 5, 80, 8, 72, 20, 60, 25,
                50, 25, 35, 30, 35, 40}}, jcmreg);
        new region("OCE", new Color(160, 120, 80), new int[][]{{114, -22, 130, -12, 142, -11, 153, -25, 150, -38,
                140, -38, 115, -34}}, jcmreg);
        // band(30, 80) spans latitudes 30 to 80 round the globe as three boxes, from -180 to -60,
        // -60 to 60 and 60 to 180 longitude.
        new region("NORTH", new Color(150, 190, 240), band(30, 80), bands);
        new region("TROP", new Color(240, 200, 120), band(-30, 30), bands);
        new region("SOUTH", new Color(170, 220, 170), band(-70, -30), bands);
    }

    public static iob[] list = {jcmreg, bands};

    // three boxes of 120 degrees round the world
    static int[][] band(int s, int n) {
        int[][] b = new int[3][];
        // Box i runs from -180 + 120i to -60 + 120i, so i = 2 gives 60 to 180. The corners go
        // west-south, east-south, east-north, west-north.
        for (int i = 0; i < 3; i++) b[i] = new int[]{-180 + 120 * i, s, -60 + 120 * i, s, -60 + 120 * i, n, -180 + 120 * i, n};
        return b;
    }
}
