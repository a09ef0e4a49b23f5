package com.soldanor.util;

import java.io.File;
import java.util.Properties;

/**
 * Holds preference values by category and keeps them in a preference file; an existing file is
 * loaded on construction.
 */
public class UserPrefsBase
{
	private Properties preferences = new Properties();
	private String preferenceFilename = null;

	public UserPrefsBase(String preferenceDirectory, String preferenceFileName)
	{
		preferenceFilename = preferenceDirectory + File.separator + preferenceFileName;
		if (Utils.doesFileExist(preferenceFilename))
			loadPreferences();
	}

	public void setPreference(String category, String value)
	{
		preferences.setProperty(category, value);
	}

	//null for a category never set
	public String getPreference(String category)
	{
		return preferences.getProperty(category);
	}

	//writes all preferences to the file
	public boolean storePreferences()
	{
		return Utils.storePropertiesToFilename(preferences, preferenceFilename);
	}

	//replaces the preferences with what the file holds
	public boolean loadPreferences()
	{
		Properties props = Utils.loadPropertiesFromFilename(preferenceFilename);
		if (props == null)
			return false;
		preferences = props;
		return true;
	}
}
