/*
 * Tests the static helpers in Utils against real files, dialogs and processes, so the tests need a
 * display. The /proc check makes the properties test Linux-only. The helpers covered are file and
 * path handling, properties files, string splitting, timecode and frame-rate rules, and component
 * sizing. Popups are expected to switch to the system look and feel while they show and to switch
 * back afterwards. Helpers that block on a modal dialog are run through Gui.later, so the test can
 * find and press the dialog while the call waits.
 */
package com.soldanor.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilsTest {
	@TempDir
	File dir;

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	private String path(String name) {
		return new File(dir, name).getPath();
	}

	@Test
	void fileHelpersChangeTheFilesOnDisk() throws Exception {
		// The extension is taken after the last dot and lower-cased. A name that starts with its
		// only dot, or ends with a dot, has none.
		assertEquals("wav", Utils.getExtension(new File("take.b.WAV")));
		assertNull(Utils.getExtension(new File(".hidden")));
		assertNull(Utils.getExtension(new File("take.")));
		assertEquals("a.b", Utils.getFilenameWithoutExtension("a.b.c"));
		assertEquals(".profile", Utils.getFilenameWithoutExtension(".profile"));

		String text = path("a.aif");
		Utils.saveTextToFile(text, "slate 1");
		assertEquals("slate 1", Files.readString(new File(text).toPath()));
		// The check passes for an existing .aif or .wav file even though it holds plain text. It
		// fails for a missing file and for the mp3.
		assertTrue(Utils.isValidAudioFile(text));
		assertTrue(Utils.copyfile(text, path("copy.wav")));
		assertTrue(Utils.areFileSizesSame(text, path("copy.wav")));
		assertTrue(Utils.isValidAudioFile(path("copy.wav")));
		assertFalse(Utils.isValidAudioFile(path("missing.wav")));
		assertFalse(Utils.copyfile(path("missing.wav"), path("x.wav")));
		Utils.saveTextToFile(path("b.mp3"), "longer text");
		assertFalse(Utils.isValidAudioFile(path("b.mp3")));
		assertFalse(Utils.areFileSizesSame(text, path("b.mp3")));

		assertTrue(Utils.doesFileExist(text));
		// A directory does not count as a file.
		assertFalse(Utils.doesFileExist(dir.getPath()));
		assertTrue(Utils.doesDirectoryExist(dir.getPath()));
		assertTrue(Utils.canFileBeCreatedInDir(path("new.txt")));
		// Checking whether a file can be created leaves no file behind.
		assertFalse(new File(path("new.txt")).exists());
		assertFalse(Utils.canFileBeCreatedInDir(path("no/such/dir/new.txt")));
		assertTrue(Utils.deleteFile(path("copy.wav")));
		// A second delete of the same file reports false.
		assertFalse(Utils.deleteFile(path("copy.wav")));

		assertEquals("out.txt", Utils.addFilenameExtensionIfAlreadyNotThere("out", ".txt"));
		assertEquals("out.txt", Utils.addFilenameExtensionIfAlreadyNotThere("out.txt", ".txt"));
		assertEquals(dir.getPath(), Utils.getDirectoryForFilename(text));
		assertEquals("a.aif", Utils.getFilenameForFullPathFilename(text));

		File sub = new File(dir, "sub");
		sub.mkdir();
		Utils.saveTextToFile(new File(sub, "f").getPath(), "x");
		// Removes the directory even though it still holds a file, and a second attempt reports
		// false.
		assertTrue(Utils.removeDirectory(sub.getPath()));
		assertFalse(sub.exists());
		assertFalse(Utils.removeDirectory(sub.getPath()));
	}

	@Test
	void savingWhereNoFileCanBeCreatedShowsAnErrorAndThrows() throws Exception {
		CompletableFuture<Object> save = Gui.later(() -> {
			// The parent directory does not exist, so an Error dialog appears. The call blocks on
			// it until OK is pressed.
			Utils.saveTextToFile(null, path("no/such/out.txt"), "text");
			return null;
		});
		JDialog alert = Gui.window(JDialog.class);
		assertEquals("Error", alert.getTitle());
		Gui.press("OK");
		// The future rethrows the failure wrapped in another exception, so the message is read
		// from the cause.
		Exception e = assertThrows(Exception.class, () -> save.get(20, TimeUnit.SECONDS));
		assertTrue(e.getCause().getMessage().endsWith("cannot be saved in this location."));
	}

	@Test
	void propertiesFilesStoreAndLoadBack() {
		Properties props = new Properties();
		props.setProperty("order", "a, b");
		assertTrue(Utils.storePropertiesToFilename(props, path("p.properties")));
		// the stored file is closed again: no descriptor of this process still points at it
		for (File fd : new File("/proc/self/fd").listFiles())
			assertNotEquals(new File(path("p.properties")).toPath(), readLink(fd));
		assertEquals(props, Utils.loadPropertiesFromFilename(path("p.properties")));
		// A missing file gives null rather than an empty Properties.
		assertNull(Utils.loadPropertiesFromFilename(path("missing.properties")));
		assertFalse(Utils.storePropertiesToFilename(props, path("no/such/p.properties")));
	}

	private static java.nio.file.Path readLink(File fd) {
		try {
			return Files.readSymbolicLink(fd.toPath());
		} catch (Exception e) {
			return null; // closed since it was listed
		}
	}

	@Test
	void stringHelpers() {
		assertEquals("abc", Utils.stripSpaces(" a b\tc "));
		// As these values show, a run of delimiter characters such as ",," becomes one
		// replacement.
		assertEquals("a;b;c", Utils.replaceStringDelimiters("a, b,,c", ", ", ";"));
		// Items are trimmed, the empty item after the last comma is dropped, and inner spaces are
		// kept.
		assertArrayEquals(new String[] { "a b", "c" }, Utils.getStringArrayForDelimitedList(" a b ,c,", ","));
		assertTrue(Utils.isEmptyStr(null));
		assertTrue(Utils.isEmptyStr(""));
		assertFalse(Utils.isEmptyStr(" "));
		assertEquals("take", Utils.stringToUTF8("take"));
	}

	@Test
	void timecodeAndFrameRateRules() {
		// The limit falls between 23:59:58:29 and 23:59:59:00. A timecode whose hour is below 23
		// passes even with 59 in the other fields.
		assertFalse(Utils.timecodeTooHigh("23:59:58:29"));
		assertTrue(Utils.timecodeTooHigh("23:59:59:00"));
		assertTrue(Utils.timecodeTooHigh("23:60:00:00"));
		assertTrue(Utils.timecodeTooHigh("24:00:00:00"));
		assertFalse(Utils.timecodeTooHigh("22:59:59:00"));

		// Surrounding spaces are ignored when comparing.
		assertTrue(Utils.areTimecodesSame(" 01:00:00:00", "01:00:00:00 "));
		assertFalse(Utils.areTimecodesSame("01:00:00:00", "01:00:00:01"));

		// Equal timecodes count as less, so the test is really less-or-equal.
		assertTrue(Utils.isFirstTimecodeValueLessThanSecond("01:00:00:10", "01:00:00:10"));
		assertTrue(Utils.isFirstTimecodeValueLessThanSecond("00:59:59:29", "01:00:00:00"));
		assertFalse(Utils.isFirstTimecodeValueLessThanSecond("01:00:00:11", "01:00:00:10"));
		assertFalse(Utils.isFirstTimecodeValueLessThanSecond("01:00:01:00", "01:00:00:10"));
		assertTrue(Utils.isFirstTimecodeValueLessThanSecond("02:00:00;00", "01:00:00:00"));

		assertEquals(Utils.FR_2997, Utils.getFrameRateSelectedDropStripped(Utils.FR_2997D));
		assertEquals(Utils.FR_30, Utils.getFrameRateSelectedDropStripped(Utils.FR_30D));
		assertEquals(Utils.FR_25, Utils.getFrameRateSelectedDropStripped(Utils.FR_25));
		// The highest frame number is the nominal rate minus one, whatever the drop setting. So
		// 29.97 drop gives 29, 23.976 gives 23 and 25 gives 24.
		assertEquals(29, Utils.getMaxAllowedFrameRate(Utils.FR_2997D));
		assertEquals(23, Utils.getMaxAllowedFrameRate(Utils.FR_23976));
		assertEquals(24, Utils.getMaxAllowedFrameRate(Utils.FR_25));
		assertTrue(Utils.isDropRateSelected(Utils.FR_30D));
		assertFalse(Utils.isDropRateSelected(Utils.FR_30));
		assertFalse(Utils.isDropRateSelected(null));
	}

	@Test
	void componentHelpersSetSizesColoursAndPlace() throws Exception {
		JLabel label = new JLabel("x");
		Utils.setJComponentMaximumSize(label, 30, 10);
		Utils.setJComponentMinimumSize(label, 10, 5);
		Utils.setJComponentPreferredSize(label, 20, 8);
		assertEquals(new Dimension(30, 10), label.getMaximumSize());
		assertEquals(new Dimension(10, 5), label.getMinimumSize());
		assertEquals(new Dimension(20, 8), label.getPreferredSize());
		Utils.setJComponentBGandFGColors(label, Color.yellow, Color.blue);
		assertEquals(Color.yellow, label.getBackground());
		assertEquals(Color.blue, label.getForeground());

		JFrame frame = Gui.edt(JFrame::new);
		Gui.run(() -> {
			frame.setSize(200, 100);
			Utils.setLocationInMiddleOfScreen(frame);
		});
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// The frame's top-left corner is half the spare screen space in from each edge, using
		// integer division.
		assertEquals(new Point((screen.width - 200) / 2, (screen.height - 100) / 2), frame.getLocation());

		String os = System.getProperty("os.name");
		assertEquals(os, Utils.getOS());
		assertEquals(System.getProperty("os.version"), Utils.getOSVersion());
		assertEquals(os.toLowerCase().startsWith("linux"), Utils.isOSLinux());
		assertEquals(os.toLowerCase().startsWith("windows"), Utils.isOSWindows());
		assertEquals(os.toLowerCase().startsWith("mac"), Utils.isOSMac());
	}

	@Test
	void popupsUseTheSystemLookAndFeelAndRestoreTheCallers() throws Exception {
		// Nimbus is installed first so that a switch to the system look and feel, and back, can be
		// seen.
		UIManager.setLookAndFeel(new NimbusLookAndFeel());
		try {
			String system = UIManager.getSystemLookAndFeelClassName();
			CompletableFuture<Object> shown = Gui.later(() -> {
				Utils.popupInformationalMessage(null, "Encode finished");
				return null;
			});
			JDialog dialog = Gui.window(JDialog.class);
			// While the popup is up, the system look and feel is active.
			assertEquals(system, UIManager.getLookAndFeel().getClass().getName());
			assertNotNull(Gui.find(dialog, JLabel.class, l -> "Encode finished".equals(l.getText())));
			Gui.press("OK");
			shown.get(20, TimeUnit.SECONDS);
			// Once the popup closes, the caller's Nimbus is back.
			assertTrue(UIManager.getLookAndFeel() instanceof NimbusLookAndFeel);

			shown = Gui.later(() -> {
				Utils.popupSpecificErrorMessage(null, "Disk full");
				return null;
			});
			dialog = Gui.window(JDialog.class);
			assertEquals("Error", dialog.getTitle());
			JOptionPane pane = Gui.find(dialog, JOptionPane.class, p -> true);
			assertEquals(JOptionPane.ERROR_MESSAGE, pane.getMessageType());
			Gui.press("OK");
			shown.get(20, TimeUnit.SECONDS);
			assertTrue(UIManager.getLookAndFeel() instanceof NimbusLookAndFeel);
		} finally {
			// Resets the look and feel so later tests do not inherit Nimbus.
			UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
		}
	}

	@Test
	void runCommandRunsInItsOwnThread() throws Exception {
		File made = new File(dir, "made");
		// The call returns before the command has finished, so the test waits for the file to
		// appear.
		assertTrue(Utils.runCommand("touch " + made.getPath()));
		Gui.waitFor(made::exists);
		// The result is true even for a command that does not exist, so it does not say whether
		// the command succeeded.
		assertTrue(Utils.runCommand("no-such-command-here"));
	}
}
