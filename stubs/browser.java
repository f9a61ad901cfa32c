/*
 * Stand-in for a web browser's Java plug-in, not a browser: it runs the applet of an HTML page
 * (the code, width and height of its applet tag, and its param tags) in a Frame. The applet's
 * code base is the page's folder and its document base the page. showDocument(url, "_self")
 * loads that page in the same window; any other URL or target, and javascript: URLs, are
 * printed as the browser would receive them.
 *
 * Usage: java -cp target/classes browser target/classes/jcm/index.html
 */

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Timer;

public class browser implements AppletContext {

    public Frame frame = new Frame();
    public Applet applet;
    public URL page;

    public static void main(String[] args) throws Exception {
        browser b = new browser();
        b.frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) { System.exit(0); }
        });
        b.open(new File(args[0]).toURI().toURL());
    }

    public void open(URL u) throws Exception {
        InputStream in = u.openStream();
        String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        in.close();
        Matcher m = Pattern.compile("<applet(.*?)>(.*?)</applet>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE).matcher(html);
        if (!m.find()) throw new Exception(u + " has no applet");
        HashMap<String, String> attr = attributes(m.group(1)), param = new HashMap<>();
        Matcher p = Pattern.compile("<param(.*?)>", Pattern.CASE_INSENSITIVE).matcher(m.group(2));
        while (p.find()) param.put(attributes(p.group(1)).get("name").toLowerCase(), attributes(p.group(1)).get("value"));

        if (applet != null) {
            applet.stop();
            applet.destroy();
            frame.remove(applet);
        }
        page = u;
        System.out.println("browser: " + u);
        applet = (Applet) Class.forName(attr.get("code").replaceAll("\\.class$", "")).getDeclaredConstructor().newInstance();
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return page; }
            public URL getCodeBase() {
                try {
                    return new URL(page, ".");
                } catch (Exception e) {
                    return null;
                }
            }
            public String getParameter(String name) { return param.get(name.toLowerCase()); }
            public AppletContext getAppletContext() { return browser.this; }
            public void appletResize(int w, int h) {}
        });
        frame.setTitle(u.toString());
        frame.add(applet, "Center");
        frame.setSize(Integer.parseInt(attr.get("width")), Integer.parseInt(attr.get("height")));
        applet.init();
        frame.setVisible(true);
        applet.start();
        frame.validate();
    }

    // name="value" pairs, names in lower case
    static HashMap<String, String> attributes(String s) {
        HashMap<String, String> a = new HashMap<>();
        Matcher m = Pattern.compile("(\\w+)\\s*=\\s*\"([^\"]*)\"").matcher(s);
        while (m.find()) a.put(m.group(1).toLowerCase(), m.group(2));
        return a;
    }

    public void showDocument(URL url) { showDocument(url, "_blank"); }

    public void showDocument(URL url, String target) {
        if (!target.equals("_self") || url.getProtocol().equals("javascript")) {
            System.out.println("browser gets " + url + (target.equals("_blank") ? "" : " in " + target));
            return;
        }
        // the next page loads two seconds after the applet's call, so that this one can be read
        Timer t = new Timer(2000, e -> {
            try {
                if (!url.equals(page)) open(url);
            } catch (Exception x) {
                System.out.println(x);
            }
        });
        t.setRepeats(false);
        t.start();
    }

    public void showStatus(String status) { System.out.println("status: " + status); }

    public Applet getApplet(String name) { return applet; }

    public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singletonList(applet)); }

    public AudioClip getAudioClip(URL url) { return null; }

    public Image getImage(URL url) { return null; }

    public void setStream(String key, InputStream stream) {}

    public InputStream getStream(String key) { return null; }

    public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
