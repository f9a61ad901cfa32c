/*
 * Hosts the climate model's main display, either as an applet or, with notapplet set, inside a
 * frame. init only records the codebase and reads HTML parameters. The real setup waits for the
 * first paint after iob.applet is set: initialstart runs the model startup if openapp has not,
 * builds a plotlayout from the contents parameter or from default layout 3, and sets ready. Until
 * ready, paint only does setup and handleEvent ignores events. After that, paint and update go
 * through normalpaint, which re-lays out the layout when the panel size changes and then runs
 * loop.go. The remaining public methods give subclasses or javascript access to parameters,
 * scripted playback and documentation.
 */
package jcm;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;

import jcm.gui.capimage;
import jcm.gui.colfont;
import jcm.gui.jcmevent;
import jcm.gui.plotlayout;
import jcm.pan.panlist;
import jcm.tls.autodoc;
import jcm.tls.fileio;
import jcm.tls.labinf;
import jcm.tls.player;
import jcm.tls.ref;
import jcm.tls.showwebpage;

public class mainapp extends Applet implements jcm.gui.colfont {

    public void init() {
        // A codebase set earlier is kept, and in application mode getCodeBase is never called.
        if (!notapplet && iob.codebase == null) iob.codebase = getCodeBase();

        if (!notapplet) getparameters();

        // iob.applet is claimed only when no contents parameter was given, and paint will not run
        // initialstart until iob.applet is non-null.
        if (co == null) iob.applet = this;

        iob.debug("JCM mainapp initialised OK");
    }//init

    public boolean notapplet = false;

    public boolean allowpaint = true;

    public boolean ready = false;

    public void start() {
        // Each start clears ready, so the next paint runs initialstart again and builds a fresh
        // layout in place of the one stop disposed.
        ready=false;
    }

    public void paint(Graphics g) {
        iob.debug("called paint " + allowpaint);
        // Setup runs from paint rather than init, once the applet is on screen and can show
        // output.
        if (!ready && iob.applet != null)  initialstart();
        if (ready) normalpaint();
    }

    public void update(Graphics g) {
        iob.debug("called update " + allowpaint);
        // update skips AWT's default clear and never calls initialstart; normalpaint does nothing
        // until ready.
        normalpaint();
    }

    public void stop() {
        if (cpl != null) cpl.dispose();
    }

    public void initialstart() {
        iob.debug("mainapp initialstart");

        // openapp.started is static, so this startup runs only if openapp has not already done it
        // in this JVM.
        if (!openapp.started) {
            openapp.startup();
            if (!notapplet) showwebpage.webbrowser = true;
        }

        if (!notapplet) getparameters();
        setbackcol();

        if (co == null) {  // if no parameter contents string set default layout...
            // Layout index 3 matches panlayout's default choice, panlist.pl[3].
            cpl = new plotlayout(3, this);
            reset.output = true;
            panlayout.output = true;
        } else cpl = new plotlayout(co, this);

        // Zeroing w makes needtoresize true on the next normalpaint, so the new layout is sized to
        // the current panel.
        w = 0;
        ready = true;
        // setFont may repaint at once, so it comes after ready: before, that paint built a second layout.
        setFont(colfont.normalfont);
        // oktoshow makes the start page appear only once, even when initialstart repeats after a
        // restart.
        if(!showwebpage.oktoshow){
            showwebpage.oktoshow = true;
            showwebpage.showinfo(autodoc.makedoc(autodoc.current));
        }//if
    }//initialstart

    public void normalpaint() {

        if (isShowing() && ready && allowpaint) {
            // For example, if the panel grows from 800x600 to 1024x768, w and h no longer match,
            // so resize stores the new size and lays out again. Otherwise the layout is just
            // marked changed before the loop runs.
            if (needtoresize()) resize();
            else cpl.changed = true;
            loop.go();
        } //if drawable
    }//normalpaint

    public boolean needtoresize() {
        return w != size().width || h != size().height;
    }//needtoresize

    public boolean handleEvent(Event evt) {
        if(ready){
            jcmevent.handleEvent(evt, this);
            // Events go to jcmevent first and then to AWT's default handling. Before ready, false
            // reports them as unhandled.
            return super.handleEvent(evt);
        } else return false;
    }

    public Graphics getGraphics() {

        // While capturing in application mode, drawing goes to capimage's Graphics instead of the
        // screen.
        if (notapplet && jcm.gui.capimage.capturing) return jcm.gui.capimage.getGraphics();
        else return super.getGraphics();
    }//getGraphics

    /**
     * The size the layout was last fitted to, compared against size() to detect a resize.
     */
    public int w = 0, h = 0 ;

    static {
        System.out.println("\n**************************\nJCM mainapp starting");
    }

