package com.soldanor.util;

/**
 * Implemented by objects whose settings can be cleared through a
 * {@link ClearSettingsItem}, which invokes {@link #clearSettings}.
 * 
 * 
 */

public interface ClearSettingsItemListener {
	/**
	 * Called each time the Clear item is selected or execute is called.
	 */
	public void clearSettings();
}
