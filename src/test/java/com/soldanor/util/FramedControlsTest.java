/*
 * Eight 5×5 images of distinct colours form the frame of each control, and the pixel checks read
 * the screen to tell which image sits at each corner and side. The typing tests click into the
 * inner field, type with the robot, and read the result back through getValue. Each field's limit
 * is tested both at the default reached by 298 characters plus typing and at a limit set by the
 * test.
 */
package com.soldanor.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.MaskFormatter;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The framed panel and the label, fields and area built on it. */
class FramedControlsTest {
	@TempDir
	File dir;

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	/**
	 * The colours follow the order of the constructor's image arguments: top-left, top-right,
	 * bottom-left and bottom-right corners, then the left, right, top and bottom sides.
	 */
	static final Color[] FRAME = { Color.red, Color.green, Color.blue, Color.yellow, Color.cyan, Color.magenta,
			Color.orange, Color.pink };
	String[] paths = new String[8];
	int told;

	@BeforeEach
	void frameImages() throws Exception {
		for (int i = 0; i < 8; i++)
			paths[i] = Gui.png(dir, i + ".png", FRAME[i], 5, 5);
	}

	@Test
	void panelShowsTheComponentInsideTheFrameOfEightImages() throws Exception {
		JLabel content = new JLabel("inside");
		BackgroundWithLineBordersPanel panel = Gui.edt(() -> new BackgroundWithLineBordersPanel(paths[0], paths[1],
				paths[2], paths[3], paths[4], paths[5], paths[6], paths[7], Color.white, content));
		Gui.run(() -> panel.setPreferredSize(200, 40));
		Gui.run(() -> panel.setMaximumSize(200, 40));
		// A preferred size of 200×40 is reported as 210×51: 200 + 10 wide and 40 + 11 high, so the
		// frame adds those amounts.
		assertEquals(new Dimension(210, 51), panel.getPreferredSize());
		Gui.show(panel);
		assertTrue(content.isShowing());
		// x = 1 and x = 208 lie inside the 5-pixel edges of the 210-pixel width, and y = 47 and y
		// = 49 lie inside the bottom 5 rows of the 51-pixel height.
		Gui.assertPixel(panel, 1, 1, FRAME[0]); // top left
		Gui.assertPixel(panel, 208, 1, FRAME[1]); // top right
		Gui.assertPixel(panel, 1, 49, FRAME[2]); // bottom left
		Gui.assertPixel(panel, 208, 49, FRAME[3]); // bottom right
		Gui.assertPixel(panel, 1, 25, FRAME[4]); // left side
		Gui.assertPixel(panel, 208, 25, FRAME[5]); // right side
		Gui.assertPixel(panel, 100, 1, FRAME[6]); // top
		Gui.assertPixel(panel, 100, 47, FRAME[7]); // bottom

		// Built without content, this panel shows a component that is added afterwards through
		// addToContentPanel.
		BackgroundWithLineBordersPanel later = Gui.edt(() -> new BackgroundWithLineBordersPanel(paths[0], paths[1],
				paths[2], paths[3], paths[4], paths[5], paths[6], paths[7], Color.white));
		JLabel added = new JLabel("added");
		Gui.run(() -> later.addToContentPanel(added));
		Gui.show(later);
		assertTrue(added.isShowing());
	}

	@Test
	void labelHoldsItsValue() throws Exception {
		CustomLabel label = Gui.edt(() -> new CustomLabel(paths[0], paths[1], paths[2], paths[3], paths[4], paths[5],
				paths[6], paths[7], Color.white));
		Gui.run(() -> label.setValue("5.1"));
		Gui.run(() -> label.setPrefSize(60, 20));
		Gui.show(label);
		assertEquals("5.1", label.getValue());
		// setPrefSize(60, 20) gives 70×31, the same +10 and +11 as the framed panel.
		assertEquals(new Dimension(70, 31), label.getPreferredSize());
		Gui.run(label::setInputsDisabled);
		assertFalse(label.areInputsEnabled());
	}

