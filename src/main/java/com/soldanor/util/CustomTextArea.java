/*
 * Puts a JTextPane in a JScrollPane whose vertical scroll bar is always shown, inside a
 * transparent panel within the bordered background panel. A key listener holds the text to a
 * character limit, which is 300 unless setMaxCharacterLimit changes it, by cutting the text back
 * after keystrokes. Mouse and key listeners added to this component go to the pane rather than the
 * outer panel. Each size setter sizes the scroll pane and gives the outer panel 10 more width and
 * 11 more height.
 */
package com.soldanor.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class  CustomTextArea extends BackgroundWithLineBordersPanel
{
	private JTextPane editorPane = new JTextPane();
	private JScrollPane editorScrollPane = null;
	private JPanel panel = new JPanel();
	/**
	 * The limit is read on every key event, so a new limit applies from the next keystroke, and
	 * text already longer than it stays until then.
	 */
	private int limit = 300;

	public void setMaxCharacterLimit(int val)
	{
		limit = val;
	}

	public CustomTextArea(String topLeftPath, String topRightPath, String bottomLeftPath, String bottomRightPath,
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
		editorPane.setBackground(bg);
		editorPane.setBorder(BorderFactory.createEmptyBorder());
		editorScrollPane = new javax.swing.JScrollPane(editorPane);
		editorScrollPane.setBackground(bg);
		editorScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		panel.add(editorScrollPane);
		addToContentPanel(panel);
		// Trims on both typed and released keys, as CustomTextField does.
		editorPane.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent e)
			{
				// The same length check runs on typed keys, so the text is cut on whichever event
				// comes first.
				keyReleased(e);
			}
			public void keyReleased(KeyEvent e)
			{
				// For example, with a limit of 300 and 302 characters present, only the first 300
				// are kept; text set through setValue is not cut until a key is pressed in the
				// pane.
				if (editorPane.getText().length() > limit)
				{
					editorPane.setText(editorPane.getText().substring(0, limit));
				}
			}
		});
	}

	public void	setValue(String value)
	{
		editorPane.setText(value);
	}

	public String getValue()
	{
		return editorPane.getText();
	}

	public void setMinSize(int width, int height)
	{
		editorScrollPane.setMinimumSize(new Dimension(width, height));
		setMinimumSize(new Dimension(width + 10, height + 11));
	}

	public void setPrefSize(int width, int height)
	{
		editorScrollPane.setPreferredSize(new Dimension(width, height));
		setPreferredSize(new Dimension(width + 10, height + 11));
	}

	public void setMaxSize(int width, int height)
	{
		editorScrollPane.setMaximumSize(new Dimension(width, height));
		setMaximumSize(new Dimension(width + 10, height + 11));
	}

	public JTextPane getTextArea()
	{
		return editorPane;
	}

	public String getText()
	{
		return editorPane.getText();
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
		editorPane.setEnabled(enabled);
		// This also disables the scroll pane, but areInputsEnabled reads only the text pane.
		editorScrollPane.setEnabled(enabled);
	}

	public boolean areInputsEnabled()
	{
		return editorPane.isEnabled();
	}

	public void setEditable(boolean e)
	{
		editorPane.setEditable(e);
	}

	public void addMouseListener(MouseListener listener)
	{
		editorPane.addMouseListener(listener);
	}
	public void addKeyListener(KeyListener listener)
	{
		editorPane.addKeyListener(listener);
	}
}
