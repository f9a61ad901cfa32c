package jcm.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import jcm.iob;
import jcm.loop;
import jcm.mainapp;
import jcm.mod.modlist;
import jcm.param;
import jcm.tls.fileio;
import jcm.tls.labinf;
import jcm.tls.showwebpage;

/* This is the roughly the equivalent of the java.awt.Component class,
 * but serves as a superclass for panels (not gui components), and can
 * also be instantiated in the settings tree. All jcm panel classes should
 * be subclasses of this class.
 */

public class jcmpanel extends iob implements colfont,modlist
{
	public bufim bufi=new bufim(this);
	public boolean hadmouse=false;
	public boolean painting=false;
	public boolean newpanhelp=false;
	public iob pansetup=new iob("pansetup",this);

	//for putting out new kind of help whole page when you click oppen help
	public title titlepop= new title(this);
//possible messages

        public static param capture=new param("capture",false);
        public param capim=new param("capim");
        public param captab=new param("captab");

        static {
	    // Gives the shared static capture param an owner when the class loads, before any panel
	    // has been built.
	    capture.owner= new jcmpanel();
        }

	public mainapp holder;
	
	public int panindex=0;
	public int panx=1,pany=1,panw=1,panh=1;
	public int cx,cy,cw,ch;

	public int tmh=24;

	//used for grpah type panels to fit everything in if they get too small
	//can also be used for other panels that can't be resized
	public double shrinkfactor=1.;

	public popob lastob;
	public static boolean obsintop=false;

	//public graphics
	public Graphics getGraphics()
	{
		// Origin is the panel's top-left corner within the holder and the size is the panel's own,
		// then the clip set by setclip or noclip is applied, so all drawing through this is
		// panel-relative.
		Graphics hg= holder.getGraphics();
		Graphics tg= hg.create(panx,pany,panw,panh);
		hg.dispose();
		tg.clipRect(cx,cy,cw,ch);
		return tg;
	}
	public Graphics getallGraphics() //a graphics to the full applet panel
	{
		Graphics tg= holder.getGraphics();
		// Only translated, not clipped, so drawing can spill outside this panel onto the rest of
		// the holder.
		tg.translate(panx,pany);
		return tg;
	}
	public void setclip(int cx,int cy,int cw,int ch)
	{
		this.cx=cx; this.cy=cy; this.cw=cw; this.ch=ch;
	}
	public void noclip()
	{
		// Resets the clip to the whole panel; resize calls this so the clip always follows the new
		// size.
		cx=0; cy=0; cw=panw; ch=panh;
	}
	public void clear() {clearRect(0,0,panw,panh);}
	public void clearRect(int x,int y,int w,int h)
	{
		Graphics temppaint= getGraphics();
		temppaint.setColor(getBackground());
		temppaint.fillRect(x,y,w,h);
		temppaint.dispose();
	}
	public void repaint()
	{
	    // Does nothing while the panel is not output; the rectangle variant below has no such
	    // check.
	    if(output)
	    {
		Graphics temppaint= getGraphics();
		update(temppaint);
		temppaint.dispose();
	    }
	}
	public void repaint(int x,int y,int w,int h)
	{
		Graphics temppaint= getGraphics();
		temppaint.clipRect(x,y,w,h);
		update(temppaint);
		temppaint.dispose();
	}
	public void repaint(int tmms)
	{
		// Blocks the calling thread for up to tmms ms (0 waits until notified); an interrupt ends
		// the wait early and still repaints.
		try {synchronized(this) {wait(tmms);}}
		catch(InterruptedException tmiex) {}
		repaint();
	}
	//general usefull stuff passed from the parent panel
	public Dimension size() {return new Dimension(panw,panh);}
	public Dimension getSize() {return size();}
	public Color getBackground() {return holder.getBackground();}

	//write something for multiple scaling situations
	public Image createImage(int w,int h)
	{
		return holder.createImage(w,h);
	}
	public void update(Graphics g)
	{
		mainplot();
	}
	//the body of the panel, drawn by the subclasses
	public void mainplot() {}
	public void postcalc() {repaint();}
	public boolean handleEvent(Event e)
	{
		//check for help event
		if(e.id==Event.MOUSE_DOWN && holder==applet)
			showwebpage.showhelp(this);
		return false;
	}
	public boolean isShowing(){return output;}
	public boolean inside(int x,int y)
	{
		// Holder coordinates with strict bounds, so a point on the panel edge counts as outside.
		return (x>panx && x<panx+panw && y>pany && y<pany+panh);
	}
	public boolean insiderel(int x,int y)
	{
		return (x>0 && x<panw && y>0 && y<panh);
	}
	public void move(int panx,int pany)
	{
		this.panx=panx; this.pany=pany;
	}
	public void resize(int panw,int panh) 
	{
			this.panw=panw; this.panh=panh;
			noclip();
			//does prexisting shrinkage test but only activates above a certain size
			shrinkfactor= (this.panw<500) ? this.panw/500. : 1.;
			pansetup.changed=true;
	}
	public void resize(int panx,int pany,int panw,int panh) {
		move(panx,pany);resize(panw,panh);
	}

