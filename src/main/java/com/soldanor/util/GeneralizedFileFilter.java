/*
 * A file chooser filter that always accepts directories, and accepts a file when the extension
 * from Utils.getExtension matches any listed extension, ignoring case.
 */
package com.soldanor.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class GeneralizedFileFilter extends FileFilter
{
    private final String separator = ", ";
    private String[] extensions;
    private String description = "";

    public GeneralizedFileFilter(String description, String ext)
    {
    	// The extensions must be separated by a comma and a space: "dtshd, cpt" gives two entries,
    	// but "dtshd,cpt" gives one.
    	extensions = ext.split(separator);
    	this.description = description;
    }

    public boolean accept(File f)
    {
        boolean accept = false;
        if (f.isDirectory())
        {
            accept = true;
        }
        else
        {
            String extension = Utils.getExtension(f);
            // A file with no extension is rejected.
            if (extension != null)
            {
                for(String ext : extensions)
                {
                	if (extension.equalsIgnoreCase(ext))
                	{
                		accept = true;
                		break;
                	}
                }
            }
        }
        return accept;
    }

    public String getDescription()
    {
        return description;
    }

    public String[] getExtension()
    {
		return extensions;
	}
}
