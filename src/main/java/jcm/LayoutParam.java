package jcm;

import jcm.gui.plotlayout;

/**
 * used in mainapp to change layout
 */
class LayoutParam extends param {

    LayoutParam(mainapp ma, String n, String items[], String def) {
        super(n, items, def);
        app = ma;
    }//LayoutParam

    private final mainapp app;

    @Override
    public void preinterac() {
        // A new layout is built only when the choice differs from the current one. The old layout
        // is disposed before it is replaced, then the new one is sized to the applet.
        if (!chosen.equals(app.cpl.name)) {
            app.cpl.dispose();
            app.cpl = new plotlayout(getchosenindex(), app);
            app.resize();
        } //if changed
    }//preinterac

}//LayoutParam class
