package jcm.tls;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jcm.iob;
import jcm.mod.modlist;
import jcm.param;

/**
 * Makes the HTML pages of the iobs. The markup "£`key" gives the label of key, text between two
 * "²" a list and text between two "³" a heading.
 */
public class autodoc {

    /**
     * The page shown first.
     */
    public static String current = "jcmstart";

    /**
     * The page of the iob named n: its label, information, form and links; the start page when
     * no iob has that name.
     */
    public static String makedoc(String n) {
        iob i = iob.findiob(n);
        String s;
        if (i == null) {
            s = "³£`jcmstart³²";
            for (int k = 0; k < modlist.nmods; k++) s += "<li>" + link(modlist.mod[k].name);
            s += "²";
        } else s = "³" + i.getname() + "³"
                + (i instanceof param ? ((param) i).getinfo() + "<form>" + ((param) i).docinfo() + "</form>" : i.docinfo("menopts"))
                + "<br>£`affectedby " + i.docaffectedby()
                + (i.owner == null ? "" : "<br>£`owner " + link(i.owner.name));
        return markup(s);
    }

    public static String link(String name) { return link(name, labinf.getlabel(name)); }

    public static String link(String name, String shown) {
        return "<a href=\"javascript:jcm.autodoc('" + name + "')\">" + shown + "</a>";
    }

    public static String markup(String s) {
        s = s.replaceAll("³([^³]*)³", "<h3>$1</h3>").replaceAll("²([^²]*)²", "<ul>$1</ul>");
        Matcher m = Pattern.compile("£`(\\w+)").matcher(s);
        StringBuffer b = new StringBuffer();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(labinf.getlabel(m.group(1))));
        m.appendTail(b);
        return b.toString();
    }
}
