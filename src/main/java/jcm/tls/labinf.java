package jcm.tls;

import java.util.HashSet;
import java.util.Hashtable;

import jcm.iob;
import jcm.param;

/**
 * The labels of the keys (names of iobs, units, words of the pages), from the label file of the
 * chosen language: lines of key, label and short label, separated by tabs.
 */
public class labinf extends iob {

    public static param language = new param("language", new String[]{"english"}, "english");

    static Hashtable labels, shorts;

    public void initsetup() {
        labels = new Hashtable();
        shorts = new Hashtable();
        String[] lines = txt.split(fileio.loadstring("labels_" + language.chosen + ".txt"), "\n");
        for (int i = 0; i < lines.length; i++) {
            String[] f = txt.split(lines[i].trim(), "\t");
            if (f.length > 1) labels.put(f[0], f[1]);
            if (f.length > 2) shorts.put(f[0], f[2]);
        }
    }

    public static String getlabel(String k) { return find(k, false); }

    public static String getshort(String k) { return find(k, true); }

    static String find(String k, boolean isshort) {
        if (labels == null) new labinf().initsetup();
        Hashtable t = isshort ? shorts : labels;
        return t.containsKey(k) ? (String) t.get(k) : k;
    }

    /**
     * Shows a page of links to the iobs whose names, or labels if inlabels, match s: equal if
     * exact, else containing it.
     */
    public static void search(String s, boolean exact, boolean inlabels) {
        String found = "";
        HashSet names = new HashSet();
        for (int i = 0; i < iob.registry.size(); i++) {
            iob o = (iob) iob.registry.elementAt(i);
            String t = inlabels ? o.getname() : o.name;
            if ((exact ? t.equals(s) : t.indexOf(s) >= 0) && names.add(o.name)) found += "<li>" + autodoc.link(o.name);
        }
        showwebpage.showinfo(autodoc.markup("³£`search : " + s + "³²" + found + "²"));
    }
}
