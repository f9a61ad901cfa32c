package jcm;

/**
 * Used in mainapp to reset all params
 */
class ResetParam extends param {

    ResetParam(mainapp ma, String n) {
        super(n);
        app = ma;
    }//ResetParam

    private final mainapp app;

    @Override
    public void preinterac() {
        // Clears its own change mark first, then resets every iob.
        changed = false;
        iob.resetall();
    }//preinterac

}//ResetParam class
