package jcm;

import java.util.Vector;

import jcm.tls.autodoc;
import jcm.tls.labinf;
import jcm.tls.txt;

/**
 * This represents <I>parameters</I> of the calculation and therefore of the model.
 * Not only each parameter but also many parts of the user interface.
 * It can represent a choice of parameter sets, a menu of other iobs,
 * an on/off button, a numerical value with maximum minimum and units,
 * or a trigger for an action that should be carried out when triggered.
 * It is derived from iob, so it can be bound to other iobs.
 */

public class param extends iob{

    /**
     * If true each change is reported via debug
     */
    public static boolean reportchange=true;

    /**
     * scriptmode may be set to demo, when commands to parameters will be seen by the user; default is direct
     */
    public static param scriptmode = new param("scriptmode", new String[]{"demo", "direct", "delay"}, "direct");

    /**
     * The type specifies whether this is first of all a select from menu of other iobs,
     * a menu of param names, an on/off option button,
     * a numerical value or a fixed trigger.
     * Another <I>param</I> can act as a tied partner using the pair link.
     */
    public int type;

    /**
     * Values of type; they select which fields below are used.
     */
    public static final int iobmenu = 0, menu = 1, option = 2, value = 3, trigger = 4;

    /**
     * The current value of a value param, its default, maximum and minimum.
     */
    public double val, defval, max, min;

    /**
     * The number of decimal places to show
     */
    public int dp;

    /**
     * The units, shown by their short label after a value.
     */
    public String units;


    /**
     * scriptable boolean - default state is defflag
     */
    public boolean flag;
    public boolean defflag;


    /**
     * scriptable menu of option strings - default choice is defchosen
     */
    public String[] menulist;
    public String chosen;
    public String defchosen;


    /**
     * scriptable menu of iobs - default choice is defchoseniob
     */
    public iob[] ioblist;
    public iob choseniob, defchoseniob; // variable params change these

    /**
     * how many items in the menu
     */
    public int numitems;

    /**
     * Another param can be the pair of this, a reverse link like holder.
     */
    public param pair;

    /**
     * True if this param was created as the pair of another one.
     */
    public boolean pairof = false;

    /**
     * Sets this param as affecting its owner.
     */
    public void setinteractions() {
      setaffects(owner);
    }

    /**
     * holder can be iob of one of these if it is itself a parameter of some other iob.
     */
    public Vector holders = new Vector();

    public void setholder(iob i) { holders.addElement(i); }

    // returns the first holder not disposed, or this if there is none
    public iob getholder() {
        for (int i = 0; i < holders.size(); i++) {
            iob ho = (iob) holders.elementAt(i);
            if (!ho.disposed) {
                holder = ho;
                return ho;
            }// if
        }// for
        return this;
    }

    /**
     * General constructor.
     */
    public param() {
        register();
    }

    public param(String n, String items[], String c) {
        name = n;
        menulist = items;
        chosen = c;
        // reset and isnotdefault compare chosen with defchosen by reference, and choose stores the
        // menulist element itself. Choosing back the default therefore matches only if c is that
        // same array element.
        defchosen = chosen; // save initial default setting for menu
        type = menu;
        numitems = menulist.length;
        register();
    }

    /**
     * Registered as a param pointing at existing iob choices.
     */
    public param(String n, iob ioblist[], iob c) {
        name = n;
        this.ioblist = ioblist;
        choseniob = c;
        defchoseniob = choseniob;  // save initial default setting for menu
        type = iobmenu;
        numitems = ioblist.length;
        register();
    }

    public param(String n, String term, double val, double min, double max) {
        this(n, term, val, min, max, null);
    }

    public param(String n, String term, double val, double min, double max, param paired) {
        // For example "a&b" gives name "a" and name2 "&b"; without an '&', name2 is left
        // unchanged.
        String n_name[] = jcm.tls.txt.split(n, "&"); // extract name2 if it has a second &name2term part
        name = n_name[0];
        if (n_name.length > 1) name2 = "&" + n_name[1];
        units = term;
        this.val = val;
        defval = val;
        this.min = min;
        this.max = max;
        type = value;
        register();
        if(paired!=null){
            // The earlier param gets this one as its pair. docinfo appends the pair's form and
            // labels this one by name2 alone.
            paired.pair=this;   // if you change one you should intercept on change to change the other
            pairof=true;
        }
    }

    public param(String n, boolean c) {
        name = n;
        flag = c;
        defflag = c;  // save initial default choice
        type = option;
        register();
    }

    public param(String n) {
        name = n;
        type = trigger;
        flag = false;
        defflag = false;
        changed = false;  // if you startup with changed that happens straight away..
        register();
    }

