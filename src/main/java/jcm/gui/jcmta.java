package jcm.gui;

import java.awt.TextArea;

public class jcmta extends TextArea
{
	//only change position or size if "allowreshape" is set to true

	public boolean allowreshape=false;
	/**
	 * Layout calls are ignored unless allowreshape is true, so the holder cannot reposition this area.
	 */
	public void move(int tx,int ty)
	{
		if(allowreshape) super.move(tx,ty);
	}
	public void resize(int tw,int th)
	{
		if(allowreshape) super.resize(tw,th);
	}
	public void reshape(int tx,int ty,int tw,int th)
	{
		if(allowreshape) super.reshape(tx,ty,tw,th);
	}
}
