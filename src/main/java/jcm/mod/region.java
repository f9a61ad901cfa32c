/*
 * Keeps outlines as flat arrays of longitude and latitude pairs and turns them into Polygons on
 * first use, so contains() and poly() work in degrees. A region created with a set joins that
 * set's myiobs through the iob constructor. The set walks its members with start() and more(), and
 * each call to more() puts the next member in c.
 */
package jcm.mod;

import java.awt.Color;
import java.awt.Point;
import java.awt.Polygon;
import java.util.Vector;

import jcm.iob;

/**
 * A region with its outlines in longitude and latitude degrees, or a set of regions, which it
 * owns and iterates with start(), more() and c.
 */
public class region extends iob {

    public String code;
    public Vector polyset = new Vector();
    public region c;

    Color color;
    int[][] outlines;
    int next;

    public region(String code, Color color, int[][] outlines, region set) {
        super(code, set);
        this.code = code;
        this.color = color;
        this.outlines = outlines;
    }

    public Color getcolor() { return color; }

    public Polygon poly(int i) { return (Polygon) polyset.elementAt(i); }

    public void makepolys() {
        // Polygons are built only once. A set has null outlines, so it keeps an empty polyset.
        if (polyset.size() > 0 || outlines == null) return;
        for (int i = 0; i < outlines.length; i++) {
            Polygon p = new Polygon();
            // The j + 1 bound drops a trailing odd value; {-10, 36, -10, 44} gives the points
            // (-10, 36) and (-10, 44).
            for (int j = 0; j + 1 < outlines[i].length; j += 2) p.addPoint(outlines[i][j], outlines[i][j + 1]);
            polyset.addElement(p);
        }
    }

    public boolean contains(Point lonlat) {
        makepolys();
        for (int i = 0; i < polyset.size(); i++) if (poly(i).contains(lonlat)) return true;
        return false;
    }

    public void start() { next = 0; }

    public boolean more() {
        // After the last member, c keeps that member, and a new walk needs start() first.
        if (next >= myiobs.size()) return false;
        c = (region) myiobs.elementAt(next++);
        return true;
    }
}
