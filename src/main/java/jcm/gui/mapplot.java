/*
 * Draws a world map of regions under one of three projections into a buffered image and shows
 * latitude, longitude and region code under the mouse. makebuffer fixes the plot rectangle and
 * start longitude, then fills and outlines every region through translate. Mouse events pass
 * through translateback to find the position and region. Dragging shifts the start longitude,
 * which the buffer depends on.
 */
package jcm.gui;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;

import jcm.iob;
import jcm.mod.region;
import jcm.mod.regionset;
import jcm.param;

public class mapplot extends jcmpanel
{
    public static String[] projections={"grid","coslat","polar"};

    public param startlon=new param("mapstartlongitude","degrees",349.,0.,360.);
    public param projection=new param("projection",projections,"coslat");
    public param regions=new param("regions",regionset.list,regionset.jcmreg);

    public menu projmenu=new menu(projection,this);
    public menu regmenu=new menu(regions,this);

    public double mx,oldmx,my;
    public int top,left,plotw,ploth,sl;

    public region regset;
    public region insidereg; //maybe should be set to null in precalc of mapplot

    public void precalc(iob io) {
	super.precalc(io);
        // Only a change of the regions parameter swaps the region set used for drawing and hit
        // tests.
        if(io==regions) regset= (region)regions.choseniob;
    }


    public boolean needtoclear=true,addedyet=false,leftmap=false,gotevent=false;
    public boolean inside=false,newpolys=true;


    public void setinteractions()
    {
	super.setinteractions();

	// Start longitude, projection and region set all feed the buffered map image.
	bufi.setaffectedby(startlon);
	bufi.setaffectedby(projection);
	bufi.setaffectedby(regions);
    }

    public String docinfo(String trequest)
    {
	if(trequest.equals("mapstartlongitude")) return startlon.docinfo();
	else 			return super.docinfo(trequest);
    }


    /**
     * The buffered image is copied only when it is not flagged as changed.
     */
    public void mainplot()
    { if(!bufi.changed) bufi.draw(); }

    public void makebuffer()
    {
	// The plot starts at top 0 inside the buffer, while the buffer itself sits tmh pixels down,
	// below the title strip.
	setsize(0,0,panw,panh-tmh,(int)startlon.val);
	bufi.newimage(0,tmh,panw,panh-tmh);
	// Fills come before outlines so borders stay visible.
	paintreg(bufi.g);
	paintline(bufi.g);
	bufi.g.dispose();
    }

    public void setsize(int tleft,int ttop,int tplotw, int tploth,int tsl)
    {
        left=tleft; top=ttop; plotw=tplotw; ploth=tploth; sl=tsl;
    }
    public boolean handleEvent(Event e)
    {
        gotevent=true;
        // The y value is shifted by tmh to match the buffer's origin. findpos runs first so a
        // mouse-down stores the current longitude in oldmx.
        if( (e.id==Event.MOUSE_MOVE) || (e.id==Event.MOUSE_DOWN) || (e.id==Event.MOUSE_DRAG)) findpos(e.x,e.y-tmh);
        if((e.id==Event.MOUSE_DOWN) && inside) oldmx=mx;
        if((e.id==Event.MOUSE_DRAG) && inside) dragplot();
        if(e.id==Event.MOUSE_MOVE) mousemove();
        super.handleEvent(e);
        gotevent=false;
        return false;
    }

    public region findreg(int tx,int ty)
    {
	regset.start();
	while(regset.more())
            if(regset.c.contains(translateback(tx,ty))) return regset.c;
	return null;
    }

    public void paintline(Graphics temph)
    {
	temph.setColor(Color.black);
	regset.start();
	while(regset.more())
        {
	    regset.c.makepolys();
	    for(int ti=0; ti<regset.c.polyset.size(); ti++)
	    {
		temph.drawPolygon(translate(regset.c.poly(ti)));
	    }
        }
    }
    public Color regcol(region creg){return creg.getcolor();}
    public void paintreg(Graphics temph)
    {
	regset.start();
	while(regset.more())
        {
            temph.setColor(regcol(regset.c));
	    regset.c.makepolys();
	    for(int ti=0; ti<regset.c.polyset.size(); ti++) temph.fillPolygon(translate(regset.c.poly(ti)));
	}
    }

    void dragplot()
    {
	int tsl=(int)startlon.val;
	// Shifts by the drag distance since mouse-down and keeps the result in 0..359: start 349
	// dragged 20 degrees gives (349+20+360)%360 = 9.
	startlon.val=(int)((tsl+(mx-oldmx)+360) % 360);
	newpolys=true;
	startlon.respond(true);
    }
    public void mousemove()
    {
	if(inside)
	{
	    writepos();
	    leftmap=false;
	}
	else
	{
	    // leftmap makes the text clear only once after the pointer leaves the map.
	    if(!leftmap) cleartext();
	    leftmap=true;
	}
    }
    void cleartext()
    {
	Graphics temph=getGraphics();
	// These rectangles cover where writelatlon and writereg draw.
	temph.clearRect(4,panh-32,35,16);
	temph.clearRect(4,panh-16,50,16);
	temph.clearRect(panw-40,panh-16,40,16);
	temph.dispose();
    }

