/*
 * Limits a file chooser's list to directories and to files whose extension is wav, dtshd, cpt or
 * dts, in any letter case.
 */
package com.soldanor.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/** AudioFileFilter
 * 
 * filter controller for various audio file types
 */

public class AudioFileFilter extends FileFilter {

	public boolean accept(File f) {
		boolean accept = false;
		String extension = Utils.getExtension(f);
		// Directories are accepted before the extension is checked, so the user can still browse
		// into folders.
		if (f.isDirectory()){
			accept = true;
		} else if(extension!=null){
			if ((extension.equalsIgnoreCase("wav")) ||
					(extension.equalsIgnoreCase("dtshd")) ||
					(extension.equalsIgnoreCase("cpt")) ||
					(extension.equalsIgnoreCase("dts"))){
				accept = true;
			} else {
				accept = false;
			}
		}
		return accept;
	}

	public String getDescription() {
		return "Audio files (*.wav, *.dtshd, *.cpt, *.dts)";
	}
}
