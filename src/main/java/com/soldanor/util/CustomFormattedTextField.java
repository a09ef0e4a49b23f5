/*
 * Wraps a JFormattedTextField in the bordered image frame of its superclass, using a mask of four
 * two-digit groups separated by colons with '0' as the placeholder. The field sits in an inner
 * vertical panel added to the content area. Most methods forward straight to the field, so
 * listeners, fonts and enabling apply to the field rather than the frame. The size setters size
 * the field and pad the outer panel by 10 by 11.
 */
package com.soldanor.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * <p>
 * The <code>CustomFormattedTextField</code> class is a formatted text field
 * that is created out of a combination of panels and images
 * <p>
 */
public class CustomFormattedTextField extends BackgroundWithLineBordersPanel {
	private JFormattedTextField field = null;
	private JPanel panel = new JPanel();
	/**
	 * Created when the field is initialised so the constructor can set its mask; it is replaced
	 * only through setFormatter.
	 */
	MaskFormatter formatter = new MaskFormatter();
	
	public CustomFormattedTextField(String topLeftPath, String topRightPath,
			String bottomLeftPath, String bottomRightPath, String leftPath,
			String rightPath, String topPath, String bottomPath, Color bgFgColor) {
		super (topLeftPath, topRightPath, bottomLeftPath, bottomRightPath, leftPath, rightPath,
				topPath, bottomPath, bgFgColor);
		super.setOpaque(true);
		super.setBackground(bgFgColor);
		setOpaque(true);
		setBackground(bgFgColor);
		try {
			// If setMask throws ParseException, the exception is ignored and construction
			// continues.
			formatter.setMask("##:##:##:##");
		} catch (ParseException e) {
		}
		// With '0' as the placeholder, unfilled digit positions show as 0, so an empty field reads
		// 00:00:00:00.
		formatter.setPlaceholderCharacter('0');		
		field = new JFormattedTextField(formatter);
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.setOpaque(false);
		
		field.setBackground(bgFgColor);
		field.setBorder(BorderFactory.createEmptyBorder());	
		panel.add(field);
		addToContentPanel(panel);
		field.setMinimumSize(new Dimension(5, 23));
		field.setMaximumSize(new Dimension(325, 23));
		
		field.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				validateField(field.getText());
			}
		});
		
		// This caps the field at 325 by 25 and the whole panel at 335 by 36.
		this.setMaxSize(325, 25);
	}
	
	public void setValue(String value) {
		field.setText(value);
	}

	public String getValue() {
		return field.getText();
	}
	

	public void setMinSize(int width, int height) {
		field.setMinimumSize(new Dimension(width, height));
		// This calls the inherited Dimension overload, not the superclass's int version, so only
		// the outer panel is sized and mainPanel is left unchanged.
		this.setMinimumSize(new Dimension(width + 10, height + 11));
	}

	public void setPrefSize(int width, int height) {
		field.setPreferredSize(new Dimension(width, height));
		this.setPreferredSize(new Dimension(width + 10, height + 11));
	}

	public void setMaxSize(int width, int height) {
		field.setMaximumSize(new Dimension(width, height));
		this.setMaximumSize(new Dimension(width + 10, height + 11));
	}

	public JTextField getTextField(){
		return field;
	}
	
	public void setInputsDisabled() {
		setInputsEnabled(false);
	}

	public void setInputsEnabled() {
		setInputsEnabled(true);
	}
	
	public void setInputsEnabled(boolean enabled) {
		field.setEnabled(enabled);
	}
	
	public boolean areInputsEnabled() {
		return field.isEnabled();
	}
	
	public void setEditable(boolean flag) {
		field.setEditable(flag);	
	}
	
	/**
	 * The null check is needed because the superclass constructor's Swing setup may call setFont
	 * before field is assigned.
	 */
	public void setFont(Font newFont) {
		if (field != null) {
			field.setFont(newFont);
		}
	}
	
	public void addActionListener(ActionListener listener){
		field.addActionListener(listener);
	}
	
	public void addMouseListener(MouseListener listener){
		field.addMouseListener(listener);
	}
	
	public void addKeyListener(KeyListener listener) {
		field.addKeyListener(listener);
	}

	public void setFieldLength(int length) {
		field.setColumns(length);
	}
	
	/**
	 * <p>
	 * This method is invoked on every keyReleased event; it currently
	 * performs no validation.
	 * </p>
	 * 
	 * @param text
	 *            Text of the field
	 */
	private void validateField(String text){
	}

	/**
	 * @return formatter
	 */
	public MaskFormatter getFormatter() {
		return formatter;
	}

	/**
	 * @param formatter
	 */
	public void setFormatter(MaskFormatter formatter) {
		this.formatter = formatter;
		// The field starts empty under the new mask, as after construction; a value kept from the
		// old mask would leave it blank and refusing input.
		field.setValue(null);
		// The new factory makes the field format with the given mask from now on.
		field.setFormatterFactory(new DefaultFormatterFactory(formatter));
	}
}