	@Test
	void textFieldKeepsTypedTextToItsLimit() throws Exception {
		CustomTextField field = Gui.edt(() -> new CustomTextField(paths[0], paths[1], paths[2], paths[3], paths[4],
				paths[5], paths[6], paths[7], Color.white));
		field.addActionListener(e -> told++);
		Gui.show(field);
		JTextField inner = field.getTextField();
		// The click gives the inner field focus, so the robot's keys reach it.
		Gui.click(inner);
		// Enter fires the action listener once, and the newline does not become part of the value.
		Gui.type("take1\n");
		assertEquals("take1", field.getValue());
		assertEquals(1, told);

		// 298 characters plus the typed "bcd" keep only "bc", a total of 300.
		Gui.run(() -> field.setValue("a".repeat(298)));
		Gui.type("bcd");
		assertEquals("a".repeat(298) + "bc", field.getValue());

		// With a limit of 4, typing "abcdef" keeps "abcd".
		Gui.run(() -> field.setMaxCharacterLimit(4));
		Gui.run(() -> field.setValue(""));
		Gui.type("abcdef");
		assertEquals("abcd", field.getValue());

		Gui.run(() -> field.setEditable(false));
		Gui.type("x");
		assertEquals("abcd", field.getValue());
		Gui.run(field::setInputsDisabled);
		assertFalse(inner.isEnabled());
	}

	@Test
	void textAreaKeepsMultiLineTextToItsLimit() throws Exception {
		CustomTextArea area = Gui.edt(() -> new CustomTextArea(paths[0], paths[1], paths[2], paths[3], paths[4],
				paths[5], paths[6], paths[7], Color.white));
		// The listener counts typed keys: "one\ntwo" is 3 + 1 + 3 = 7 keys, so Enter also reaches
		// the listener.
		area.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyTyped(java.awt.event.KeyEvent e) {
				told++;
			}
		});
		Gui.run(() -> area.setPrefSize(200, 80));
		Gui.show(area);
		JTextPane pane = area.getTextArea();
		Gui.click(pane);
		Gui.type("one\ntwo");
		assertEquals("one\ntwo", area.getValue());
		assertEquals(7, told);

		Gui.run(() -> area.setValue("a".repeat(298)));
		Gui.type("bcd");
		assertEquals("a".repeat(298) + "bc", area.getValue());

		Gui.run(() -> area.setMaxCharacterLimit(5));
		Gui.run(() -> area.setValue(""));
		// The newline counts toward the limit: "ab\ncd" is exactly 5 characters.
		Gui.type("ab\ncdef");
		assertEquals("ab\ncd", area.getValue());

		Gui.run(() -> area.setEditable(false));
		Gui.type("x");
		assertEquals("ab\ncd", area.getValue());
		Gui.run(area::setInputsDisabled);
		assertFalse(area.areInputsEnabled());
	}

	@Test
	void timecodeFieldTakesInputThroughItsMask() throws Exception {
		CustomFormattedTextField field = Gui.edt(() -> new CustomFormattedTextField(paths[0], paths[1], paths[2],
				paths[3], paths[4], paths[5], paths[6], paths[7], Color.white));
		field.addActionListener(e -> told++);
		Gui.show(field);
		// Before any input the field shows the mask, filled with zeros.
		assertEquals("00:00:00:00", field.getValue());
		Gui.click(field.getTextField());
		Gui.run(() -> field.getTextField().setCaretPosition(0));
		// The "x" is rejected. The eight digits fill the slots between the colons, and the ninth
		// digit, 5, has no slot left.
		Gui.type("01x0203045\n");
		assertEquals("01:02:03:04", field.getValue());
		assertEquals(1, told);
		Gui.run(() -> field.setValue("10:00:00:00"));
		assertEquals("10:00:00:00", field.getValue());

		// a formatter set later is the one the field types through
		MaskFormatter reel = new MaskFormatter("##-##");
		// Placeholder '0' fills the slots that have not been typed yet, as the timecode mask does.
		reel.setPlaceholderCharacter('0');
		Gui.run(() -> field.setFormatter(reel));
		Gui.run(() -> field.getTextField().setCaretPosition(0));
		// "1234" fills the two pairs round the dash, giving "12-34".
		Gui.type("1234\n");
		assertEquals("12-34", field.getValue());
		Gui.run(field::setInputsDisabled);
		assertFalse(field.areInputsEnabled());
	}
}
