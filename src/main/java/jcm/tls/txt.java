package jcm.tls;

import java.util.Locale;
import java.util.Vector;

/**
 * Small text helpers.
 */
public class txt {

    /**
     * Splits s at each sep (plain text, not a pattern): "a&b" at "&" gives "a", "b".
     */
    public static String[] split(String s, String sep) {
        Vector v = new Vector();
        int k;
        while ((k = s.indexOf(sep)) >= 0) {
            v.addElement(s.substring(0, k));
            s = s.substring(k + sep.length());
        }
        v.addElement(s);
        String[] r = new String[v.size()];
        v.copyInto(r);
        return r;
    }

    /**
     * x with the given number of decimal places.
     */
    public static String dp(double x, int places) {
        return String.format(Locale.US, "%." + Math.max(places, 0) + "f", x);
    }
}
