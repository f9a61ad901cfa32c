package jcm.tls;

import jcm.iob;

/**
 * Plays a script: lines "name : value", each given to the iob of that name.
 */
public class player {

    public static boolean running = false;

    public static void playins(String script) {
        running = true;
        String[] l = txt.split(script, "\n");
        for (int i = 0; i < l.length && running; i++) {
            int k = l[i].indexOf(':');
            if (k < 0) continue;
            iob o = iob.findiob(l[i].substring(0, k).trim());
            if (o == null) iob.debug("no " + l[i].substring(0, k).trim());
            else o.doscript(l[i].substring(k + 1).trim());
        }
        running = false;
    }

    public static void stop() { running = false; }
}
