import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.net.MalformedURLException;
import java.net.URL;

public class checkapp extends Applet {
  /**
   * Initialize applet
   */
  public void init() {
    setBackground(Color.white);
    setForeground(Color.red);
  }

  /**
   * Main paint code
   */
  public void paint(Graphics g) {
    // check java version
    if (checkjvmnotok()) {
        // report a problem to the user
        reportproblem();
    } else {
      // all ok, load main model
      loadmodel();
    }
  }

  public int messageline = 20;

  public void message(String msg) {
      Graphics g = getGraphics();
      g.drawString(msg, 20, messageline);
      g.dispose();
      // Each message sits 20 pixels below the last; this is never reset, so every repaint draws
      // further down.
      messageline += 20;
  }
  /**
   * ck java version in use
   */
  public boolean checkjvmnotok() {
    // True when the vendor starts with "Net" or the version starts with "1.0", such as "1.0.2";
    // any other value passes.
    return ((System.getProperty("java.vendor").startsWith("Net")) ||
            (System.getProperty("java.version").startsWith("1.0")));
  }

  /**
   * report problem
   */
  public void reportproblem() {
    message("Java version may not be OK.");
    message(" Please see technical notes below");
  }

  /**
   * load the main code
   */
  public void loadmodel() {
    message("Java version checked OK");
    message("now loading main module");
    try {
      // "_self" replaces this page with open.html, resolved against the applet's page.
      getAppletContext().showDocument(new URL(getDocumentBase(), "open.html"),"_self");
    } catch (MalformedURLException e) {
      System.out.println(e);
    }
  }
}
