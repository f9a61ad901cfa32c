package jcm.gui;

import java.awt.TextArea;

public class jcmta extends TextArea
{
	//only change position or size if the "myidea" is passed to true

	public boolean myidea=false;
	/**
	 * Layout calls are ignored unless myidea is true, so the holder cannot reposition this area.
	 */
	public void move(int tx,int ty)
	{
		if(myidea) super.move(tx,ty);
	}
	public void resize(int tw,int th)
	{
		if(myidea) super.resize(tw,th);
	}
	public void reshape(int tx,int ty,int tw,int th)
	{
		if(myidea) super.reshape(tx,ty,tw,th);
	}
}
