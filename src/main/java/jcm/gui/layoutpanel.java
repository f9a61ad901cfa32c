package jcm.gui;

/**
 * The strip above the other panels, with the layout menu, reset, showcontrols and capture.
 */
public class layoutpanel extends jcmpanel {

    public void initsetup() {
        new menu(holder.panlayout, this);
        new option(holder.reset, this);
        new option(popob.showcontrols, this);
        new option(capture, this);
    }

    public void mainplot() { clear(); }
}
