/*
 * Drives a real file list panel on screen with java.awt.Robot, so the tests need a display. Files
 * reach the list in two ways. A synthetic drag from a label that exports a file list is one. A
 * double-click on the list is the other, and it opens a file chooser or calls a supplier that
 * replaces it. The tests then check type filtering, canonical paths, the enable state of the
 * remove and cancel buttons, and removal. Gui.closeAll runs after each test, so no window or
 * dialog carries over to the next one.
 */
package com.soldanor.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.TransferHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MultipleFileChoiceDisplayPanelTest {
	@TempDir
	File dir;

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	/**
	 * All three image paths point at the same grey 20x20 PNG, so every state of the button looks
	 * the same.
	 */
	private ActionButton button() throws Exception {
		String img = Gui.png(dir, "b.png", Color.gray, 20, 20);
		return new ActionButton(img, img, img);
	}

	/** A label that exports the files as a list when dragged, as a file manager does. */
	private JLabel dragSource(File... files) {
		// Dragging the label with the mouse starts a copy of the given files in
		// javaFileListFlavor, the flavour the panel's drop handler receives.
		JLabel source = new JLabel("drag me");
		source.setTransferHandler(new TransferHandler() {
			public int getSourceActions(JComponent c) {
				return COPY;
			}

			protected Transferable createTransferable(JComponent c) {
				return new Transferable() {
					public DataFlavor[] getTransferDataFlavors() {
						return new DataFlavor[] { DataFlavor.javaFileListFlavor };
					}

					public boolean isDataFlavorSupported(DataFlavor flavor) {
						return DataFlavor.javaFileListFlavor.equals(flavor);
					}

					public Object getTransferData(DataFlavor flavor) {
						// Returns the same list whatever flavour is asked for, because only one
						// flavour is offered.
						return Arrays.asList(files);
					}
				};
			}
		});
		source.addMouseMotionListener(new MouseAdapter() {
			public void mouseDragged(MouseEvent e) {
				// Swing does not start a drag from a label by itself, so the first drag event
				// begins the export by hand.
				source.getTransferHandler().exportAsDrag(source, e, TransferHandler.COPY);
			}
		});
		return source;
	}

	private void drag(JComponent from, JComponent to) throws Exception {
		// Moves from the centre of one component to the centre of the other in 20 steps. At i = 10
		// the pointer is halfway, at a + (b - a) * 10 / 20. The steps give drag-and-drop the
		// motion events it needs to recognise a drag and track the target.
		Point a = Gui.center(from);
		Point b = Gui.center(to);
		Gui.robot.mouseMove(a.x, a.y);
		Gui.robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		for (int i = 1; i <= 20; i++)
			Gui.robot.mouseMove(a.x + (b.x - a.x) * i / 20, a.y + (b.y - a.y) * i / 20);
		Gui.robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		// The drop is handled on the event thread, so this waits for the queued events to finish.
		Gui.robot.waitForIdle();
	}

	private void dropOnList(MultipleFileChoiceDisplayPanel panel, File... files) throws Exception {
		JLabel source = dragSource(files);
		// Source and panel must share one visible window so the robot can drag between them.
		JPanel content = new JPanel(new FlowLayout());
		content.add(source);
		content.add(panel);
		Gui.show(content);
		drag(source, Gui.find(panel, JList.class, l -> true));
	}

	@Test
	void droppedFilesAreAddedAsCanonicalPaths() throws Exception {
		File wav = new File(dir, "a.wav");
		// The path goes through sub and back out, so its canonical form is dir/b.aiff. The sub
		// directory is made before the file is created through that path.
		File aiff = new File(dir, "sub/../b.aiff");
		wav.createNewFile();
		new File(dir, "sub").mkdir();
		aiff.createNewFile();
		MultipleFileChoiceDisplayPanel panel = Gui.edt(() -> new MultipleFileChoiceDisplayPanel(button(), button(), button(), button()));
		dropOnList(panel, wav, aiff);
		// The drop is completed asynchronously, so the test polls until both entries appear.
		Gui.waitFor(() -> panel.getList().length == 2);
		assertEquals(Arrays.asList(wav.getCanonicalPath(), aiff.getCanonicalPath()), Arrays.asList(panel.getList()));
	}

	@Test
	void aDropWithTypesNotAllowedShowsOneAlertAndAddsTheRest() throws Exception {
		File[] files = { new File(dir, "a.wav"), new File(dir, "b.mp3"), new File(dir, "c.aiff"), new File(dir, "d.txt") };
		MultipleFileChoiceDisplayPanel panel = Gui.edt(() -> new MultipleFileChoiceDisplayPanel(button(), button(), button(), button(), 5));
		panel.allowAcceptedFileType("wav");
		panel.allowAcceptedFileType("aiff");
		dropOnList(panel, files);
		JDialog alert = Gui.window(JDialog.class);
		// Two files are rejected, but a single alert appears. It lists the allowed types in the
		// order they were added.
		assertNotNull(Gui.find(alert, JLabel.class, l -> "Only wav, aiff files are allowed for this operation.".equals(l.getText())));
		Gui.press("OK");
		Gui.waitFor(() -> panel.getList().length == 2);
		Gui.robot.waitForIdle();
		// After OK no dialog stays visible, which shows the drop raised only that one alert.
		for (Window w : Window.getWindows())
			assertFalse(w instanceof JDialog && w.isShowing());
		// Only the wav and aiff files are kept, in drop order and as canonical paths.
		assertEquals(Arrays.asList(files[0].getCanonicalPath(), files[2].getCanonicalPath()), Arrays.asList(panel.getList()));
	}

	@Test
	void doubleClickAddsAFileAndTheButtonsRemoveThem() throws Exception {
		ActionButton remove = button(), removeAll = button(), cancel = button(), action = button();
		MultipleFileChoiceDisplayPanel panel = Gui.edt(() -> new MultipleFileChoiceDisplayPanel(remove, removeAll, cancel, action, 5, 200, 300));
		GeneralizedFileFilter audio = new GeneralizedFileFilter("Audio", "wav");
		panel.setFileFilter(audio);
		Gui.show(panel);
		JList list = Gui.find(panel, JList.class, l -> true);
		// With nothing selected, remove and cancel start disabled.
		assertFalse(remove.isEnabled());
		assertFalse(cancel.isEnabled());

		// A double-click opens a chooser that uses the filter set on the panel.
		Gui.click(list, 2);
		JFileChooser chooser = Gui.find(Gui.window(JDialog.class), JFileChooser.class, c -> true);
		assertSame(audio, chooser.getFileFilter());
		Gui.answerFileChooser(new File(dir, "one.wav").getPath());
		Gui.waitFor(() -> panel.getList().length == 1);

		Gui.click(list, 2);
		// Cancelling the chooser adds nothing. The supplier set next replaces the dialog, so the
		// third double-click adds two.wav directly.
		Gui.answerFileChooser(null);
		File two = new File(dir, "two.wav");
		panel.setMultipleFileChoiceDisplayPanelFileChooser(() -> two);
		Gui.click(list, 2);
		// Entries added this way keep the path exactly as chosen, in the order they were added.
		assertEquals(Arrays.asList(new File(dir, "one.wav").getPath(), two.getPath()), Arrays.asList(panel.getList()));

		Rectangle row = list.getCellBounds(1, 1);
		Point at = list.getLocationOnScreen();
		// Clicks the centre of the second row to select it, which enables remove and cancel.
		Gui.robot.mouseMove(at.x + row.x + row.width / 2, at.y + row.y + row.height / 2);
		Gui.robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		Gui.robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		Gui.robot.waitForIdle();
		assertTrue(remove.isEnabled());
		assertTrue(cancel.isEnabled());
		// Remove deletes only the selected row. With no selection left, both buttons turn disabled
		// again.
		Gui.click(remove);
		assertEquals(Arrays.asList(new File(dir, "one.wav").getPath()), Arrays.asList(panel.getList()));
		assertFalse(remove.isEnabled());
		assertFalse(cancel.isEnabled());
		Gui.click(removeAll);
		assertEquals(0, panel.getList().length);
	}
}
