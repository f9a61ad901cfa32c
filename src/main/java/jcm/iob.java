/*
 * Every iob sits in a static registry and, when it has an owner, in that owner's myiobs, forming
 * an ownership tree. setaffectedby records each dependency in both directions by also filling the
 * other iob's affects list. relink marks a change to the registry, so loop rebuilds all links from
 * each iob's setinteractions. Subclasses override the empty hooks that loop calls. debug prints a
 * message, keeps it in accuminfo and passes it to debugiob as a script.
 */
package jcm;

import java.applet.Applet;
import java.applet.AppletContext;
import java.net.URL;
import java.util.Vector;

import jcm.tls.autodoc;
import jcm.tls.labinf;

/**
 * Base of every model part, control, panel and layout: a named object, linked to the iobs it
 * affects and is affected by, that loop.go() brings up to date.
 */
public class iob {

    /**
     * getfullname joins name and name2, and findiob matches either one.
     */
    public String name = "", name2 = "";
    public iob owner, holder;
    /**
     * changed starts true, so a new iob is calculated in its first pass; output marks what loop
     * must keep up to date.
     */
    public boolean changed = true, output = false, disposed = false;
    public Vector myiobs = new Vector();

    // links, rebuilt by loop from setinteractions
    Vector affects = new Vector(), affectedby = new Vector();

    public static URL codebase;
    public static Applet applet;
    public static AppletContext appletcontext;
    public static StringBuffer accuminfo = new StringBuffer("");
    public static iob debugiob;

    // every registered iob, and whether it changed since the links were last made
    public static Vector registry = new Vector();
    public static boolean relink = true;

    /**
     * This constructor doesn't register, so the caller sets name and owner and then calls
     * register(), as plotlayout does.
     */
    public iob() {}

    public iob(String name, iob owner) {
        this.name = name;
        this.owner = owner;
        register();
    }

    public static void debug(Object o) {
        System.out.println(o);
        accuminfo.append(o).append("\n");
        if (debugiob != null) debugiob.doscript("" + o);
    }

    /**
     * The newest registered iob with this name or full name, or null.
     */
    public static iob findiob(String n) {
        // Searching from the end makes the latest registered iob win among duplicate names.
        for (int i = registry.size() - 1; i >= 0; i--) {
            iob o = (iob) registry.elementAt(i);
            if (n.equals(o.name) || n.equals(o.getfullname())) return o;
        }
        return null;
    }

    public static void resetall() {
        // The copy keeps the walk steady when a reset registers or disposes iobs.
        Vector v = (Vector) registry.clone();
        for (int i = 0; i < v.size(); i++) ((iob) v.elementAt(i)).reset();
    }

    public void register() {
        registry.addElement(this);
        if (owner != null) owner.myiobs.addElement(this);
        relink = true;
    }

    public void dispose() {
        disposed = true;
        output = false;
        // The iob stays in its owner's myiobs, and loop skips it through disposed; its own
        // children are disposed in turn.
        registry.removeElement(this);
        relink = true;
        for (int i = 0; i < myiobs.size(); i++) myiob(i).dispose();
    }

    public void setaffects(iob i) { if (i != null) i.setaffectedby(this); }

    public void setaffectedby(iob i) {
        // Duplicates are ignored, so each link appears once in each of the two lists.
        if (i == null || affectedby.contains(i)) return;
        affectedby.addElement(i);
        i.affects.addElement(this);
    }

    public void setnotaffectedby(iob i) {
        if (i == null) return;
        affectedby.removeElement(i);
        i.affects.removeElement(this);
    }

    // hooks for the subclasses
    public void initsetup() {}
    public void setinteractions() {}
    public void preinterac() {}
    public void precalc(iob input) {}
    public void postcalc() {}
    public void reset() {}
    public void demo() {}
    public void demopreloop() {}
    public void demopostloop() {}

    public String getname() { return labinf.getlabel(name); }

    public String getfullname() { return name + name2; }

    public String getstringval() { return ""; }

    public void doscript(String s) {}

    public String docinfo(String request) { return ""; }

    public String docaffectedby() {
        String s = "";
        for (int i = 0; i < affectedby.size(); i++) s += autodoc.link(((iob) affectedby.elementAt(i)).name) + " ";
        return s;
    }

    public String gettable(String separator) { return ""; }

    public iob myiob(int i) { return (iob) myiobs.elementAt(i); }
}
