/*
 * Checks param and the update pass of loop with throwaway iobs whose names begin with "t_". It
 * covers how doscript sets each kind of param, how a reset param restores defaults, how delay mode
 * postpones the pass, and in what order a pass calls precalc and postcalc.
 */
package jcm;

import static org.junit.Assert.*;

import org.junit.Test;

public class paramTest {

    @Test
    public void doscriptSetsEachType() {
        param o = new param("t_option", true);
        o.doscript("off");
        assertFalse(o.flag);
        o.doscript("False");
        // "off" clears the flag; "False" is not taken as off, and the flag ends set.
        assertTrue(o.flag);

        param m = new param("t_menu", new String[]{"a", "b", "c"}, "a");
        m.doscript("c");
        assertEquals("c", m.chosen);
        m.doscript("next");
        // "next" from the last item wraps to the first, and "prev" from the first wraps to the
        // last.
        assertEquals("a", m.chosen);
        m.doscript("prev");
        assertEquals("c", m.chosen);

        iob x = new iob("t_x", null), y = new iob("t_y", null);
        param im = new param("t_iobmenu", new iob[]{x, y}, x);
        im.doscript("t_y");
        assertSame(y, im.choseniob);

        param v = new param("t_value", "cm", 2, 0, 5);
        v.doscript("3.5");
        assertEquals(3.5, v.val, 0);
        try {
            v.doscript("lots");
            fail();
        } catch (NumberFormatException e) {
            // A word that is not a number throws NumberFormatException and leaves the value at
            // 3.5.
            assertEquals(3.5, v.val, 0);
        }
    }

    @Test
    public void resetParamResetsEveryParam() {
        String[] items = {"a", "b"};
        param m = new param("t_menu2", items, items[0]), v = new param("t_value2", "", 1, 0, 9), o = new param("t_option2", false);
        m.choose(1);
        v.setval(4);
        o.setflag(true);
        assertTrue(m.isnotdefault() && v.isnotdefault() && o.isnotdefault());

        param reset = new ResetParam("t_reset");
        reset.output = true;
        reset.set(true);
        // Setting the reset param puts every param back to its default, including the ones made in
        // this test.
        assertFalse(m.isnotdefault() || v.isnotdefault() || o.isnotdefault());
        assertEquals("a", m.chosen);
    }

    int updates = 0;

    @Test
    public void delayModeMarksWithoutPass() {
        iob out = new iob("t_out", null) {
            public void postcalc() { updates++; }
        };
        out.output = true;
        param p = new param("t_delayed", "", 1, 0, 2);
        // The owner is an output, so a change to p must bring a postcalc of the owner.
        p.owner = out;
        loop.go();
        int before = updates;
        param.scriptmode.choose("delay");
        try {
            p.doscript("2");
        } finally {
            // The finally block brings back direct mode even when doscript throws, so later tests
            // are not left in delay mode.
            param.scriptmode.choose("direct");
        }
        assertTrue(p.changed);
        // In delay mode the change is only marked, and no pass runs yet.
        assertEquals(before, updates);
        loop.go();
        // The next pass calls the owner's postcalc exactly once and clears the mark.
        assertEquals(before + 1, updates);
        assertFalse(p.changed);
    }

    @Test
    public void passUpdatesAfterInputsOnlyWhatOutputNeeds() {
        StringBuffer log = new StringBuffer();
        iob a = new iob("t_a", null) {
            public void postcalc() { log.append("a"); }
        };
        iob b = new iob("t_b", null) {
            public void setinteractions() { setaffectedby(a); }
            public void precalc(iob i) { log.append(i == a ? "<" : "?"); }
            public void postcalc() { log.append("b"); }
        };
        iob c = new iob("t_c", null) {
            public void setinteractions() { setaffectedby(a); }
            public void postcalc() { log.append("c"); }
        };
        b.output = true;
        loop.go();
        // a's postcalc, then b's precalc with a as the input, then b's postcalc; c is not an
        // output and is skipped.
        assertEquals("a<b", log.toString());
        a.changed = true;
        loop.go();
        // Marking a as changed runs the same sequence again.
        assertEquals("a<ba<b", log.toString());
        // c kept its mark, and is brought up to date once an output needs it
        c.output = true;
        loop.go();
        // Only c's postcalc is added, because a had no change left to recompute.
        assertEquals("a<ba<bc", log.toString());
    }
}
