/*
 * Shows a file or folder dialog for loading or saving and returns the chosen File, or null when
 * the user cancels, the name has a disallowed extension, or overwriting is declined. fileSelector
 * is the entry point: it sends saving a directory on Windows to the Swing JFileChooser and every
 * other case to the native AWT FileDialog, with a GeneralizedFilenameFilter built from a
 * comma-and-space list of extensions. Either path can check the chosen name's extension, report a
 * reject through Utils.popupSpecificErrorMessage, and ask allowOverwrite before returning a file
 * to save.
 */
package com.soldanor.util;

import java.awt.FileDialog;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public final class GeneralizedFileSelector  {

	public static enum Operation {
		SAVE,
		LOAD
	}

	public static enum Operand {
		DIRECTORIES,
		FILES
	}
	
	/**
	 * Returns false only when saving a file over an existing regular file and the user answers
	 * anything but Yes. A null file, a load, a directory operand or a file not yet on disk all
	 * return true. The system look and feel is set first so the prompt looks native; if that
	 * fails, the stack trace is printed and the dialog still appears.
	 */
	public static Boolean allowOverwrite(Operation operation, Operand operand, JFrame parent, File file) {
		Boolean result = true;
		if (file != null)
			if (operation == Operation.SAVE && operand == Operand.FILES)
				if (file.isFile()) {
					try {
						  UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (UnsupportedLookAndFeelException e) {
						e.printStackTrace();
					}
					int replace = JOptionPane.showConfirmDialog(parent, "The file " + file.getName() 
							+ " already exists in this folder. Should it be replaced?",
						    "About to overwrite ...", JOptionPane.YES_NO_OPTION,
						    JOptionPane.WARNING_MESSAGE);
					// No or closing the dialog clears the result.
					if (replace != JOptionPane.YES_OPTION)
						result = false;
				}
		return result;
	}

	/**
	 * Shows a blocking native FileDialog, then builds the result from its directory and file
	 * strings; both are null when the user cancels, so cancelling returns null.
	 */
	public static File awtFileSelector(Operation operation, Operand operand, JFrame parent, String title, GeneralizedFilenameFilter filter, String directory) {
		File result = null;
		Boolean appended = false;
		FileDialog dialog = new FileDialog(parent, title);
		if (filter != null) 
			dialog.setFilenameFilter(filter);
		if (operation == Operation.SAVE)
			dialog.setMode(FileDialog.SAVE);
		else if (operation == Operation.LOAD)
			dialog.setMode(FileDialog.LOAD);
		if (directory != null) {
			// A path containing a dot is taken as a file: for "docs/data.csv" the dialog opens in
			// "docs" with "data.csv" filled in; otherwise the whole string is the folder to open
			// in.
			if (directory.contains(".")) {
				File file = new File(directory);
				dialog.setDirectory(file.getParent());	
				dialog.setFile(file.getName());
			} else
				dialog.setDirectory(directory);
		}
		// The macOS AWT dialog reads this property to decide whether it picks folders instead of
		// files, so it is set just before showing.
		if (operand == Operand.DIRECTORIES) 
			System.setProperty("apple.awt.fileDialogForDirectories","true");
		else if (operand == Operand.FILES) 
			System.setProperty("apple.awt.fileDialogForDirectories","false");
		dialog.setVisible(true);
		// Reset after the dialog closes so later dialogs pick files again.
		System.setProperty("apple.awt.fileDialogForDirectories","false");
		String directoryName = dialog.getDirectory();
		String fileName = dialog.getFile();
	    if (operation == Operation.SAVE && operand == Operand.FILES && fileName != null && filter != null) {
	    	// Only the first filter extension is appended, to a name that ends in none of them in
	    	// any case: with "csv, txt", a typed "report" becomes "report.csv", "notes.TXT" stays.
	    	String extensionAsString = "." + filter.getExtension()[0];
	    	// accept ignores its directory argument and looks only at the text after the last dot,
	    	// so null is passed.
	    	if (!filter.accept(null, fileName)) {
	    		fileName += extensionAsString;
	    		appended = true;
	    	}
	    }
		if (directoryName != null && fileName != null) {
			// On Windows the name must end with one of the extensions, in any case, as the filter
			// compares them; otherwise an error lists them and result stays null.
			if (operand == Operand.FILES && filter != null && Utils.isOSWindows()) {
				Boolean allowable = false;
				String[] extensions = filter.getExtension();
				for (String extension : extensions) {
					if (fileName.toLowerCase().endsWith(extension.toLowerCase())) {
						allowable = true;
						// The dialog's directory string is joined straight to the name, with no
						// separator added here.
						result = new File(directoryName + fileName);
						break;
					}
				}
				if (!allowable) {
					String oneOf = "";
					String[] allowableExtensions = filter.getExtension();
					if (allowableExtensions.length > 1) {
						for (String extension : allowableExtensions) {
							oneOf +=  "*." + extension + ", ";
						}
						// Drops the trailing comma and space: csv and txt give "*.csv, *.txt".
						oneOf = oneOf.substring(0, oneOf.length() - 2);
					} else {
						oneOf = "*." + allowableExtensions[0];
					}
					Utils.popupSpecificErrorMessage(parent, "Only " + oneOf + " files allowed.");
				}
			} else {
				result = new File(directoryName + fileName);
			}
			// The native dialog did not see the appended extension, so confirm overwriting here
			if (appended)
				if (!allowOverwrite(operation, operand, parent, result))
					result = null;
		}
		return result;
	}
	
	/**
	 * Shows a modal JFileChooser in the system look and feel and returns the approved selection,
	 * subject to the extension check and the overwrite prompt for files.
	 */
	public static File swingFileSelector(Operation operation, Operand operand, JFrame parent, String title, GeneralizedFileFilter filter, String permittedExtensions, String directory) {
		try {
			  UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}
		File result = null;
		JFileChooser dialog = new JFileChooser();
		if (operand == Operand.DIRECTORIES)
			dialog.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		else if (operand == Operand.FILES)
			dialog.setFileSelectionMode(JFileChooser.FILES_ONLY);
		else
			dialog.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		if (filter != null)
			dialog.addChoosableFileFilter(filter);
		dialog.setDialogTitle(title);
		if (directory != null) {
			File file = new File(directory);
			// As in the AWT path, a dot marks a file to preselect; otherwise the string is the
			// folder to open in.
			if (directory.contains("."))
				dialog.setSelectedFile(file);
			else
				dialog.setCurrentDirectory(file);
		}
		// Starts as cancel so an operation that shows no dialog yields null.
		int value = JFileChooser.CANCEL_OPTION;
		if (operation == Operation.LOAD)
			value = dialog.showOpenDialog(parent);
		else if (operation == Operation.SAVE)
			value = dialog.showSaveDialog(parent);
		File selection = dialog.getSelectedFile();
		if (value == JFileChooser.APPROVE_OPTION && selection != null) {
			// Directories are returned with no extension or overwrite check.
			if (operand == Operand.DIRECTORIES)
				result = selection;
			else if (operand == Operand.FILES) { 
				if (permittedExtensions != null) {
					Boolean allowable = false;
					String fileExtension = Utils.getExtension(selection);
					String[] extensions = filter.getExtension();
					for (String extension : extensions) {
						// The first filter extension equal to the file's, ignoring case, accepts
						// the selection.
						if (fileExtension.equalsIgnoreCase(extension)) {
							allowable = true;
							result = selection;
							break;
						}
					}
					if (!allowable) {
						String oneOf = "";
						String[] allowableExtensions = filter.getExtension();
						if (allowableExtensions.length > 1) {
							for (String extension : allowableExtensions) {
								oneOf +=  "*." + extension + ", ";
							}
							oneOf = oneOf.substring(0, oneOf.length() - 2);
						} else {
							oneOf = "*." + allowableExtensions[0];
						}
						Utils.popupSpecificErrorMessage(parent, "Only " + oneOf + " files allowed.");
					}
				} else {
					result = selection;
				}
				// A null result, from a rejected extension, makes allowOverwrite return true, so
				// it stays null.
				if (!allowOverwrite(operation, operand, parent, result))
					result = null;
			}
		}
		return result;
	}
	
	/**
	 * Only saving a directory on Windows uses the Swing chooser, with no filter; every other case
	 * uses the native dialog, filtered when permittedExtensions is non-null.
	 */
	public static File fileSelector(Operation operation, Operand operand, JFrame parent, String title, String directory, String permittedExtensions, String description) {
		
		File result = null;
		GeneralizedFilenameFilter filter = null;

			if (operand == Operand.DIRECTORIES && operation == Operation.SAVE && Utils.isOSWindows()) { 
				result =  swingFileSelector(operation, operand, parent, title, null, permittedExtensions, directory);
			} else {

				if (permittedExtensions != null) {
					
					filter = new GeneralizedFilenameFilter(permittedExtensions);
				}
	
				result =  awtFileSelector(operation, operand, parent, title, filter, directory);
			}
		
		return result;
	}
}
