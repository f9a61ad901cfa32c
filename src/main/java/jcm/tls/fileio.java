package jcm.tls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import jcm.iob;

/**
 * Reads text from the codebase and writes text files.
 */
public class fileio {

    /**
     * The text of the file name relative to iob.codebase, or "" when it cannot be read.
     */
    public static String loadstring(String name) {
        try {
            String base = iob.codebase.toString();
            if (!base.endsWith("/")) base += "/";
            InputStream in = new URL(new URL(base), name).openStream();
            String s = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            in.close();
            return s;
        } catch (Exception e) {
            iob.debug("cannot load " + name + ": " + e);
            return "";
        }
    }

    /**
     * Writes text to the file at path, making its folders.
     */
    public static void savetextfile(String path, String text) {
        File f = new File(path);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            iob.debug("saved " + f);
        } catch (IOException e) {
            iob.debug("cannot save " + path + ": " + e);
        }
    }
}