    public boolean notwrap(Point tp1,Point tp2) {return notwrap(tp1.x,tp1.y,tp2.x,tp2.y);}
    public boolean notwrap(int tx1,int ty1,int tx2,int ty2)
    {
	// Polar keeps two points only on the same side of the equator. Other projections keep them
	// only when their shifted longitudes differ by under 180 degrees.
	return projection.chosen.equals(projections[2])?
	    (ty1*ty2>0):
		(Math.abs(wrap(tx1+sl)-wrap(tx2+sl))<180);
    }

    /**
     * Maps a longitude into -180..179: wrap(200) = 740%360-180 = -160.
     */
    int wrap(int ti){return (ti+540) % 360 -180;}

    public Point translate(int x,int y)
    {
	return translate( (double)x, (double)y);
    }
    public Point translate(double x,double y)
    {
	int nx,ny;

	ny=(projection.chosen.equals(projections[1]) || projection.chosen.equals(projections[0]))?
	    top+(int)(ploth*(90.-y)/180.):
	    projection.chosen.equals(projections[2])?
	    top+(int)(ploth*(0.5+0.5*Math.sin(Math.PI*(x+sl)/180.)*(90.-Math.abs(y))/90.)):
	    (int)y;
	
	// Grid example with plotw 360, sl 0 and x 90: wrap(90) is 90, so nx = left+360*(90+180)/360 =
	// left+270.
	nx=projection.chosen.equals(projections[1])?
	    left+(int)(plotw*(0.5+wrap((int)(x+sl))/360.*Math.cos(Math.PI*y/180.))):
	projection.chosen.equals(projections[0])?
	    left+plotw*(wrap((int)(x+sl))+180)/360:
	    projection.chosen.equals(projections[2])?
	    left+(int)(plotw*( ((y>0)?0.25:0.75)-Math.cos(Math.PI*(x+sl)/180.)*(Math.abs(y)/y)*0.25*(90.-Math.abs(y))/90.)):
	    (int)x;
	//it would be better to ask if(nx>left+plotw) nx=left+plotw; but i thought i had all
	//the cases
	return new Point(nx,ny);
    }
    public Point translateback(int tx,int ty)
    {
	int tx2,ty2;
	double cx=(double)(tx-left)/plotw; double cy=(double)(ty-top)/ploth;
	if(projection.chosen.equals(projections[2]))
	{
	    int sen=(cx>0.5)?-1:1;
	    // Polar places the north disc centred at a quarter of the width and the south disc at
	    // three quarters. The distance r from the centre gives the latitude as 90*(1-r), signed by
	    // hemisphere.
	    double vx=4*((cx>0.5)?(cx-0.75):(cx-0.25));double vy=2*(cy-0.5);
	    ty2=(int)(90.*sen*(1-Math.pow(vx*vx+vy*vy,0.5)));
	    tx2=wrap(-sl + (int)(((vx*sen<0)?360:180)-sen*Math.atan(vy/vx)*180./Math.PI) );
	}
    	else
	{
	    ty2=(projection.chosen.equals(projections[1]) || projection.chosen.equals(projections[0]))?
		90-(int)(cy*180.):
		ty;
	    tx2=projection.chosen.equals(projections[1])?
		wrap((int)((cx-0.5)*360/(Math.cos(Math.PI*ty2/180.)))+360-sl):
		projection.chosen.equals(projections[0])?
		wrap((int)(cx*360+180-sl)):
		tx;
	}

	return new Point(tx2,ty2);
    }

    public Polygon translate(Polygon o)
    {
	Polygon n2; Point n1;
	n2= new Polygon();
	for(int ti=0; ti<o.npoints; ti++)
	{
	    // Points that cross the seam relative to the first point are dropped, so a polygon never
	    // spans the map edge.
	    if(ti==0 || notwrap(o.xpoints[ti],o.ypoints[ti],o.xpoints[0],o.ypoints[0]))
	    {
		n1=translate(o.xpoints[ti],o.ypoints[ti]);
		n2.addPoint(n1.x,n1.y);
	    }
	}
	return n2;
    }
    void findpos(int tx,int ty)
    {
	Point p=translateback(tx,ty);
	mx=p.x; my=p.y;
	insidereg=findreg(tx,ty);
	// Latitude and longitude limits are exclusive, so the exact edges count as outside.
	inside=(my<90 && my>-90 && mx<180 && mx>-180);
    }

    public void writepos()
    {
	writelatlon();
	writereg();
    }

    public void writelatlon()
    {
	// Trailing spaces cover longer earlier text. Zero is printed as S or W because the test is
	// strictly greater than 0.
	drawString(""+(int)Math.abs(my)+((my>0)?" N":" S")+"   ",4,panh-32);
	drawString(""+(int)Math.abs(mx)+((mx>0)?" E":" W")+"   ",4,panh-16);
    }
    public void writereg()
    {
	if(insidereg!=null) drawString(insidereg.code+"   ",panw-40,panh-16);
	else drawString("        ",panw-40,panh-16);

    }
}
