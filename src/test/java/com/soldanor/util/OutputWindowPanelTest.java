/*
 * Tests the text output panel, which has clear and save buttons. The panel is built from one image
 * used for all six button images. Its first two ActionButtons, found by walking the component
 * tree, are treated as clear and save. The save test answers a native file dialog through Gui and
 * checks the written file and the extension rule. It also checks the directory reported to the
 * listener each time.
 */
package com.soldanor.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OutputWindowPanelTest {
	@TempDir
	File dir;

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	/**
	 * Filled by panel() each time a panel is built, so each test uses the buttons of its own
	 * panel.
	 */
	private ActionButton clear;
	private ActionButton save;

	private OutputWindowPanel panel(Color background) throws Exception {
		String img = Gui.png(dir, "b.png", Color.gray, 30, 20);
		OutputWindowPanel panel = Gui.edt(() -> new OutputWindowPanel(img, img, img, img, img, img, 200, 300, background));
		List<ActionButton> buttons = new ArrayList<>();
		// The predicate adds each button and returns false, so the search never stops early and
		// collects every button in tree order.
		Gui.find(panel, ActionButton.class, b -> !buttons.add(b));
		clear = buttons.get(0);
		save = buttons.get(1);
		return panel;
	}

	@Test
	void showsTextOnItsColourAndClears() throws Exception {
		OutputWindowPanel panel = panel(Color.blue);
		Gui.show(panel);
		Gui.run(() -> panel.appendToTextArea("line one\n"));
		JTextArea area = Gui.find(panel, JTextArea.class, a -> true);
		assertEquals("line one\n", Gui.edt(area::getText));
		assertEquals(Color.blue, area.getBackground());
		Gui.click(clear);
		assertEquals("", Gui.edt(panel::getTextAreaContents));
	}

	@Test
	void saveWritesTheTextAndAddsTheExtensionByItsRule() throws Exception {
		OutputWindowPanel panel = panel(Color.black);
		List<String> directories = new ArrayList<>();
		panel.setOutputWindowPanelDirectoryChangeListener(directories::add);
		Gui.show(panel);
		Gui.run(() -> panel.appendToTextArea("saved text"));
		// The rule as these cases show it: .txt is appended unless the name already ends in it,
		// case-insensitively. So tone.wav becomes tone.wav.txt.
		String[][] cases = { { "out", "out.txt" }, { "up.TXT", "up.TXT" }, { "tone.wav", "tone.wav.txt" } };
		for (String[] c : cases) {
			Gui.click(save);
			Gui.answerFileDialog(dir + File.separator + c[0]);
			File written = new File(dir, c[1]);
			// The file is written after the dialog returns, so the test waits until it has
			// content.
			Gui.waitFor(() -> written.length() > 0);
			assertEquals("saved text", Files.readString(written.toPath()));
		}
		// The listener gets the chosen directory with a trailing separator, once for each save.
		assertEquals(dir + File.separator, directories.get(0));
		assertEquals(3, directories.size());
	}
}
