package com.soldanor.util;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <p>
 * The <code>ActionButton</code> class is a button that
 * contains and displays a {@link JLabel} via the 
 * {@link #add} method
 * </p>
 * 
 * 
 */
public class ActionButton extends JPanel implements MouseListener {
	/** Image to be displayed when the button is disabled. */
	private ImageIcon disabledIcon = null;
	/** Image to be displayed when the button in not being pushed. */
	private ImageIcon upIcon = null;
	/** Image to be displayed when the button is being pushed. */
	private ImageIcon downIcon = null;
	/** The JLabel that is used to display the images. */
	private JLabel label = null;
	/** Boolean to indicate the button state, <code>true</code> means pushed. */
	private boolean state = false;
	/** Indicates enabled state of this control. */
	private boolean enabled = true;
	/** Places to send messages (<i>listeners</i>). */
	private Vector listeners = new Vector();
	/** Indicates whether the mouse is inside this control. */
	private boolean isMouseInside = false;

	/** Default constructor for extensions of this class. */
	public ActionButton() {
	}

	/**
	 * Constructor for a non-extended class. Constructs an <code>ActionButton</code>
	 * with the built-in {@link JLabel}.
	 * 
	 * @param disabledPath Filepath of image to show when disabled.
	 * @param upPath Filepath of image to show when not being pushed.
	 * @param downPath Filepath of image to show when being pushed.
	 */
	public ActionButton(String disabledPath, String upPath, String downPath) {
		// Only the image constructors create the label, so setEnabled and the mouse handlers need
		// one of them to have run.
		disabledIcon = new ImageIcon(disabledPath);
		upIcon = new ImageIcon(upPath);
		downIcon = new ImageIcon(downPath);
		label = new JLabel(upIcon);
		setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		add(label);
		// Mouse events are taken from the label, not the panel, so only presses on the image
		// count.
		label.addMouseListener(this);
		setOpaque(false);
	}

	public ActionButton(URL disabledPath, URL upPath, URL downPath) {
		disabledIcon = new ImageIcon(disabledPath);
		upIcon = new ImageIcon(upPath);
		downIcon = new ImageIcon(downPath);
		label = new JLabel(upIcon);
		setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		add(label);
		label.addMouseListener(this);
		setOpaque(false);
	}

	public void setEnabled(boolean isenabled) {
		enabled = isenabled;
		if (!enabled)
			label.setIcon(disabledIcon);
		else {
			label.setIcon(upIcon);
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void mouseClicked(MouseEvent me) {
	}

	/**
	 * Pressing while disabled changes nothing, so the release below also does nothing.
	 */
	public void mousePressed(MouseEvent me) {
		if (!isEnabled())
			return;
		isMouseInside = true;
		label.setIcon(downIcon);
	}

	public void mouseReleased(MouseEvent me) {
		if (!isEnabled())
			return;
		// The up icon is restored on every enabled release, even when the pointer has left the
		// label.
		label.setIcon(upIcon);
		// Only fires if the pointer is still over the label; leaving clears the flag and
		// re-entering sets it again.
		if (isMouseInside) {
			alertAction();
		}
	}

	public void mouseEntered(MouseEvent me) {
		isMouseInside = true;
	}

	public void mouseExited(MouseEvent me) {
		isMouseInside = false;
	}

	/**
	 * Adds an {@link ActionListener} to the {@link Vector} of listeners.
	 * 
	 * @param listener {@link ActionListener} object to be added to the {@link Vector} of listeners.
	 */
	public void addActionListener(ActionListener listener) {
		listeners.add(listener);
	}

	/**
	 * Crawls through the listeners -- the {@link ActionListener}'s that are in this
	 * object's {@link Vector} -- calling their {@link ActionListener#actionPerformed}
	 * method.
	 */
	private void alertAction() {
		if (!isEnabled())
			return;
		// Listeners receive a null event, so they must not read it.
		for (int i = 0; i < listeners.size(); i++) {
			((ActionListener) listeners.elementAt(i)).actionPerformed(null);
		}
	}

}
