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
 * The <code>CustomCheckbox</code> class is a checkbox with a custom image
 * that contains and displays a {@link JLabel} via the 
 * {@link #add} method. When disabled, it can display a disabled image.
 * </p>
 * 
 * 
 */

public class CustomCheckbox extends JPanel implements MouseListener {
	private ImageIcon disabledIcon = null;

	protected ImageIcon offIcon = null;
	
	protected ImageIcon onIcon = null;

	protected JLabel label = null;

	protected boolean state = false;

	private boolean enabled = true;
	
	private Vector<ActionListener> listeners = new Vector<ActionListener>();
	
	protected boolean isMouseInside = false;

	public CustomCheckbox() {
	}

	/**
	 * Constructor
	 * @param disabledPath Icon image to display in the check box when it is not enabled
	 * @param offPath Icon image to display in the check box when it's not checked
	 * @param onPath Icon image to display in the check box when it's checked
	 */
	public CustomCheckbox(final String disabledPath, final String offPath, final String onPath) {
		// A null path leaves that icon null, so the label shows no image in that state.
		disabledIcon =(disabledPath != null) ? new ImageIcon(disabledPath) : null;
		offIcon = (offPath != null) ? new ImageIcon(offPath) : null;;
		onIcon = (onPath != null) ? new ImageIcon(onPath) : null;;
		label = new JLabel(offIcon);
		setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		add(label);
		label.addMouseListener(this);
		setOpaque(false);
	}

	/**
	 * Constructor
	 * @param disabledPath Icon image to display in the check box when it is not enabled
	 * @param offPath Icon image to display in the check box when it's not checked
	 * @param onPath Icon image to display in the check box when it's checked
	 */
	public CustomCheckbox(final URL disabledPath, final URL offPath, final URL onPath ) {
		disabledIcon = (disabledPath != null) ? new ImageIcon(disabledPath) : null;
		offIcon = (offPath != null) ? new ImageIcon(offPath) : null;;
		onIcon = (onPath != null) ? new ImageIcon(onPath) : null;;
		label = new JLabel(offIcon);
		setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		add(label);
		label.addMouseListener(this);
		setOpaque(false);
	}

	/**
	 * Invert the checked state of the checkbox.
	 */
	private void toggle() {
		if (!isEnabled())
			return;
		if (!state) { //not selected
			state = true;
			label.setIcon(onIcon);
		}else {
			state = false;
			label.setIcon(offIcon);
		}
		// Listeners are told after state and icon change, so isSelected already returns the new
		// value.
		alertAction();
	}
	
	/**
	 * Enable/disable the checkbox using the given state.
	 * @param isenabled Flag indicating whether the checkbox should be enabled or disabled
	 */
	public void setEnabled(final boolean isenabled) {
		// Unlike setEnabling, this notifies listeners; that happens only when enabling, since
		// alertAction returns while disabled.
		enabled = isenabled;
		if (!enabled){
			label.setIcon(disabledIcon);
		}else if (state){
			label.setIcon(onIcon);
		} else {
			label.setIcon(offIcon);;
		}
		alertAction();
	}

	/**
	 * Indicates whether the checkbox is enabled or disabled
	 * @return enabled Flag indicating whether the checkbox is enabled or disabled
	 */
	public boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * Turn the icon on or off depending on the state of the input flag.
	 * @param isselected Flag indicating whether the checkbox is checked or not
	 */
	public void setState(final boolean isselected){
		// Shows the on or off icon regardless of the enabled state and notifies no one.
		state = isselected;
		if (state){
			label.setIcon(onIcon);
		} else {
			label.setIcon(offIcon);
		}
	}

	/**
	 * Set the enabling for the checkbox, and update the icon being displayed 
	 * to match this state.
	 * @param isenabled Flag indicating whether the checkbox should be enabled or disabled
	 */
	public void setEnabling(final boolean isenabled){
		// Same icon handling as setEnabled but without notifying listeners.
		enabled = isenabled;
		if (enabled){
			setState(state);
		} else {
			label.setIcon(disabledIcon);
		}
	}
	
	/**
	 * Set the checked state of the checkbox.
	 * @param selected Flag indicating whether the checkbox is cheked or not
	 */
	public void setSelected(final boolean selected){
		// Notifies listeners even if the state is unchanged; a group listener reacts when the box
		// ends up checked.
		setState(selected);
		alertAction();
	}
	
	/**
	 * Indicates whether the checkbox is checked or not.
	 * @return boolean flag indicating whether the checkbox is checked or not.
	 */
	public boolean isSelected(){
		return state;
	}
	
	public void mouseClicked(final MouseEvent me) {
	}

	public void mousePressed(final MouseEvent me) {
		// A press always counts as inside; a release after dragging off the label does not toggle.
		isMouseInside = true;
	}

	public void mouseReleased(final MouseEvent me) {
		if (isEnabled() && isMouseInside) {
			toggle();
		}
	}

	public void mouseEntered(final MouseEvent me) {
		isMouseInside = true;
	}

	public void mouseExited(final MouseEvent me) {
		isMouseInside = false;
	}

	/**
	 * Add the given listeners to the vector of objects to notify.
	 * @param listener - Listeners to notify when the CustomCheckBox's state changes.
	 */
	public void addActionListener(final ActionListener listener) {
		listeners.add(listener);
	}

	/**
	 * A method that is called when the state of the checkbox changes.
	 * It dispatches the ActionPerformed message to all attached {@link ActionListener}s.
	 */
	protected void alertAction() {
		// A disabled box notifies no one. Listeners receive a null event.
		if (!isEnabled())
			return;
		for (int i = 0; i < listeners.size(); i++) {
			listeners.elementAt(i).actionPerformed(null);
		}
	}

	/**
	 * Public accessor to returning the JLabel used to display images.
	 * @return label - The JLabel who's icon images are updated when the button is toggled.
	 */
	public JLabel getLabel(){
		return label;
	}
}
