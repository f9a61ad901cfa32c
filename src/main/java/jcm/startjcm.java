/*
 * Runs JCM as a desktop application. It sets iob.codebase to a file URL, loads labels, runs
 * initsetup on each model module and runs the loop once. It then creates a mainapp with notapplet
 * set before init, so applet parameters and getCodeBase are skipped. Finally it places the mainapp
 * in an 800x600 resizable frame that exits the JVM when closed.
 */
package jcm;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

import jcm.mod.modlist;
import jcm.tls.labinf;

/**
 * Starts JCM as an application.
 * The codebase is the first argument, or else the jcm directory under user.dir.
 */

public class startjcm {

    public static void main(String args[]) {
        String codebase = "";
        // For example user.dir "/a/b" with separator "/" gives "/a/b/jcm", the URL file:///a/b/jcm.
        if (args.length < 1) codebase = System.getProperty("user.dir")+System.getProperty("file.separator")+"jcm";
        else codebase = args[0];
        System.out.println("jcm codebase=" + codebase);

        try {
            // A malformed URL is only printed, and iob.codebase keeps its previous value.
            iob.codebase = new URL("file://" + codebase);
        } catch (java.net.MalformedURLException e) {
            System.out.println(e);
        }//catch

        System.out.println("Loading Labels");
        (new labinf()).initsetup();

        System.out.println("Setup Model :...");
        for(int i=0;i<modlist.nmods;i++){
            modlist.mod[i].initsetup();
            System.out.println(modlist.mod[i].name);
        }
        System.out.println("Run Model :...");
        modlist.regcli.output=true;
	    loop.go();

        mainapp ma = new mainapp();
        // This must be set before init, which checks it to skip the applet-only calls.
        ma.notapplet = true;
        ma.init();

        System.out.println("Opening main JCM window...");
        Frame f = new Frame("Java Climate Model");
        f.setResizable(true);
        WindowAdapter closeapp = new WindowAdapter() {
            // Closing the window ends the whole process, not just the frame.
            public void windowClosing(WindowEvent e) { System.exit(0); }
        };
        f.addWindowListener(closeapp);
        f.reshape(0, 0, 800, 600);
        f.show();
        // The panel is added after show, and validate then lays it out. Its first paint triggers
        // mainapp.initialstart.
        f.add(ma, "Center");
        f.validate();

    } // main
}