    /**
     * Reset parameter to default values if single iob
     */
    public void reset() {
        // Menu and iob choices are compared by reference, not by text.
        if (type == menu && chosen != defchosen) {
            chosen = defchosen;
            changed=true;
        }//if menu
        if (type == iobmenu && choseniob != defchoseniob) {
            choseniob = defchoseniob;
            changed=true;
        }//if
        if (type == option && flag != defflag) {
            flag = defflag;
            changed=true;
        }//if
        if (type == value && val != defval) {
            val = defval;
            changed=true;
        }//if
        // A trigger's flag is restored without marking it changed.
        if(type == trigger) flag = defflag;
    }//reset

    /**
     * Choose by name, or specify 'next' or 'prev'
     */
    public void choose(String y) {
        // Both directions wrap around. With 4 items, next from index 3 gives 0, and prev from 0
        // gives (4+0-1)%4 = 3. With no items the int modulo throws ArithmeticException.
        if (y.equals("next")) choose((getchosenindex() + 1) % numitems);
        else if (y.equals("prev")) choose((numitems + getchosenindex() - 1) % numitems);
        else if (type == menu) {
            // An unknown name leaves the choice unchanged; with duplicate names the last match
            // wins.
            for (int i = 0; i < menulist.length; i++)
                if (y.equals(menulist[i])) chosen = menulist[i];
        } else if (type == iobmenu) {
            for (int i = 0; i < ioblist.length; i++)
                if (y.equals(ioblist[i].name)) choseniob = ioblist[i];
            chosen = choseniob.name;
        }
    }//choose string

    /**
     * Specify index of menu
     */
    public void choose(int i) {
        // An out-of-range index throws ArrayIndexOutOfBoundsException. option, value and trigger
        // params are not affected.
        if (type == menu) chosen = menulist[i];
        if (type == iobmenu) {
            choseniob = ioblist[i];
            chosen = choseniob.name;
        }
    }

    /**
     * Get string for index no
     */
    public String name(int i) {
        if (type == menu) return menulist[i];
        else return ioblist[i].getname();
    }

    /**
     * Get string for index no
     */
    public String longname(int i) {
        if (type == menu) return menulist[i];
        else return ioblist[i].getname() + ioblist[i].name2;
    }

    public void iobtostring() { // set to be the string objects of the current list...
        menulist = new String[ioblist.length];
        for(int i =0; i< ioblist.length; i++) menulist[i]=ioblist[i].name;
        chosen = choseniob.name;
    }//iobtostring

    // set the demonstration values on
    public void demo() {
        getholder().demo();
    }

    //scripts

    /**
     * Applies the string to an option, menu or numerical parameter, then calls the doscript() method.
     */
    public void doscript(String val) {
        // Only these exact, case-sensitive words switch an option off; anything else, such as
        // "False" or "0", switches it on.
        if (type == option)
            if (val.equals("false") || val.equals("f") || val.equals("F") ||
                    val.equals("off") || val.equals("dis") || val.equals("disabled")) flag = false;
            else flag = true;
        if (type == menu || type == iobmenu) choose(val);
        // Text that is not a number throws NumberFormatException before doscript runs, so nothing
        // is marked changed.
        if (type == value) setval(Double.valueOf(val).doubleValue());
        doscript();
    }

    /**
     * setval and setflag neither mark a change nor run the loop; the set methods do both.
     */
    public void setval(double d) { val = d; }

    public void setflag(boolean d) { flag = d; }

    public void set(double x) {
        val = x;
        doscript();
    }

    public void set(boolean x) {
        flag = x;
        doscript();
    }

    public void set(String x) {
        choose(x);
        doscript();
    }

    public void set(int x) {
        // An int is a number for value params and a menu index for all other types.
        if (type == value) set((double)x);
        else {
            choose(x);
            doscript();
        }
    }

    /**
     * Responds to the change, with the holder's demo loops in demo mode; delay mode skips running the loop
     */
    public void doscript() {

        // In demo mode the holder's demo loops surround the response. In delay mode the change is
        // marked but the loop is not run.
        if(scriptmode.chosen.equals("demo")) getholder().demopreloop();
        respond(!scriptmode.chosen.equals("delay"));
        if(scriptmode.chosen.equals("demo")) getholder().demopostloop();

    }//doscript

/** get data back from scriptable et al */

    public String getstringval()  {
        // A trigger gives "".
        String v =
        ((type == option) ? flag + "" : // boolean option
                ((type == menu) ? chosen : // menu of strings
                        ((type == iobmenu) ? choseniob.name : // selection from objects, choose according to string
                                ((type == value) ? val + "" : // numerical param
                                        ""))));

        return v +"";
    }

