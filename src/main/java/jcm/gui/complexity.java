package jcm.gui;

import jcm.param;

/**
 * How much the panels show; their setup follows it.
 */
public class complexity {

    public static param complexity = new param("complexity", new String[]{"simple", "full"}, "full");
}
