package jcm.tls;

import java.awt.Frame;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import jcm.gui.jcmpanel;
import jcm.gui.jcmta;
import jcm.iob;

/**
 * Shows pages: in a browser through the page's script, else as text in a window.
 */
public class showwebpage extends iob {

    public static boolean webbrowser = false, oktoshow = false;

    static String info = "";
    static Frame window;
    static jcmta text;

    /**
     * Keeps the page for getinfo() and, once oktoshow, shows it.
     */
    public static void showinfo(String html) {
        info = html;
        if (!oktoshow) return;
        if (webbrowser) javascript("showinfo()");
        else {
            if (window == null) {
                window = new Frame("JCM");
                text = new jcmta();
                text.allowreshape = true;
                window.add(text);
                window.setSize(500, 400);
            }
            text.setText(html.replaceAll("<li>", "\n - ").replaceAll("<(br|h3|/h3|ul|/ul)>", "\n").replaceAll("<[^>]*>", " "));
            window.setVisible(true);
        }
    }

    public static String getinfo() { return info; }

    public static void showhelp(jcmpanel p) { showinfo(autodoc.makedoc(p.name)); }

    public static void showcode(Class c) {
        showinfo(c == null ? "" : "<a href=\"" + c.getName().replace('.', '/') + ".java\">" + c.getName() + ".java</a>");
    }

    /**
     * Hands the script to the page as a javascript: URL.
     */
    public static void javascript(String js) {
        if (!webbrowser) {
            System.out.println("javascript:" + js);
            return;
        }
        try {
            URL u = new URL(null, "javascript:" + js, new URLStreamHandler() {
                protected URLConnection openConnection(URL u) { return null; }
            });
            (appletcontext != null ? appletcontext : applet.getAppletContext()).showDocument(u);
        } catch (MalformedURLException e) {
            System.out.println(e);
        }
    }

    /**
     * As the debug target, shows the debug text.
     */
    public void doscript(String s) { showinfo(s); }
}
