package com.soldanor.util;

import javax.swing.JComboBox;

/**
 * The combo box that LabelComboBox shows, holding the given items.
 */
public class ArrowIconComboBox extends JComboBox
{
	public ArrowIconComboBox(String[] items)
	{
		super(items);
	}
}
