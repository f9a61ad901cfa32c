package jcm.gui;

import java.awt.Color;
import java.awt.Font;

/**
 * The fonts and colours the panels draw with.
 */
public interface colfont {

    Font normalfont = new Font("SansSerif", Font.PLAIN, 12);
    Color black = Color.black;
    Color controlcolor = new Color(235, 235, 220);
    Color titlecolor = new Color(200, 210, 240);
}
