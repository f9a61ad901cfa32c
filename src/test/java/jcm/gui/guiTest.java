/*
 * Drives the whole program in one JVM: startjcm builds the main applet once, and each test acts on
 * it through the AWT event queue and checks the layouts, map projections, graph legend and
 * captured files. Changes to the GUI are made inside EventQueue.invokeAndWait, so each assertion
 * runs only after the change is complete. The map and legend tests build their own mapplot and
 * graph, so they need only the classes, not a ready applet.
 */
package jcm.gui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Point;
import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import jcm.iob;
import jcm.mainapp;
import jcm.mod.modlist;
import jcm.startjcm;

public class guiTest {

    static mainapp ma;

    @BeforeClass
    public static void start() throws Exception {
        // The argument is the absolute path of the built jcm class folder.
        startjcm.main(new String[]{new File("target/classes/jcm").getAbsolutePath()});
        ma = (mainapp) iob.applet;
        // Polls readiness for at most 100 × 100 ms, about ten seconds, before giving up.
        for (int i = 0; i < 100 && !ma.isReady(); i++) Thread.sleep(100);
        // An empty task on the event queue returns only after every event queued before it, so the
        // startup's GUI work is finished.
        EventQueue.invokeAndWait(() -> {});
        assertTrue(ma.isReady());
    }

    @Test
    public void layoutChangeReplacesPanels() throws Exception {
        plotlayout old = ma.cpl;
        // In the "alllayout" contents, index 1 is mapplot, the panel after layoutpanel.
        jcmpanel oldpanel = (jcmpanel) old.myiob(1);
        EventQueue.invokeAndWait(() -> ma.set("layoutmenu", "sealayout"));
        assertNotSame(old, ma.cpl);
        assertTrue(old.disposed && oldpanel.disposed);
        assertEquals("sealayout", ma.cpl.name);
        assertEquals("sealevelgraph", ma.cpl.central.name);
        // "sealayout" has the contents "layoutpanel,sealevelgraph", so two iobs.
        assertEquals(2, ma.cpl.myiobs.size());
        // Reset puts the layout menu back to its default, which is "alllayout".
        EventQueue.invokeAndWait(() -> ma.set("reset", "true"));
        assertEquals("alllayout", ma.cpl.name);
    }

    @Test
    public void translateBackAgreesInEachProjection() {
        mapplot m = new mapplot();
        m.setsize(0, 0, 720, 360, 30);
        int[][] points = {{-150, 60}, {-20, 10}, {45, -30}, {120, 45}};
        for (int p = 0; p < mapplot.projections.length; p++) {
            m.projection.choose(p);
            for (int[] ll : points) {
                Point s = m.translate(ll[0], ll[1]), back = m.translateback(s.x, s.y);
                assertEquals(m.projection.chosen, ll[0], back.x, 2);
                // The projection's name is the failure message; a round trip may miss by up to two
                // degrees.
                assertEquals(m.projection.chosen, ll[1], back.y, 2);
            }
        }
    }

    @Test
    public void legendSlotsFollowStackedAndReversed() {
        graph g = new graph(new iob(), new double[3][1], new String[]{"a", "b", "c"}, new Color[]{Color.red, Color.green, Color.blue}, true);
        g.curveoutput[1] = false;
        g.leg.newcurves();
        g.leg.resize(0, 0, 90, 50);
        // stacked: the first curve's label at the bottom
        assertEquals(2 + 16 * 2, g.leg.cl[0].y);
        // Slots lie 16 pixels apart below a 2-pixel margin: curve 0 is in the third slot (y 34)
        // and curve 2 in the second (y 18).
        assertEquals(2 + 16, g.leg.cl[2].y);
        g.reversed = true;
        g.leg.resize(0, 0, 90, 50);
        // Reversed, curve 0 moves to the top slot while curve 2 keeps y 18.
        assertEquals(2, g.leg.cl[0].y);
        assertEquals(2 + 16, g.leg.cl[2].y);
    }

    @Test
    public void captureWritesImageAndTable() throws Exception {
        File table = new File("c:/java/jcm/output/regcligraph.dat"), image = new File("c:/java/jcm/output/regcligraph.png");
        // Deleting first means the files checked below must come from this capture.
        table.delete();
        image.delete();
        EventQueue.invokeAndWait(() -> {
            // Index 3 of "alllayout" is regcligraph.
            jcmpanel p = (jcmpanel) ma.cpl.myiob(3);
            p.captab.set(true);
            p.capim.set(true);
        });
        String[] lines = new String(Files.readAllBytes(table.toPath())).split("\n");
        assertTrue(lines[0].startsWith("year\t\tNAM\t\tLAM"));
        // Row 0 is the header, so row 351 holds index 350 of the series, the year 2100; columns
        // are split by two tabs.
        String[] y2100 = lines[351].split("\t\t");
        assertEquals("2100", y2100[0]);
        assertEquals(modlist.regcli.temp[0][350], Double.parseDouble(y2100[1]), 1e-3);
        assertTrue(image.length() > 100);
    }
}
