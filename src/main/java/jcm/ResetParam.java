package jcm;

/**
 * Used in mainapp to reset all params
 */
class ResetParam extends param {

    ResetParam(String n) {
        super(n);
    }//ResetParam

    @Override
    public void preinterac() {
        // Clears its own change mark first, then resets every iob.
        changed = false;
        iob.resetall();
    }//preinterac

}//ResetParam class
