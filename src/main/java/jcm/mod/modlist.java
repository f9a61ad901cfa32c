package jcm.mod;

import jcm.iob;

/**
 * The modules of the model, set up in the order of mod[].
 */
public interface modlist {

    climate climate = new climate();
    sealevel sealevel = new sealevel();
    regcli regcli = new regcli();

    iob[] mod = {climate, sealevel, regcli};
    int nmods = mod.length;
}
