/*
 * Saves a panel as a PNG file. save() makes a capture image the size of the whole holder and sets
 * capturing while the panel clears, updates and redraws its title. It then writes only the panel's
 * own rectangle of that image. getGraphics() hands out the capture image's graphics, so save()
 * must have made the image first.
 */
package jcm.gui;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import jcm.iob;

/**
 * Captures a panel as a PNG image, beside the table that captab writes.
 */
public class capimage {

    /**
     * While true, mainapp draws into the capture image.
     */
    public static boolean capturing = false;

    static BufferedImage im;

    public static Graphics getGraphics() { return im.getGraphics(); }

    public static void save(jcmpanel p) {
        im = new BufferedImage(p.holder.getWidth(), p.holder.getHeight(), BufferedImage.TYPE_INT_RGB);
        capturing = true;
        try {
            p.clear();
            p.update(null);
            p.titlepop.postcalc();
        } finally {
            capturing = false;
        }
        File f = new File("c:/java/jcm/output/" + p.name + ".png");
        f.getParentFile().mkdirs();
        try {
            // The capture image covers the whole holder, so the panel's offset and size cut out
            // its part.
            ImageIO.write(im.getSubimage(p.panx, p.pany, p.panw, p.panh), "png", f);
            iob.debug("saved " + f);
        } catch (IOException e) {
            iob.debug("cannot save " + f + ": " + e);
        }
    }
}
