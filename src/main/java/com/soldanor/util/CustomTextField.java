/*
 * Wraps a single-line JTextField in a transparent vertical panel inside the bordered background
 * panel, and a key listener caps its text at 300 characters unless setMaxCharacterLimit changes
 * that. Value, enabled state, editability, font, column count and added listeners are forwarded to
 * the field, so callers can treat it as the component itself. Each size setter sizes the field as
 * given and the outer panel 10 wider and 11 higher.
 */
package com.soldanor.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class  CustomTextField extends BackgroundWithLineBordersPanel
{
	private JTextField field = new JTextField();
	private JPanel panel = new JPanel();
	private int limit = 300;

	public void setMaxCharacterLimit(int val)
	{
		limit = val;
	}

	public CustomTextField(String topLeftPath, String topRightPath, String bottomLeftPath, String bottomRightPath,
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
		field.setBackground(bg);
		field.setBorder(BorderFactory.createEmptyBorder());
		panel.add(field);
		addToContentPanel(panel);
		// The 23-pixel height at both ends keeps the field one line tall; setMaxSize at the end of
		// the constructor replaces this maximum with 325 by 25.
		field.setMinimumSize(new Dimension(5, 23));
		field.setMaximumSize(new Dimension(325, 23));
		field.addKeyListener(new KeyListener()
		{
			public void keyTyped(KeyEvent e)
			{
				// This is the same check as in keyReleased: text past the limit is cut to its
				// first limit characters, so 301 characters become 300 when the limit is 300.
				if (field.getText().length() > limit)
				{
					field.setText(field.getText().substring(0, limit));
				}
			}
			public void keyPressed(KeyEvent e){}
			public void keyReleased(KeyEvent e)
			{
				if (field.getText().length() > limit)
				{
					field.setText(field.getText().substring(0, limit));
				}
			}
		});
		// This leaves the field at most 325 by 25 and the outer panel at most 335 by 36.
		setMaxSize(325, 25);
	}

	public void	setValue(String value)
	{
		field.setText(value);
	}

	public String getValue()
	{
		return field.getText();
	}

	public void setMinSize(int width, int height)
	{
		field.setMinimumSize(new Dimension(width, height));
		setMinimumSize(new Dimension(width + 10, height + 11));
	}

	public void setPrefSize(int width, int height)
	{
		field.setPreferredSize(new Dimension(width, height));
		setPreferredSize(new Dimension(width + 10, height + 11));
	}

	public void setMaxSize(int width, int height)
	{
		field.setMaximumSize(new Dimension(width, height));
		setMaximumSize(new Dimension(width + 10, height + 11));
	}

	public JTextField getTextField()
	{
		return field;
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
		field.setEnabled(enabled);
	}

	public boolean areInputsEnabled()
	{
		return field.isEnabled();
	}

	public void setEditable(boolean e)
	{
		field.setEditable(e);
	}

	public void setFont(Font font)
	{
		// The superclass constructor runs before this class's field initializers, so a setFont
		// call made during it finds the field null and is skipped.
		if(field != null)
		{
			field.setFont(font);
		}
	}

	public void addActionListener(ActionListener listener)
	{
		field.addActionListener(listener);
	}

	public void addMouseListener(MouseListener listener)
	{
		field.addMouseListener(listener);
	}
	public void addKeyListener(KeyListener listener)
	{
		field.addKeyListener(listener);
	}
	public void setFieldLength(int len)
	{
		// This sets the column count, which JTextField uses for its preferred width; it does not
		// limit how many characters can be entered.
		field.setColumns(len);
	}
}
