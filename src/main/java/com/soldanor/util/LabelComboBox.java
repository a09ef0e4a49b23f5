/*
 * Panel pairing a label with an ArrowIconComboBox, side by side or stacked, and passing selection,
 * enabling, sizing and action listeners through to the box. The text constructors add the label
 * and box directly and style the box with orange text on black. The JLabel constructors take the
 * caller's label, and the one with a filename nests label and box inside an ImagePanel drawn with
 * that image. The panel listens to the box's focus and, on Windows, reapplies the same colors on
 * each change. It also holds three threads that step through the colors array to animate the label
 * and box.
 */
package com.soldanor.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class LabelComboBox extends JPanel implements FocusListener {


	Font font = new Font("Arial", Font.PLAIN, 10);
	Color darkSlateGray = new Color(49, 79, 79);
	Color dimGray = new Color(105, 105, 105);
	Color slateGray = new Color(112, 138, 144);
	Color lightSlateGray = new Color(119, 136, 153);
	Color gray = new Color(190, 190, 190);
	Color lightGray = new Color(211, 211, 211);
	/**
	 * Ordered from white to black in eight steps; the animation threads walk it in both
	 * directions.
	 */
	Color[] colors = {Color.white, lightGray, gray, lightSlateGray, slateGray, dimGray, darkSlateGray, Color.black};
	private ArrowIconComboBox box = null;    
	private JLabel label = new JLabel("", JLabel.LEFT);
	/**
	 * Pause in milliseconds between fade steps: eight colors at 50 ms make a fade of about 400 ms.
	 */
	private int fadeSpeed = 50;
	private boolean usingIcon = false;
	
	public LabelComboBox(String text, boolean enabled, String[] items) {
		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
		initComponents(text, enabled, items);
	}
	
	public LabelComboBox(String text, boolean enabled, String[] items, boolean sideBySide) {
		if (sideBySide)
			setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
		else
			setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
		initComponents(text, enabled, items);
		// Centering keeps label and box lined up when they are stacked on the page axis.
		label.setAlignmentX(CENTER_ALIGNMENT);
		box.setAlignmentX(CENTER_ALIGNMENT);
	}

	public LabelComboBox(JLabel label, boolean enabled, String[] items, boolean sideBySide) {
		if (sideBySide)
			setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
		else
			setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
		// Replaces the default label, so the field's initial JLabel is dropped.
		this.label = label;
		label.setAlignmentX(CENTER_ALIGNMENT);
		usingIcon = true;
		initComponents("", enabled, items);
		box.setAlignmentX(CENTER_ALIGNMENT);
		// Not opaque, so whatever lies behind the panel shows through.
		setOpaque(false);
	}

	public LabelComboBox(JLabel label, boolean enabled, String filename, String[] items, boolean sideBySide) {
		if (sideBySide)
			setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
		else
			setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
		this.label = label;
		label.setAlignmentX(CENTER_ALIGNMENT);
		usingIcon = true;
		initComponents(label, enabled, filename, items);
		box.setAlignmentX(CENTER_ALIGNMENT);
	}

	private void initComponents(String text, boolean enabled, String[] items) {
		box = new ArrowIconComboBox(items);
		label.setText(text);

		box.addFocusListener(this);

		box.setBackground(Color.black);
		box.setForeground(Color.orange);
		add(label);
		// A fixed three-pixel gap between label and box.
		add(Box.createRigidArea(new Dimension(3, 0)));
		add(box);
	}

	private void initComponents(JLabel label, boolean enabled, String filename, String[] items) {
		ImagePanel imagePanel = new ImagePanel(filename);
		imagePanel.setLayout(new BoxLayout(imagePanel, BoxLayout.LINE_AXIS));

		box = new ArrowIconComboBox(items);

		box.addFocusListener(this);

		// In this variant the box colors are set only on Windows.
		if (Utils.isOSWindows()) {
			box.setBackground(Color.black);
			box.setForeground(Color.orange);
		}
		imagePanel.add(label);
		imagePanel.add(Box.createRigidArea(new Dimension(3, 0)));
		imagePanel.add(box);

		add(imagePanel);
	}

	/**
	 * Both focus handlers set the same colors, so on Windows the styling stays the same whether or
	 * not the box has focus.
	 */
	public void focusGained(FocusEvent e) {
		if (Utils.isOSWindows()) {
			box.setBackground(Color.black);
			box.setForeground(Color.orange);
		}
	}

	public void focusLost(FocusEvent e) {
		if (Utils.isOSWindows()) {
			box.setBackground(Color.black);
			box.setForeground(Color.orange);
		}
	}
	
	public void addActionListener(ActionListener listener) {
		box.addActionListener(listener);
	}

	public void setInputsDisabled() {
		setInputsEnabled(false);
	}

	public void setInputsEnabled() {
		setInputsEnabled(true);
	}

	private void setInputsEnabled(boolean enabled) {
		box.setEnabled(enabled);
	}	

	public void setLabelMaximumSize(int width, int height) {
		label.setMaximumSize(new Dimension(width, height));
	}

	public void setLabelMinimumSize(int width, int height) {
		label.setMinimumSize(new Dimension(width, height));
	}

	public void setLabelPreferredSize(int width, int height) {
		label.setPreferredSize(new Dimension(width, height));
	}

	public void setBoxMaximumSize(int width, int height) {
		box.setMaximumSize(new Dimension(width, height));
	}

	public void setBoxMinimumSize(int width, int height) {
		box.setMinimumSize(new Dimension(width, height));
	}

	public void setBoxPreferredSize(int width, int height) {
		box.setPreferredSize(new Dimension(width, height));
	}

	public String getValue() {
		// Returns null when nothing is selected, otherwise the selected item cast to String and
		// trimmed, so " Red " becomes "Red".
		return box.getSelectedItem() == null ? null
				: ((String) box.getSelectedItem()).trim();
	}

	public JLabel getLabel() {
		return label;
	}

	public JComboBox getBox() {
		return box;
	}

	public void setItemChosen(String item) {
		box.setSelectedItem(item);
	}

	/**
	 * Pulses the label text from white to black and back without end, sixteen steps of 20 ms each,
	 * about 320 ms per cycle; interruptions during sleep are ignored.
	 */
	private Thread runThread = new Thread(new Runnable() {
		public void run() {
			while (true) {
				for (int i = 0; i < colors.length; i++) {
					label.setForeground(colors[i]);
					try {
						runThread.sleep(20);
					} catch (Exception e) {
					}
				}
				for (int i = colors.length - 1; i >= 0; i--) {
					label.setForeground(colors[i]);
					try {
						runThread.sleep(20);
					} catch (Exception e) {
					}
				}
			}
		}
	});
	/**
	 * Fades the box background from white to black under cyan text, one step every fadeSpeed ms,
	 * then suspends itself; each resume runs one more fade.
	 */
	private Thread fadeInThread = new Thread(new Runnable() {
		public void run() {
			while (true) {
				box.setForeground(java.awt.Color.cyan);
				for (int i = 0; i < colors.length; i++) {
					box.setBackground(colors[i]);
					try {
						fadeInThread.sleep(fadeSpeed);
					} catch (Exception e) {
					}
				}
				fadeInThread.suspend();
			}
		}
	});
	/**
	 * Mirror of the fade-in: black to white under black text, then suspends until resumed.
	 */
	private Thread fadeOutThread = new Thread(new Runnable() {
		public void run() {
			while (true) {
				box.setForeground(java.awt.Color.black);
				for (int i = colors.length - 1; i >= 0; i--) {
					box.setBackground(colors[i]);
					try {
						fadeOutThread.sleep(fadeSpeed);
					} catch (Exception e) {
					}
				}
				fadeOutThread.suspend();
			}
		}
	});
}