	public void leave()
	{
		if(!popob.showcontrols.flag) {changed=true; loop.go();}
	}
	public void enter()
	{
		if(!popob.showcontrols.flag) {changed=true; loop.go();}
	}
	public void setFont(Font nor)
	{
		holder.setFont(nor);
	}
	//a HTML fragment to set the font color to that of the color c
	public String hexcolor(Color c)
	{
		// Example: Color(255,0,10) gives "ff000a".
		return " <font color=#"+tdhex(c.getRed()) +tdhex(c.getGreen())+tdhex(c.getBlue())+" > ";
	}
	//transform an integer (between 0 and 255) to hex with only 2 digits
	public String tdhex(int i)
	{
		String s= Integer.toHexString(i);
		// Pads single digits, so 10 gives "0a"; values above 255 still give more than two digits.
		if(s.length()==1) s= "0"+s;
		return s;
	}
	public int rootx(int lx) {return lx+panx;}
	public int rooty(int ly) {return ly+pany;}

	//initializes a variable for a specific panel
	public void initsetuppanel() {initsetup((mainapp)applet);}
	public void initsetup(mainapp tmpinit){holder=tmpinit; initsetup();}
	public void initsetup(mainapp tmpinit,Object[] tmmodinfo)
	{holder=tmpinit; initsetup();}
	public void makebuffer() {}
	public void add(Component temp){holder.add(temp);}
	public void remove(Component temp){holder.remove(temp);}
	public void hide()
	{
		// Frees the buffered image's resources; the buffer object itself is kept.
		if((bufi!=null) && (bufi.im!=null)) bufi.im.flush();
	}
	public void show()
	{
	}
	public boolean alwayscontrols()
	{
		// Controls stay shown if the mouse was here, for the central panel, outside the applet
		// holder, or for these two named panels.
		return hadmouse || (this==holder.cpl.central) || holder!=applet || name.equals("layoutpanel") || name.equals("mitigpanel");
	}
	public void setchanged()
	{
		changed=true; output=true; pansetup.changed=true;
	}
	public void setinteractions()
	{
		super.setinteractions();
		// Panel setup reruns on changes to complexity, language, the holder's cpl or the controls
		// flag; the old menu list is dropped and the current one followed.
		setaffectedby(pansetup);
		if(menu.oldlistup!=null) setnotaffectedby(menu.oldlistup);
		if(menu.currentlistup!=null) setaffectedby(menu.currentlistup);
		pansetup.setaffectedby(complexity.complexity);
		pansetup.setaffectedby(labinf.language);
		if(holder!=null) pansetup.setaffectedby(holder.cpl);
		pansetup.setaffectedby(popob.showcontrols);
		titlepop.output=output;
	}
	
	public void setup()
	{
		clearRect(0,0,panw,tmh);
	}
	public void precalc(iob tmpf)
	{
		// Setup only runs while the panel is shown; the capim and captab params trigger an image
		// or table save.
		if(tmpf==pansetup && output) setup(); //this calls it when transititng to qu
		//now methods to do some things with files
                if(tmpf.name == "capim")
                {
                       capimage.save(this);
                }
                if(tmpf.name == "captab")
                {
                        fileio.savetextfile("c:/java/jcm/output/"+name+".dat",gettable("\t\t"));
                }
	}
	public void drawString(String s,int x,int y)
	{
		Graphics temph= getGraphics();
		drawString(temph,s,x,y);
		temph.dispose();
	}
	public void drawString(Graphics temph,String s,int x,int y)
	{
		int strw= temph.getFontMetrics(normalfont).stringWidth(s);
		temph.setColor(getBackground());
		// Wipes a 16 pixel tall box as wide as the new text and draws the baseline at y+14, so y
		// is the top of the box, and text may erase earlier text up to its own width.
		temph.fillRect(x,y,strw,16);
		temph.setFont(normalfont);
		temph.setColor(black);
		temph.drawString(s,x,y+14);
	}
	public String docinfo(String trequest)
	{
		if(trequest.equals("menopts")) return docmenopt();
		return super.docinfo(trequest);
	}
	//they want us to output our menu options for them, so do it
	public String docmenopt()
	{
		// Only visible options and menus are listed; with none, an empty string is returned rather
		// than an empty form.
		StringBuffer temps= new StringBuffer("³ £`menopts : ³ <form>");
		int tgoodcount=0;
		for(int ti=0; ti<myiobs.size(); ti++)
		{
			if(( (myiob(ti) instanceof option) || (myiob(ti) instanceof menu))&& myiob(ti).output )
			{
				temps.append( ((popob)myiob(ti)).param.docinfo());
				tgoodcount++;
			}
		}
		if(tgoodcount>0) return temps.append("</form>").toString();
		else return "";
	}

	public String docaffectedby()
	{
		return super.docaffectedby() + " " + bufi.docaffectedby();
	}
}
