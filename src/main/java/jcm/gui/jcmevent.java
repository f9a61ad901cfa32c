package jcm.gui;

import java.awt.Event;

import jcm.iob;
import jcm.mainapp;

/**
 * Hands mainapp's events, in panel coordinates, to the control under the mouse, else to the
 * panel under it.
 */
public class jcmevent {

    static jcmpanel over;

    public static void handleEvent(Event e, mainapp ma) {
        jcmpanel p = null;
        for (int i = 0; i < ma.cpl.myiobs.size(); i++)
            if (((jcmpanel) ma.cpl.myiob(i)).inside(e.x, e.y)) p = (jcmpanel) ma.cpl.myiob(i);
        // a list that is up takes the events over it, whichever panel is below
        if (menu.currentlistup != null) {
            menu m = (menu) menu.currentlistup.owner;
            if (m.inside(e.x - m.pan.panx, e.y - m.pan.pany)) p = m.pan;
        }
        // the controls shown follow the mouse and the clicks
        if (p != over || e.id == Event.MOUSE_DOWN) iob.relink = true;
        if (p != over) {
            if (over != null) {
                over.hadmouse = false;
                over.leave();
            }
            over = p;
            if (p != null) {
                p.hadmouse = true;
                p.enter();
            }
        }
        if (p == null) return;
        e.translate(-p.panx, -p.pany);
        popob c = control(p, e.x, e.y);
        if (c == null || !c.handleEvent(e)) p.handleEvent(e);
        e.translate(p.panx, p.pany);
    }

    // the last drawn control under x, y
    static popob control(iob o, int x, int y) {
        for (int i = o.myiobs.size() - 1; i >= 0; i--) {
            iob m = o.myiob(i);
            if (m instanceof popob && ((popob) m).shown() && ((popob) m).inside(x, y)) return (popob) m;
            popob c = control(m, x, y);
            if (c != null) return c;
        }
        return null;
    }
}
