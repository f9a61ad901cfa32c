/*
 * Loads the page through the browser stub, as a user would, and drives mainapp's methods meant for
 * the page's script. The tests cover the start pages, setting and reading values, playing scripts,
 * the iob pages and search, debug output and javascript calls. System.out is captured, because the
 * stub prints each javascript: URL it receives and the tests look for these lines.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import jcm.iob;
import jcm.mainapp;
import jcm.mod.modlist;

public class pagesTest {

    static browser b = new browser();
    static mainapp ma;
    static String startpage;
    static ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeClass
    public static void openCheckPage() throws Exception {
        // The stream flushes itself, so printed lines are in out right away.
        System.setOut(new PrintStream(out, true));
        b.open(new File("target/classes/jcm/index.html").toURI().toURL());
        // The check page leads on to mf.html, which the stub loads two seconds later, so this
        // waits up to 150 × 100 ms for a ready mainapp.
        for (int i = 0; i < 150 && !(b.applet instanceof mainapp && ((mainapp) b.applet).isReady()); i++) Thread.sleep(100);
        EventQueue.invokeAndWait(() -> {});
        ma = (mainapp) b.applet;
        // The start page is saved before the other tests replace the shown info.
        startpage = ma.getinfo();
    }

    static String script(String text) throws Exception {
        File f = File.createTempFile("jcm", ".txt");
        f.deleteOnExit();
        Files.write(f.toPath(), text.getBytes());
        // Writes the script to a temporary file and returns its file URI, as playfile and
        // playjsfile take.
        return f.toURI().toString();
    }

    @Test
    public void checkPageLeadsThroughOpenToMainPage() {
        assertTrue(ma.isReady() && b.page.toString().endsWith("/mf.html"));
        assertTrue(modlist.sealevel.total[350] > 20);
        assertEquals(new Color(210, 225, 255), ma.getBackground());
        // In browser mode showinfo calls the page's showinfo() through a javascript: URL, and the
        // stub prints it.
        assertTrue(out.toString().contains("browser gets javascript:showinfo()"));
        assertEquals(ma.getdoc("jcmstart"), startpage);
    }

    @Test
    public void setValFind() {
        ma.set("climsens", "4");
        assertEquals("4.0", ma.val("climsens"));
        assertSame(modlist.climate.climsens, ma.find("climsens"));
    }

    @Test
    public void playAndRespondReportsTheChanges() {
        // This clears output left over from earlier tests, so the response holds only this
        // script's changes.
        ma.getoutput();
        String r = ma.playandrespond("emitgrowth : 2\nprojection : polar");
        // Each changed iob is reported as "name value" on its own line.
        assertTrue(r.contains("emitgrowth 2.0\n") && r.contains("projection polar\n"));
        assertEquals("", ma.getoutput());
    }

    @Test
    public void playFileUntilStopped() throws Exception {
        new iob("t_stopper", null) {
            public void doscript(String s) { ma.stopplay(); }
        };
        // t_stopper's doscript calls stopplay, so the last line of the script is never played.
        ma.playfile(script("complexity : simple\nt_stopper : now\ncomplexity : full"));
        assertEquals("simple", ma.val("complexity"));
        assertFalse(ma.playing());
    }

    @Test
    public void pagesOfTheIobs() {
        String doc = ma.getdoc("projection");
        assertTrue(doc.contains("<select") && doc.contains("Map projection") && doc.contains("<ul><li>"));
        // All of the markup has been turned into HTML.
        assertFalse(doc.contains("£`") || doc.contains("²") || doc.contains("³"));
        ma.autodoc("climsens");
        assertTrue(ma.getinfo().contains("Climate sensitivity <input type=text"));
        ma.search("sensitiv", false, true);
        assertTrue(ma.getinfo().contains(ma.autolink("climsens")));
        assertTrue(ma.autolink("EUR", "here").contains("javascript:jcm.autodoc('EUR')\">here<"));
        assertEquals("Europe", ma.getlabel("EUR"));
        assertEquals("%/yr", ma.getshort("pcyr"));
        ma.getcode("mapplot");
        assertTrue(ma.getinfo().contains("jcm/gui/mapplot.java"));
        assertTrue(ma.loadstring("mf.html").contains("jcm.mainapp"));
    }

    @Test
    public void debugGoesToThePage() {
        ma.setdebugtohtml();
        iob.debug("t_debug line");
        // Setting debugiob back to null stops debug lines from going to the page in later tests.
        iob.debugiob = null;
        assertEquals("t_debug line", ma.getinfo());
    }

    @Test
    public void javascriptReachesThePage() throws Exception {
        ma.playjsfile(script("running=true;"));
        ma.stopplayjs();
        // Both the script's text and the one that stops it arrive at the page as javascript: URLs.
        assertTrue(out.toString().contains("browser gets javascript:running=true;"));
        assertTrue(out.toString().contains("browser gets javascript:running=false;"));
    }
}
