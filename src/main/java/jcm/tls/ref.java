package jcm.tls;

/**
 * Finds classes of the project by their short names.
 */
public class ref {

    static final String[] packages = {"jcm.", "jcm.gui.", "jcm.mod.", "jcm.pan.", "jcm.tls.", ""};

    public static Class findclass(String name) {
        for (int i = 0; i < packages.length; i++)
            try {
                return Class.forName(packages[i] + name);
            } catch (ClassNotFoundException e) {}
        return null;
    }
}
