/*
 * Wraps a centered JLabel in a transparent vertical BoxLayout panel placed inside the bordered
 * background panel built by the superclass. The label's text is the component's value, and
 * enabling or disabling acts on the label alone. Each size setter sizes the label as given and the
 * outer panel 10 wider and 11 higher.
 */
package com.soldanor.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class  CustomLabel extends BackgroundWithLineBordersPanel
{
	private JLabel label = new JLabel("", SwingConstants.CENTER);
	private JPanel panel = new JPanel();

	public CustomLabel(String topLeftPath, String topRightPath, String bottomLeftPath, String bottomRightPath,
		String leftPath, String rightPath, String topPath, String bottomPath, Color bg)
	{
		super(topLeftPath, topRightPath, bottomLeftPath, bottomRightPath, leftPath, rightPath, topPath,
			bottomPath, bg);
		super.setOpaque(true);
		super.setBackground(bg);
		setOpaque(true);
		setBackground(bg);
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		panel.setOpaque(false);
		label.setBackground(bg);
		label.setBorder(BorderFactory.createEmptyBorder());
		panel.add(label);
		addToContentPanel(panel);
		// This sets a default maximum of 25 by 25 for the label and 35 by 36 for the whole
		// component; a later setMaxSize call replaces both.
		setMaxSize(25, 25);
	}

	public void	setValue(String value)
	{
		label.setText(value);
	}

	public String getValue()
	{
		return label.getText();
	}

	public void setMinSize(int width, int height)
	{
		label.setMinimumSize(new Dimension(width, height));
		setMinimumSize(new Dimension(width + 10, height + 11));
	}

	public void setPrefSize(int width, int height)
	{
		label.setPreferredSize(new Dimension(width, height));
		setPreferredSize(new Dimension(width + 10, height + 11));
	}

	public void setMaxSize(int width, int height)
	{
		label.setMaximumSize(new Dimension(width, height));
		setMaximumSize(new Dimension(width + 10, height + 11));
	}

	public void setInputsDisabled()
	{
		setInputsEnabled(false);
	}

	public void setInputsEnabled()
	{
		setInputsEnabled(true);
	}

	public void setInputsEnabled(boolean enabled)
	{
		label.setEnabled(enabled);
	}

	public boolean areInputsEnabled()
	{
		return label.isEnabled();
	}

	/**
	 * Calls to setFont on this component are dropped, so the label keeps its default font.
	 */
	public void setFont(Font font){}

}
