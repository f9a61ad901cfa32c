/*
 * Runs the models without any GUI and checks their results: sea level in 2100, its response to
 * higher parameters, regional temperatures scaled from the global one, and the region shapes.
 * Implementing modlist gives the test direct access to nmods, mod and the model objects.
 */
package jcm.mod;

import static org.junit.Assert.*;

import java.awt.Point;

import org.junit.BeforeClass;
import org.junit.Test;

import jcm.loop;

public class modelTest implements modlist {

    // the setup and run of startjcm and openapp
    @BeforeClass
    public static void run() {
        for (int i = 0; i < nmods; i++) mod[i].initsetup();
        // Marking these as output makes the pass compute them.
        sealevel.output = true;
        regcli.output = true;
        loop.go();
    }

    @Test
    public void startupRunGivesSeaLevelIn2100() {
        assertTrue(sealevel.total[350] > 20 && sealevel.total[350] < 100);
    }

    @Test
    public void higherParamsGiveHigherSeaLevelAndRegionalWarming() {
        double start = sealevel.total[350], rise = start, warm = regcli.temp[0][350];
        // The asserted rises show that setting a parameter recomputes the outputs at once, without
        // a call to loop.go.
        climate.climsens.set(4.5);
        assertTrue(sealevel.total[350] > rise && regcli.temp[0][350] > warm);
        rise = sealevel.total[350];
        climate.emitgrowth.set(2);
        assertTrue(sealevel.total[350] > rise);
        climate.climsens.reset();
        climate.emitgrowth.reset();
        loop.go();
        // After both resets and a new pass, the 2100 sea level must equal its first value to
        // within 1e-9.
        assertEquals(start, sealevel.total[350], 1e-9);
    }

    @Test
    public void regionalSeriesFollowsGlobalByItsFactor() {
        for (int r = 0; r < regcli.factor.length; r++)
            assertEquals(regcli.factor[r] * climate.temp[300], regcli.temp[r][300], 1e-12);
        // Europe lies further from the equator than Africa
        assertTrue(regcli.factor[2] > regcli.factor[3]);
    }

    @Test
    public void pointIsFoundInItsRegionOnly() {
        region africa = null, found = null;
        // start, more and the current region c walk through every region of the set.
        regionset.jcmreg.start();
        while (regionset.jcmreg.more()) {
            if (regionset.jcmreg.c.code.equals("AFR")) africa = regionset.jcmreg.c;
            if (regionset.jcmreg.c.contains(new Point(-30, -40))) found = regionset.jcmreg.c;
        }
        assertTrue(africa.contains(new Point(20, 0)));
        // The point (-30, -40) must lie in no region at all.
        assertNull(found);
    }
}
