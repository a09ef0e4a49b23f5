/*
 * Menu item labelled Clear that calls its listener's clearSettings when chosen. The constructor
 * wires an action listener that forwards to execute.
 */
package com.soldanor.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * A "Clear" menu item that invokes
 * {@link ClearSettingsItemListener#clearSettings} on its listener
 * when selected.
 * 
 * 
 */
public class ClearSettingsItem extends JMenuItem {
	
	ClearSettingsItemListener clearSettingsItemListener = null;

	/**
	 * Constructor
	 */
	public ClearSettingsItem(ClearSettingsItemListener clearSettingsItemListener) {
		super("Clear");
		this.clearSettingsItemListener = clearSettingsItemListener;
		addNewActionListener();

	}

	public void execute() {
		// With a null listener, selecting the item does nothing.
		if (clearSettingsItemListener != null) {
			clearSettingsItemListener.clearSettings();
		}
	}

	/**
	 * Each call adds another listener, so calling it again makes one selection run execute more
	 * than once.
	 */
	public void addNewActionListener() {
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				execute();
			}
		});
	}
}