    public void resize() {
        w = size().width;
        h = size().height;
        cpl.resize(0, 0, w, h);
    }

    public void clearback() {
        // The fill uses the current colour params and the last laid-out size, not the live size.
        setbackcol();
        Graphics g = getGraphics();
        g.setColor(getBackground());
        g.clearRect(0, 0, w, h);
        g.dispose();
    }

    public void setbackcol() {
        // The three params hold doubles, truncated to int. Their constructors give a range of 0 to
        // 255 and defaults of 221, 221 and 255.
        setBackground(new Color((int) backred.val, (int) backgreen.val, (int) backblue.val));
    }

    public Color getBackground() {
        // Built from the params rather than returned from the component, so it reflects a colour
        // change before setbackcol is called.
        return new Color((int) backred.val, (int) backgreen.val, (int) backblue.val);
    }

    public Dimension preferredSize() {
        return new Dimension(1024, 768);
    }

    public plotlayout cpl;

    public param backred = new param("backred", "", 0xdd, 0, 255),
            backgreen = new param("backgreen", "", 0xdd, 0, 255),
            backblue = new param("backblue", "", 255, 0, 255),
            reset = new ResetParam("reset"),
            panlayout = new LayoutParam(this, "layoutmenu", jcm.pan.panlist.pl, jcm.pan.panlist.pl[3]);

    String pl, la, co;

    void getparameters() {
        // In application mode getParameter returns null, so co stays null and the default layout
        // is used.
        pl = getParameter("layout");
        la = getParameter("language");
        co = getParameter("contents");

        String sp=getParameter("startpage");
        // An absent or empty startpage leaves autodoc.current unchanged.
        if(sp!=null && !sp.equals("")) autodoc.current=sp;
        iob.debug("startpage="+sp);

        String t;
        t = getParameter("backred");
        // doscript also calls respond, so unless scriptmode is delay, each colour given here runs
        // loop.go.
        if (t != null) backred.doscript(t);
        t = getParameter("backgreen");
        if (t != null) backgreen.doscript(t);
        t = getParameter("backblue");
        if (t != null) backblue.doscript(t);

    }//getparameters

// methods to offer to subclasses or to javascript

public String getParameter(String s){
    // An application has no applet stub, so this returns null instead of asking the browser.
    if(notapplet) return null;
    else return super.getParameter(s);
}//getParameter

public String getinfo(){
    return showwebpage.getinfo();
}//getinfo

public String getdoc(String n){
    return autodoc.makedoc(n);
}//getdoc

public void autodoc(String n){
    showwebpage.showinfo(autodoc.makedoc(n));
}//autodoc

public String getoutput(){

    // Draining read: it returns the text gathered since the last call and starts a new empty
    // buffer.
    String t = iob.accuminfo.toString();
    iob.accuminfo=new StringBuffer("");
    return t;
}//getoutput

public String loadstring(String n){ return fileio.loadstring(n);}

public String getlabel(String s){ return labinf.getlabel(s);}

public String getshort(String s){ return labinf.getshort(s);}
public String autolink(String s){ return autodoc.link(s);}
public String autolink(String s, String sn){ return autodoc.link(s,sn);}
public void getcode(String s){ showwebpage.showcode(ref.findclass(s));}
public void search(String s, boolean exact, boolean inlabels){ labinf.search(s,exact,inlabels);}

public boolean isReady(){ return ready; }

public String bounce(String s){ return s;} // just return s, useful for back and forth chat...

public void playi(String s){
    player.playins(s);
}//playi

public String playandrespond(String s){
    player.playins(s);
    // Returns the info gathered since the last getoutput, including anything the played
    // instructions produced.
    return getoutput();
}//playandrespond


public void setdebugtohtml(){                      // so debug info is sent to a web page
    iob.debugiob=new showwebpage();
}

public boolean playing(){ return player.running;}

public void playfile(String filename){
    player.playins(fileio.loadstring(filename));
}

public void playjsfile(String filename){
// runs the loaded file as javascript
    showwebpage.javascript(fileio.loadstring(filename));
}

public void stopplay(){
    player.stop();
}

public void stopplayjs(){
    showwebpage.javascript("running=false;");
}

public void set(String f, String v){
    // The value string goes through the target's doscript, so it is parsed by that iob's type and
    // then responded to.
    iob.findiob(f).doscript(v);
}

public String val(String f){
    return iob.findiob(f).getstringval();
}

public iob find(String n){
    return iob.findiob(n);
}

public void go(){
    loop.go();
}

public void sleep(long t){
    // An interruption is swallowed and just ends the sleep early.
    try{ Thread.sleep(t);} catch(InterruptedException e){};
}

} // mainapp class
