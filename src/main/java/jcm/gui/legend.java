/*
 * Keeps one curve label per curve of the owning graph and stacks them down a strip of that graph's
 * panel. newcurves rebuilds the label array, reusing a label at an index when its name still
 * matches. resize then places only the labels whose curves are output. The label array must
 * already match the graph's curve count, via newcurves, before resize runs.
 */
package jcm.gui;

import jcm.iob;

public class legend extends iob
{
    public curvelabel[] cl;
    public curvelabel[] ncl;
    graph gr;
    int legtop=2;
    int legspace;
    int x,y,w,h;
    
    public boolean showable=true;	

    public legend(graph tgr)
    {
        gr=tgr; owner=gr;
        register();
    }
    
    public void newcurves()
    {
	try{
        // A new array is made only when there is none yet or it is too short; otherwise the
        // current array is filled in place.
        if(cl==null || cl.length<gr.ncurves) ncl= new curvelabel[gr.ncurves];
        for(int ti=0; ti<gr.ncurves; ti++)
	{
	    if(cl!=null && ti<cl.length && cl[ti]!=null)
	    {
		if(!cl[ti].name.equals(gr.curvename[ti])) //dont wipe if we dont need to
		{
		    //to reduce colisions change name here
		    cl[ti].color= gr.curvecolor[ti];
		    cl[ti].labelkey= gr.curvename[ti];
		    cl[ti].name= gr.curvename[ti];
		}
		ncl[ti]=cl[ti];
	    }
	    else ncl[ti]= new curvelabel(this,ti);
	}
        cl=ncl;
	}catch(Exception tex){debug(tex);}
    }

    public void setinteractions()
    {
	try{
	setaffectedby(gr.pansetup);
	setaffectedby(gr);
	// Shown only when the graph is shown and controls are on, or the graph always shows them.
	output=showable && gr.output && (popob.showcontrols.istrue() || gr.alwayscontrols());
	}catch(Exception tex){debug(tex);}
    }

    public void resize(int tx,int ty,int tw,int th)
    {
	x=tx; y=ty; w=tw; h=th;
        // Stacked, unreversed graphs count rows down from ncurves so the last curve sits on top:
        // three output curves get rows 2,1,0 instead of 0,1,2.
        int lgct= ( gr.stacked.istrue() && !gr.reversed ) ? gr.ncurves : -1;
        // Row height splits the strip evenly but is capped at 16 pixels.
        legspace= (h-legtop)/gr.ncurves;
        if(legspace>16) legspace=16;
        for(int ti=0; ti<gr.ncurves; ti++)
        {
            // A hidden curve does not move the counter, so its label shares the next visible
            // label's row.
            lgct+= gr.curveoutput[ti] ? (( gr.stacked.istrue()  && !gr.reversed ) ? -1 : 1) : 0;
            cl[ti].resize(tx+2,ty+legtop+legspace*lgct,tw-4,legspace-2);
        }
    }
    public void postcalc(){gr.clearRect(x,y,w,h);}
}
