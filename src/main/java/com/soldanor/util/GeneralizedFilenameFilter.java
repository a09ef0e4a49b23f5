/*
 * Accepts file names whose text after the last dot equals, ignoring case, one of the given
 * extensions; names without a dot are rejected.
 */
package com.soldanor.util;

import java.io.File;
import java.io.FilenameFilter;

public class GeneralizedFilenameFilter implements FilenameFilter {

	private final String separator = ", ";
	private String[] extensions;

	public GeneralizedFilenameFilter(final String extension) {
		// Splits on exactly ", ": "csv, txt" gives two extensions, "csv,txt" gives one.
		this.extensions = extension.split(separator);
	}

	public String[] getExtension() {
		return extensions;
	}

	public boolean accept(File directory, String filename) {
		boolean result = false;
		int dotIndex = filename.lastIndexOf('.');
		if (dotIndex != -1) {
			String fileExtension = filename.substring(dotIndex + 1);
			for (String extension: extensions) {
				if (fileExtension.equalsIgnoreCase(extension)) {
					result = true;
					break;
				}
			}
		}
		return result;
	}
}
