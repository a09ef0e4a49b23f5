package com.soldanor.util;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.plaf.metal.MetalFileChooserUI;

/**
 * Makes the chooser it is installed on a directory chooser: it selects directories only, and its
 * name field is labelled DTSConstants.DIRECTORY_LABEL_NAME_TEXT.
 */
public class DTSDirectoryFileChooserUI extends MetalFileChooserUI
{
	public DTSDirectoryFileChooserUI(JFileChooser fileChooser)
	{
		super(fileChooser);
	}

	public void installUI(JComponent c)
	{
		super.installUI(c);
		getFileChooser().setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		labelNameField(getFileChooser());
	}

	//the name field's label is the only one that labels a text field
	private void labelNameField(Container container)
	{
		Component[] comps = container.getComponents();
		for (int i = 0; i < comps.length; i++)
		{
			if (comps[i] instanceof JLabel && ((JLabel) comps[i]).getLabelFor() instanceof JTextField)
				((JLabel) comps[i]).setText(DTSConstants.DIRECTORY_LABEL_NAME_TEXT);
			else if (comps[i] instanceof Container)
				labelNameField((Container) comps[i]);
		}
	}
}