    public double getval() { return val;}

    public double getdef() {return defval;}

    /**
     * For val 3 and defval 2 this gives 1.5. A zero defval gives infinity or NaN.
     */
    public double getfrac() {return (val/defval);}

    public boolean istrue(){ return flag;}

    public String getname(int i) { return (type == iobmenu) ? ioblist[i].name : menulist[i]; }

    public boolean isnotdefault() {
        if (type == menu) return chosen != defchosen;
        if (type == iobmenu) return choseniob != defchoseniob;
        // Exact double comparison, so any difference at all counts as not default.
        if (type == value) return val != defval;
        if (type == option) return flag != defflag;
        return false;
    }

    public String getinfo() {
        String ena = labinf.getlabel("ena");
        String dis = labinf.getlabel("dis");
        String stri = labinf.getlabel(name);
        if (type == menu) stri += " \t\t" + labinf.getlabel(chosen) + (isnotdefault() ? " (" + labinf.getlabel(defchosen) + ")" : "") + " \n";
        // A null choseniob, or a null default when the choice differs from it, writes "null"
        // instead of the label.
        if (type == iobmenu) try {
            stri += " \t\t" + labinf.getlabel(choseniob.name) + (isnotdefault() ? " (" + labinf.getlabel(defchoseniob.name) + ")" : "") + "\n";
        } catch (NullPointerException e) {
            stri += "\t\t null \n";
        };
        if (type == option) stri += " \t\t: " + (flag ? ena : dis) + (isnotdefault() ? " (" + (defflag ? ena : dis) + ")" : "") + " \n";
        if (type == value) stri += " \t\t" + jcm.tls.txt.dp(val, dp) + (isnotdefault() ? " (" + jcm.tls.txt.dp(defval, dp) + ") " : "")
                                 + (units=="" || units==null? "":labinf.getshort(units)) + " \n";
        return stri;
    }

    public String docinfo() { // just for a document page
        // A param created as a pair is labelled by name2 alone.
        String nm = pairof ? labinf.getlabel(name2) : labinf.getlabel(name+name2);
        if (type == option)
            return " <input type=checkbox " + (flag ? "checked" : "") + " onclick=\"jcm.playi('"
                    + name + " : '+checked); \"> " + nm;

        if (type == value)
            return nm + " <input type=text size=6 style='font:75%' value="
                    + jcm.tls.txt.dp(val, dp) + " onchange=\"jcm.playi('" + name + name2 + " : '+value); \" >"
                    + (units=="" || units==null? "":labinf.getshort(units))
                    + (isnotdefault() ? " (<i>£`default : " + jcm.tls.txt.dp(defval, dp) + "</i>) " : "") + " <br>" +
                    (pair!=null? pair.docinfo():"");

        if (type == menu || type == iobmenu) {
            String s = nm + " <select style='font:75%' onchange=  \"jcm.playi('" + name + " : '+item(selectedIndex).value); \" >";
            for (int i = 0; i < numitems; i++)
                s += "<option value=" + getname(i) + (i == getchosenindex() ? " selected" : "") + " >" + labinf.getlabel(getname(i));
            s += "</select>";
            String y = "";
            for (int i = 0; i < numitems; i++) y += "<li>" + autodoc.link(getname(i));
            // Each item adds "<li>", so this holds whenever the menu has at least one item.
            if (y.length() > 2) s += "<br> £`moreinfo";
            // The select and the list of links are joined with a '²' character on each side of the
            // list.
            return s + '²' + y + '²' + "<br>";
        } // menu of things


        if (type == trigger)
            return " <input type=button style='font:75%' value='"+labinf.getshort(name)+"' onclick=\"jcm.playi('" + name + " : true'); \"> "+ nm;

            return "";
    } // docinfo

    public int getchosenindex() {
        int x=0;
        if (type == iobmenu) for (int i = 0; i < ioblist.length; i++) if (choseniob == ioblist[i]) x= i;
        // When nothing matches, the result is 0, so the first item is shown as selected.
        if (type == menu) for (int i = 0; i < menulist.length; i++) if (chosen.equals(menulist[i])) x = i;
        return x;
    }

    /**
     * Marks the param as changed and runs the loop if loopgo is true.
     */
    public void respond(boolean loopgo) {
 		// Reported before the change is marked.
 		if(reportchange)iob.debug(getfullname()+" "+getstringval());
        changed = true;
        if (loopgo) loop.go();
    }//respond


}// param class
