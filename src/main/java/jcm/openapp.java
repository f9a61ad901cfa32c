/*
 * A loader applet that runs the model's one-time setup, writing progress lines onto itself, then
 * replaces the page with mf.html, where mainapp runs. init publishes the applet, codebase and
 * applet context through iob statics, which message and the model need. paint calls startup unless
 * it has already run or the JVM vendor name starts with "Net", then navigates.
 * mainapp.initialstart also calls startup when started is still false.
 */
package jcm;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.net.MalformedURLException;
import java.net.URL;

import jcm.mod.modlist;
import jcm.tls.showwebpage;

/**
 * Applet to initialise model completely and then load mf.html into this window.
 */
public class openapp extends Applet {

    public void init() {

        setBackground(Color.white);
        setForeground(Color.red);

        iob.applet = this;
        iob.codebase = getCodeBase();
        iob.appletcontext = getAppletContext();
        opened = true;
        showwebpage.webbrowser=true; // ready for opening web pages
    }//init

    static int y = 20;

    static void message(String s) {
        // Draws on iob.applet, so iob.applet must be set before any message. Each call writes 20
        // pixels below the last, and the static y keeps that position across calls.
        Graphics g = iob.applet.getGraphics();
        g.drawString(s, 20, y);
        g.dispose();
        y += 20;
    }

    static boolean opened = false;
    static boolean started = false;

    // unless the vendor starts with "Net", start up when first painting
    public void paint(Graphics g) {
        if (!started) {
            if (!System.getProperty("java.vendor").startsWith("Net")) startup();
        }//if
        gotomainapp();
    }

    public static void startup() {
        started = true;

        message("Welcome to Java Climate Model");
	message("Please wait while loading data and performing initial setup");

        message("Setup Model :...");
        // Every module's initsetup runs before the first loop.go.
        for(int i=0;i<modlist.nmods;i++){
            modlist.mod[i].initsetup();
            System.out.println(modlist.mod[i].name);
        }

        message("Run Model :...");
        modlist.sealevel.output=true;
	    jcm.loop.go();
        message("Check Sealevel 2100=" + modlist.sealevel.total[350]);

    	message("Opening main model window...");
     }
    
	
    public void gotomainapp() {
        try {
            // "_self" replaces this page with mf.html. A malformed URL is only shown as a message
            // line.
            getAppletContext().showDocument(new URL(getDocumentBase(), "mf.html"), "_self");
        } catch (MalformedURLException e) {
            message(e+"");
        }
    }

}
