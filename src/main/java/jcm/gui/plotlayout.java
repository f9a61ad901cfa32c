/*
 * Builds a layout from a comma-separated list of panel names and places its panels. For each known
 * name the constructor makes the panel, registers it under this layout, sets it up as an output
 * and adds its two capture buttons. The first panel that isn't a layout strip becomes central.
 * resize stacks the strips at the top, gives central half of the remaining height when other
 * panels exist, and splits the lower half evenly among those.
 */
package jcm.gui;

import java.awt.Color;

import jcm.iob;
import jcm.mainapp;
import jcm.mod.modlist;
import jcm.pan.panlist;
import jcm.tls.txt;

/**
 * The panels shown in mainapp: the layout panel strip on top, the central panel below it and
 * the others side by side at the bottom.
 */
public class plotlayout extends iob {

    public jcmpanel central;

    /**
     * Builds layout i of panlist and takes its name.
     */
    public plotlayout(int i, mainapp ma) {
        this(panlist.contents[i], ma);
        // The name is set after the delegating constructor, which named the layout by its contents
        // string.
        name = panlist.pl[i];
    }

    /**
     * Builds the panels named in contents, separated by commas.
     */
    public plotlayout(String contents, mainapp ma) {
        super(contents, null);
        String[] n = txt.split(contents, ",");
        for (int i = 0; i < n.length; i++) {
            String k = n[i].trim();
            jcmpanel p = k.equals("mapplot") ? new mapplot()
                    : k.equals("sealevelgraph") ? new graph(modlist.sealevel, modlist.sealevel.part, modlist.sealevel.partname,
                            new Color[]{Color.red, Color.orange, Color.blue, Color.cyan}, true)
                    : k.equals("regcligraph") ? new graph(modlist.regcli, modlist.regcli.temp, modlist.regcli.code,
                            modlist.regcli.color, false)
                    : k.equals("layoutpanel") ? new layoutpanel() : null;
            // An unknown name yields null, so it is reported with debug and skipped.
            if (p == null) {
                debug("no panel " + k);
                continue;
            }
            p.name = k;
            p.owner = this;
            p.register();
            p.initsetup(ma);
            p.output = true;
            new option(p.capim, p);
            new option(p.captab, p);
            if (central == null && !(p instanceof layoutpanel)) central = p;
        }
    }

    public void resize(int x, int y, int w, int h) {
        int top = y, n = 0;
        for (int i = 0; i < myiobs.size(); i++) {
            jcmpanel p = (jcmpanel) myiob(i);
            if (p instanceof layoutpanel) {
                p.resize(x, top, w, p.tmh + 4);
                top += p.tmh + 4;
            } else if (p != central) n++;
        }
        // For h 600 from y 0 with one strip of tmh 20, top is 24 and central gets (600 - 24) / 2 =
        // 288. The bottom panels get the other 288.
        int ch = n > 0 ? (y + h - top) / 2 : y + h - top, k = 0;
        for (int i = 0; i < myiobs.size(); i++) {
            jcmpanel p = (jcmpanel) myiob(i);
            if (p == central) p.resize(x, top, w, ch);
            else if (!(p instanceof layoutpanel)) p.resize(x + w * k++ / n, top + ch, w / n, y + h - top - ch);
        }
    }
}
