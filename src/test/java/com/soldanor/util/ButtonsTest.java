/*
 * Checks the image buttons with real mouse input. Each test builds its widgets on the event
 * thread, shows them in a frame and clicks or presses their label with the robot. It then reads
 * the label's icon description to tell which of the three images is showing. JUnit makes a fresh
 * instance for each test, so the told counter adds up listener calls within one test only. Before
 * each test the images are drawn into a fresh temporary directory, and every window is closed
 * after it.
 */
package com.soldanor.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The image push button, the image checkbox and the one-of-many group. */
class ButtonsTest {
	@TempDir
	File dir;

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	/**
	 * Each path is a 24×24 image of one solid colour, so the icon's description names the button
	 * state being drawn.
	 */
	String disabled, up, down;
	/**
	 * The first test's two listeners add 1 and 10, so a total of 11 shows that each of them ran
	 * exactly once.
	 */
	int told;

	@BeforeEach
	void images() throws Exception {
		disabled = Gui.png(dir, "disabled.png", Color.gray, 24, 24);
		up = Gui.png(dir, "up.png", Color.green, 24, 24);
		down = Gui.png(dir, "down.png", Color.red, 24, 24);
	}

	/**
	 * An ImageIcon built from a file name takes that name as its description, so this returns the
	 * path of the image the label shows.
	 */
	private static String shown(JLabel label) {
		return ((ImageIcon) label.getIcon()).getDescription();
	}

	@Test
	void actionButtonShowsItsImagesAndTellsEveryListener() throws Exception {
		ActionButton button = Gui.edt(() -> new ActionButton(disabled, up, down));
		button.addActionListener(e -> told++);
		button.addActionListener(e -> told += 10);
		Gui.show(button);
		// The first JLabel inside the button is treated as the image the user clicks.
		JLabel label = Gui.find(button, JLabel.class, l -> true);
		assertEquals(up, shown(label));

		Point p = Gui.center(label);
		Gui.robot.mouseMove(p.x, p.y);
		// The button is held down without a release, so the down image must show while the press
		// lasts.
		Gui.robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		Gui.robot.waitForIdle();
		assertEquals(down, shown(label));
		Gui.robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		Gui.robot.waitForIdle();
		assertEquals(up, shown(label));
		// One press and release inside the image gives 1 + 10 = 11.
		assertEquals(11, told);

		// released after leaving the image: no action
		Gui.robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		// Moving 200 pixels right and down leaves the 24×24 image before the release.
		Gui.robot.mouseMove(p.x + 200, p.y + 200);
		Gui.robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		Gui.robot.waitForIdle();
		assertEquals(up, shown(label));
		assertEquals(11, told);

		// Once disabled, the disabled image shows, and a click changes neither the icon nor the
		// count.
		Gui.run(() -> button.setEnabled(false));
		assertEquals(disabled, shown(label));
		Gui.click(label);
		assertEquals(disabled, shown(label));
		assertEquals(11, told);
	}

	@Test
	void checkboxTogglesOnClickAndIgnoresClicksWhenDisabled() throws Exception {
		CustomCheckbox box = Gui.edt(() -> new CustomCheckbox(disabled, up, down));
		box.addActionListener(e -> told++);
		Gui.show(box);
		JLabel label = box.getLabel();
		// The first click selects the box, shows the down image and tells the listener once; the
		// second click reverses all three.
		Gui.click(label);
		assertTrue(box.isSelected());
		assertEquals(down, shown(label));
		assertEquals(1, told);
		Gui.click(label);
		assertFalse(box.isSelected());
		assertEquals(up, shown(label));
		assertEquals(2, told);

		// A disabled box ignores clicks: it stays unselected and the count stays at 2.
		Gui.run(() -> box.setEnabled(false));
		assertEquals(disabled, shown(label));
		Gui.click(label);
		assertFalse(box.isSelected());
		assertEquals(2, told);

		// setEnabling and setState change the icon and tell no one; setSelected tells the listeners
		Gui.run(() -> box.setEnabling(true));
		Gui.run(() -> box.setState(true));
		assertEquals(down, shown(label));
		assertEquals(2, told);
		Gui.run(() -> box.setSelected(false));
		assertEquals(up, shown(label));
		assertEquals(3, told);
	}

	@Test
	void groupKeepsExactlyOneBoxChecked() throws Exception {
		CustomCheckboxGroup group = new CustomCheckboxGroup();
		// Two group boxes and one plain checkbox join the group. The first box added is checked
		// before any click.
		CustomCheckbox[] boxes = Gui.edt(() -> new CustomCheckbox[] { new CustomGroupCheckbox(disabled, up, down),
				new CustomGroupCheckbox(disabled, up, down), new CustomCheckbox(disabled, up, down) });
		JPanel row = new JPanel(new FlowLayout());
		for (CustomCheckbox box : boxes) {
			group.addToGroup(box);
			row.add(box);
		}
		Gui.show(row);
		assertTrue(boxes[0].isSelected());
		assertFalse(boxes[1].isSelected());

		// Checking the second box unchecks the first, so only one box in the group is ever
		// checked.
		Gui.click(boxes[1].getLabel());
		assertFalse(boxes[0].isSelected());
		assertTrue(boxes[1].isSelected());

		// a checked group box stays checked when clicked
		Gui.click(boxes[1].getLabel());
		assertTrue(boxes[1].isSelected());
		assertEquals(down, shown(boxes[1].getLabel()));

		// The plain checkbox also takes the check from a group box, and the unchecked group box
		// goes back to its up image.
		Gui.click(boxes[2].getLabel());
		assertTrue(boxes[2].isSelected());
		assertFalse(boxes[1].isSelected());
		assertEquals(up, shown(boxes[1].getLabel()));

		// A setSelected call from code keeps the same one-checked rule as a click.
		Gui.run(() -> boxes[0].setSelected(true));
		assertFalse(boxes[2].isSelected());
	}
}
