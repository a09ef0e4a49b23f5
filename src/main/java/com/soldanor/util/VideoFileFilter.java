package com.soldanor.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class VideoFileFilter extends FileFilter
{

	//Accept all directories and all avi, mov, mpeg, asf, wmv files.
	public boolean accept(File file) 
	{
		String extension = Utils.getExtension(file);
		if (file.isDirectory()) 
		{
			return true;
		}
		// Null for names without a usable extension, such as ".hidden" or "clip.", so only
		// directories pass then.
		if (extension != null) 
		{
			if (extension.equalsIgnoreCase(Utils.AVI) ||
					extension.equalsIgnoreCase(Utils.MOV) ||
					extension.equalsIgnoreCase(Utils.MPEG) ||
					extension.equalsIgnoreCase(Utils.ASF) ||
					extension.equalsIgnoreCase(Utils.WMV))
			{
				return true;
			} else 
			{
				return false;
			}
		}
    	return false;
	}

	//The description of this filter
	public String getDescription() 
	{
		return "Video files (*.avi, *.mov, *.mpeg, *.asf, *.wmv)";
	}
}

//end class VideoFileFilter
