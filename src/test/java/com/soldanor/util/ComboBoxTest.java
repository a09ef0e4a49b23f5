/*
 * Checks LabelComboBox and the Utils helpers that reload a combo box. Boxes are built and changed
 * on the event thread and read back item by item through items(). The listener records the value
 * the box holds at each action, so told lists the reported choices in order. One case loads its
 * choices from a properties file written into the temporary directory.
 */
package com.soldanor.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The labelled combo box and the helpers that reload a combo box. */
class ComboBoxTest {
	@TempDir
	File dir;

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	List<String> told = new ArrayList<>();

	/**
	 * Reads the items by index into a list, so the whole contents can be compared with one
	 * assertion.
	 */
	private static List<Object> items(JComboBox box) {
		List<Object> items = new ArrayList<>();
		for (int i = 0; i < box.getItemCount(); i++)
			items.add(box.getItemAt(i));
		return items;
	}

	@Test
	void labelComboBoxListsItsItemsAndReportsTheChoice() throws Exception {
		LabelComboBox rates = Gui.edt(Utils::getNewInstanceOfFrameRateLabelComboBox);
		rates.addActionListener(e -> told.add(rates.getValue()));
		Gui.show(rates);
		// The frame-rate box lists exactly Utils.FRAMERATELIST, in that order.
		assertEquals(Arrays.asList((Object[]) Utils.FRAMERATELIST), items(rates.getBox()));
		// Choosing from code fires the action listeners once, so told holds only that value.
		Gui.run(() -> rates.setItemChosen(Utils.FR_2997D));
		assertEquals(Arrays.asList(Utils.FR_2997D), told);
		Gui.run(rates::setInputsDisabled);
		assertFalse(rates.getBox().isEnabled());

		File props = new File(dir, "norm.properties");
		// The order entry has uneven spaces round its commas. The box still shows "-31", "-27",
		// "-20", so each entry is trimmed and file order is kept.
		Files.writeString(props.toPath(), "order=-31, -27 ,-20\n");
		LabelComboBox norm = Gui.edt(() -> Utils.getNewInstanceOfDialogNormalizationLabelComboBox(props.getPath()));
		assertEquals(Arrays.asList("-31", "-27", "-20"), items(norm.getBox()));

		// With this constructor the given string becomes the label text, and the padded first item
		// " 24 " is read back as "24".
		LabelComboBox padded = Gui.edt(() -> new LabelComboBox("Rate", true, new String[] { " 24 ", "25" }));
		assertEquals("Rate", padded.getLabel().getText());
		assertEquals("24", padded.getValue());
	}

	@Test
	void imageBackedComboBoxPaintsItsImageBehind() throws Exception {
		String image = Gui.png(dir, "back.png", Color.magenta, 8, 8);
		LabelComboBox box = Gui.edt(() -> new LabelComboBox(new JLabel("Mode"), true, image, new String[] { "A", "B" }, true));
		Gui.run(() -> box.setLabelPreferredSize(60, 30));
		Gui.show(box);
		// Pixel (1,1) shows the image's magenta, so the image is painted from the box's top-left
		// corner, behind the combo box.
		Gui.assertPixel(box, 1, 1, Color.magenta);
		Gui.run(() -> box.setItemChosen("B"));
		assertEquals("B", box.getValue());
	}

	@Test
	void reloadsReplaceTheItemsAndSkipNulls() throws Exception {
		JComboBox box = Gui.edt(() -> new JComboBox(new String[] { "a", "b" }));
		Gui.run(() -> box.setSelectedItem("b"));
		// The null is skipped, so two items remain. The earlier choice "b" stays selected because
		// the new list holds it.
		Gui.run(() -> Utils.reloadComboBoxList(box, new String[] { "c", null, "b" }));
		assertEquals(Arrays.asList("c", "b"), items(box));
		assertEquals("b", box.getSelectedItem());

		Gui.run(() -> Utils.reloadComboBoxList(box, Arrays.asList("x", null, "y")));
		assertEquals(Arrays.asList("x", "y"), items(box));

		String red = Gui.png(dir, "red.png", Color.red, 4, 4);
		String blue = Gui.png(dir, "blue.png", Color.blue, 4, 4);
		// Each path becomes an ImageIcon whose description is that path. The null is dropped, so
		// the blue image moves to index 1.
		Gui.run(() -> Utils.reloadComboBoxListWithImageLabels(box, new String[] { red, null, blue }));
		assertEquals(2, box.getItemCount());
		assertEquals(blue, ((ImageIcon) box.getItemAt(1)).getDescription());

		IDImageIcon[] icons = { new IDImageIcon(red, "R"), null, new IDImageIcon(blue, "B") };
		Gui.run(() -> Utils.reloadComboBoxListWithImageIDLabels(box, icons));
		Gui.show(box);
		assertEquals(2, box.getItemCount());
		// A width of 4 shows that the image file was loaded. The icon's ID then tells which image
		// was chosen.
		assertEquals(4, ((IDImageIcon) box.getItemAt(0)).getIconWidth());
		Gui.run(() -> box.setSelectedIndex(1));
		assertEquals("B", ((IDImageIcon) box.getSelectedItem()).getID());
	}
}
