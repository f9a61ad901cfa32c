package jcm.pan;

/**
 * The layouts of mainapp's layout menu, and the panels each one holds (as in the applet's
 * contents parameter: panel names separated by commas, the central panel after layoutpanel).
 */
public class panlist {

    public static String[] pl = {"maplayout", "sealayout", "regclilayout", "alllayout"};

    public static String[] contents = {"layoutpanel,mapplot", "layoutpanel,sealevelgraph",
            "layoutpanel,regcligraph", "layoutpanel,mapplot,sealevelgraph,regcligraph"};
}
