/*
 * Accepts names ending in ".dtshd" or ".cpt", compared without regard to case from the last dot;
 * the directory argument is not used.
 */
package com.soldanor.util;

import java.io.File;
import java.io.FilenameFilter;

public class FilenameFilterDtshdCpt implements FilenameFilter
{
	public boolean accept(File dir, String name)
	{
		boolean ret = false;
		int index = name.lastIndexOf('.');
		if (-1 != index)
		{
			String ext = name.substring(index).toLowerCase();
			if(ext.equals(".dtshd") || ext.equals(".cpt"))
			{
				ret = true;
			}
		}
		return ret;
	}
}
