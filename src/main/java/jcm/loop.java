/*
 * go() works on a snapshot of the registry in three stages: preinterac on changed iobs an output
 * needs, relinking when iob.relink is set, then a pass in input-first order. In that pass, a
 * needed iob with its own mark or a changed input gets precalc once for each changed input, then
 * postcalc. needed() tells whether an iob is output or leads to one through affects. Marks are
 * cleared only after the pass, and only on calculated iobs, so every iob later in the order still
 * sees a changed input. synchronized keeps two threads from running a pass at once.
 */
package jcm;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;

/**
 * The calculation pass: brings every iob that an output needs up to date after its inputs.
 */
public class loop {

    public static synchronized void go() {
        Vector all = (Vector) iob.registry.clone();
        HashMap need = new HashMap();
        for (int i = 0; i < all.size(); i++) {
            iob o = (iob) all.elementAt(i);
            if (o.changed && needed(o, need)) o.preinterac();
        }

        // The registry is copied again, since preinterac may have registered or disposed iobs.
        all = (Vector) iob.registry.clone();
        if (iob.relink) {
            iob.relink = false;
            for (int i = 0; i < all.size(); i++) {
                ((iob) all.elementAt(i)).affects.clear();
                ((iob) all.elementAt(i)).affectedby.clear();
            }
            for (int i = 0; i < all.size(); i++) ((iob) all.elementAt(i)).setinteractions();
        }

        // The need cache is rebuilt because relinking may have changed affects.
        need = new HashMap();
        Vector order = new Vector(), done = new Vector();
        HashSet seen = new HashSet();
        for (int i = 0; i < all.size(); i++) visit((iob) all.elementAt(i), order, seen);
        for (int i = 0; i < order.size(); i++) {
            iob o = (iob) order.elementAt(i);
            Vector in = new Vector();
            for (int j = 0; j < o.affectedby.size(); j++)
                if (((iob) o.affectedby.elementAt(j)).changed) in.addElement(o.affectedby.elementAt(j));
            if (o.disposed || !(o.changed || in.size() > 0)) continue;
            // an iob that no output needs only keeps the mark, to be brought up to date when one does
            if (needed(o, need)) {
                try {
                    for (int j = 0; j < in.size(); j++) o.precalc((iob) in.elementAt(j));
                    o.postcalc();
                } catch (Exception e) {
                    // After an exception the iob still counts as done, so its mark is cleared with
                    // the rest.
                    iob.debug(o.name + ": " + e);
                }
                done.addElement(o);
            }
            // The mark is also set on calculated iobs, so iobs after them in the order see them as
            // changed inputs; done clears it afterwards.
            o.changed = true;
        }
        for (int i = 0; i < done.size(); i++) ((iob) done.elementAt(i)).changed = false;
    }

    // output, or affecting one that is
    static boolean needed(iob o, HashMap need) {
        if (need.containsKey(o)) return need.get(o) == Boolean.TRUE;
        // The entry is cached as false before recursing, so a cycle of affects ends instead of
        // recursing forever.
        need.put(o, Boolean.FALSE);
        boolean n = o.output;
        for (int i = 0; !n && i < o.affects.size(); i++) {
            iob a = (iob) o.affects.elementAt(i);
            n = !a.disposed && needed(a, need);
        }
        if (n) need.put(o, Boolean.TRUE);
        return n;
    }

    // inputs first
    static void visit(iob o, Vector order, HashSet seen) {
        // Repeats return at once, and each iob is appended after its inputs, except inputs caught
        // in a cycle with it.
        if (!seen.add(o)) return;
        for (int i = 0; i < o.affectedby.size(); i++) visit((iob) o.affectedby.elementAt(i), order, seen);
        order.addElement(o);
    }
}
