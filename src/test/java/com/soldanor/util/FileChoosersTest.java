/*
 * Tests DTSDirectoryFileChooser and GeneralizedFileSelector as a user would use them. Each modal
 * chooser is opened through Gui.later, which returns a future at once. The test thread then finds
 * the dialog, types or presses an answer, and reads the future. The cases cover both the AWT
 * dialog and the Swing chooser, appending an extension on save, asking before an overwrite, and
 * refusing an extension that is not permitted.
 */
package com.soldanor.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.soldanor.util.GeneralizedFileSelector.Operand;
import com.soldanor.util.GeneralizedFileSelector.Operation;

/** The directory chooser and the generalized file selector, each answered as a user would. */
class FileChoosersTest {
	@TempDir
	File dir;

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	/**
	 * The 20-second limit turns a dialog that nobody answered into a failed test instead of a hung
	 * one.
	 */
	private static <T> T result(CompletableFuture<T> f) throws Exception {
		return f.get(20, TimeUnit.SECONDS);
	}

	@Test
	void directoryChooserReturnsTheChosenDirectory() throws Exception {
		File sub = new File(dir, "takes");
		sub.mkdir();
		DTSDirectoryFileChooser chooser = Gui.edt(DTSDirectoryFileChooser::new);
		Gui.run(() -> chooser.setCurrentDirectory(dir));
		// showOpenDialog does not return until the dialog closes, so it runs without waiting, and
		// this thread stays free to answer.
		CompletableFuture<Integer> shown = Gui.later(() -> chooser.showOpenDialog(null));
		JDialog dialog = Gui.window(JDialog.class);
		// The installed UI has relabelled the name field, and the chooser now selects directories
		// only.
		assertNotNull(Gui.find(dialog, JLabel.class, l -> "Directory Name:".equals(l.getText())));
		assertEquals(JFileChooser.DIRECTORIES_ONLY, chooser.getFileSelectionMode());
		// Typing the subdirectory's path and approving returns APPROVE_OPTION with that directory
		// selected.
		Gui.answerFileChooser(sub.getPath());
		assertEquals(JFileChooser.APPROVE_OPTION, result(shown));
		assertEquals(sub, chooser.getSelectedFile());

		// The same chooser is shown a second time, and cancelling it returns CANCEL_OPTION.
		shown = Gui.later(() -> chooser.showOpenDialog(null));
		Gui.answerFileChooser(null);
		assertEquals(JFileChooser.CANCEL_OPTION, result(shown));
	}

	@Test
	void fileSelectorLoadsAndSavesThroughTheFileDialog() throws Exception {
		File data = new File(dir, "data.csv");
		data.createNewFile();
		CompletableFuture<File> chosen = Gui.later(() -> GeneralizedFileSelector.fileSelector(Operation.LOAD,
				Operand.FILES, null, "Load", dir.getPath(), "csv, txt", "Tables"));
		Gui.answerFileDialog(data.getPath());
		// When loading, the existing file chosen in the AWT dialog comes back unchanged.
		assertEquals(data, result(chosen));

		chosen = Gui.later(() -> GeneralizedFileSelector.fileSelector(Operation.SAVE, Operand.FILES, null, "Save",
				null, "csv, txt", "Tables"));
		Gui.answerFileDialog(new File(dir, "report").getPath());
		// The name "report" with extensions "csv, txt" comes back as report.csv: the first listed
		// extension is appended.
		assertEquals(new File(dir, "report.csv"), result(chosen));
		// a name that already ends in a permitted extension, in any case, keeps it
		chosen = Gui.later(() -> GeneralizedFileSelector.fileSelector(Operation.SAVE, Operand.FILES, null, "Save",
				null, "csv, txt", "Tables"));
		Gui.answerFileDialog(new File(dir, "notes.TXT").getPath());
		assertEquals(new File(dir, "notes.TXT"), result(chosen));

		// Choosing directories through the AWT dialog returns the directory entered.
		chosen = Gui.later(() -> GeneralizedFileSelector.awtFileSelector(Operation.LOAD, Operand.DIRECTORIES, null,
				"Folder", null, dir.getPath()));
		Gui.answerFileDialog(dir.getPath());
		assertEquals(dir, result(chosen));

		chosen = Gui.later(() -> GeneralizedFileSelector.fileSelector(Operation.LOAD, Operand.FILES, null, "Load",
				null, null, null));
		// Cancelling returns null rather than a file.
		Gui.answerFileDialog(null);
		assertNull(result(chosen));
	}

	@Test
	void savingOverAnExistingFileAsksFirst() throws Exception {
		File data = new File(dir, "data.csv");
		data.createNewFile();
		// the typed name gets the first extension, so the dialog itself could not warn
		CompletableFuture<File> chosen = Gui.later(() -> GeneralizedFileSelector.fileSelector(Operation.SAVE,
				Operand.FILES, null, "Save", null, "csv, txt", "Tables"));
		// "data" becomes data.csv, which already exists, so a Yes/No question appears; answering
		// No returns null.
		Gui.answerFileDialog(new File(dir, "data").getPath());
		Gui.press("No");
		assertNull(result(chosen));

		// On the Swing path, choosing the existing data.csv also asks first, and answering Yes
		// returns that file.
		chosen = Gui.later(() -> GeneralizedFileSelector.swingFileSelector(Operation.SAVE, Operand.FILES, null,
				"Save", new GeneralizedFileFilter("Tables", "csv, txt"), "csv, txt", dir.getPath()));
		Gui.answerFileChooser(data.getPath());
		Gui.press("Yes");
		assertEquals(data, result(chosen));

		// Called directly with no dialog answered, allowOverwrite returns true without asking,
		// both when loading and when saving a file that does not exist.
		assertTrue(GeneralizedFileSelector.allowOverwrite(Operation.LOAD, Operand.FILES, null, data));
		assertTrue(GeneralizedFileSelector.allowOverwrite(Operation.SAVE, Operand.FILES, null, new File(dir, "new.csv")));
	}

	@Test
	void swingSelectorRefusesAnExtensionNotPermitted() throws Exception {
		File wav = new File(dir, "tone.wav");
		wav.createNewFile();
		CompletableFuture<File> chosen = Gui.later(() -> GeneralizedFileSelector.swingFileSelector(Operation.LOAD,
				Operand.FILES, null, "Load", new GeneralizedFileFilter("Tables", "csv, txt"), "csv, txt", null));
		// A .wav is refused with a message that lists each permitted extension as "*.ext", joined
		// by ", ". After OK the selector returns null.
		Gui.answerFileChooser(wav.getPath());
		JDialog alert = Gui.window(JDialog.class);
		assertNotNull(Gui.find(alert, JLabel.class, l -> "Only *.csv, *.txt files allowed.".equals(l.getText())));
		Gui.press("OK");
		assertNull(result(chosen));

		chosen = Gui.later(() -> GeneralizedFileSelector.swingFileSelector(Operation.LOAD, Operand.DIRECTORIES, null,
				"Folder", null, null, null));
		Gui.answerFileChooser(dir.getPath());
		assertEquals(dir, result(chosen));
	}
}
