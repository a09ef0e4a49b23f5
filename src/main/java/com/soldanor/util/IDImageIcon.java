package com.soldanor.util;

import javax.swing.ImageIcon;

/**
 * An image icon that carries an ID, so a caller can tell which image was chosen in a combo box.
 */
public class IDImageIcon extends ImageIcon
{
	private String id = null;

	public IDImageIcon(String filename, String id)
	{
		super(filename);
		this.id = id;
	}

	public String getID()
	{
		return id;
	}
}
