/*
 * A JFileChooser whose UI is always a new DTSDirectoryFileChooserUI built for this chooser,
 * whatever UI is passed in.
 */
package com.soldanor.util;

import javax.swing.JFileChooser;
import javax.swing.plaf.ComponentUI;

public class DTSDirectoryFileChooser extends JFileChooser
{
	DTSDirectoryFileChooserUI dtsUI = null;

	protected void setUI(ComponentUI ui)
	{
		dtsUI = new DTSDirectoryFileChooserUI(this);
		super.setUI (dtsUI != null ? dtsUI : ui);
	}
}
