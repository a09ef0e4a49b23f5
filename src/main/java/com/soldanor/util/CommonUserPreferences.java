package com.soldanor.util;

/**
 * This class provides an easy way to have a global access point for objects 
 * that make up the user preferences for your application.
 *
 * Simply use the <code>setPreference</code> and <code>getPreference</code> methods to 
 * set and get preference values. The methods <code>storePreferences</code> and
 * <code>loadPreferences</code> provide a mechanism to persist the preferences 
 * to disk when necessary. 
 */

public class CommonUserPreferences extends UserPrefsBase {
	/** 
	 * Determines whether settings are persisted after each modification
	 */
	private boolean autoSave = true;

	/**
	 * With autosave off, changes reach disk only when storePreferences is called.
	 */
	public void setAutoSave(boolean b) {
		autoSave = b;
	}

	public boolean getAutoSave() {
		return autoSave;
	}

	/**
	 * Constructs a new <code>CommonUserPreferences</code> object for the 
	 * specified directory and file. 
	 *
	 * @param preferenceDirectory the directory holding the preference file
	 * @param preferenceFileName the name of the preference file
	 */
	public CommonUserPreferences(String preferenceDirectory,
			String preferenceFileName) {
		super(preferenceDirectory, preferenceFileName);
	}

	/**
	 * Constructs a new <code>CommonUserPreferences</code> object for the 
	 * specified directory and file. 
	 *
	 * @param fullPathFilename the full path of the user preference file
	 */
	public CommonUserPreferences(String fullPathFilename) {
		// Splits the full path into the directory and file name that the superclass expects.
		super(Utils.getDirectoryForFilename(fullPathFilename), Utils
				.getFilenameForFullPathFilename(fullPathFilename));
	}

	/**
	 * See super class for full description
	 */
	public void setPreference(String category, String value) {
		super.setPreference(category, value);

		// Writes the file after every change, so setting N values writes N times; switch autosave
		// off around batches.
		if (autoSave) {
			storePreferences();
		}
	}

}
