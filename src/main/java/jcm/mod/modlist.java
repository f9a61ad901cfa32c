package jcm.mod;

import jcm.iob;

/**
 * The modules of the model, set up in the order of mod[].
 */
public interface modlist {

    climate climate = new climate();
    sealevel sealevel = new sealevel();
    regcli regcli_2 = new regcli();

    iob[] mod = {climate, sealevel, regcli_2};
    int nmods = mod.length;
}
