/*
 * Accepts names ending in ".dtspbr" in any case; only the part from the last dot counts, so
 * "x.dtspbr.bak" fails.
 */
package com.soldanor.util;

import java.io.File;
import java.io.FilenameFilter;

public class FilenameFilterDtspbr implements FilenameFilter
{
	public boolean accept(File dir, String name)
	{
		boolean ret = false;
		int index = name.lastIndexOf('.');
		if (-1 != index)
		{
			if(name.substring(index).toLowerCase().equals(".dtspbr"))
			{
				ret = true;
			}
		}
		return ret;
	}
}
