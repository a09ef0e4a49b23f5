package com.soldanor.util;

import java.awt.event.MouseEvent;
import java.net.URL;

/**
 * <p>
 * The <code>CustomGroupCheckbox</code> class is a checkbox with a custom image
 * that contains and displays a {@link JLabel} via the 
 * {@link #add} method. When disabled, it can display a disabled image.
 * 
 * A {@link CustomCheckboxGroup} container can be used to hold 2 or more of
 * these CustomGroupCheckbox objects.  THe container then ensures that only 1
 * at a time will be checked.  Since only 1 box will be checked at a time, the
 * checking of a single one will be disregarded.  The only way a checked
 * CustomGroupCheckbox will be unchecked is if one of its group of boxes gets
 * checked.
 * </p>
 * 
 * 
 */

public class CustomGroupCheckbox extends CustomCheckbox {
	
	public CustomGroupCheckbox() {
		
	}

	/**
	 * Constructor
	 * @param disabledPath Icon image to display in the check box when it is not enabled
	 * @param offPath Icon image to display in the check box when it's not checked
	 * @param onPath Icon image to display in the check box when it's checked
	 */
	public CustomGroupCheckbox (String disabledPath, String offPath, String onPath) {
		super (disabledPath, offPath, onPath);
	}

	/**
	 * Constructor
	 * @param disabledPath Icon image to display in the check box when it is not enabled
	 * @param offPath Icon image to display in the check box when it's not checked
	 * @param onPath Icon image to display in the check box when it's checked
	 */
	public CustomGroupCheckbox (URL disabledPath, URL offPath, URL onPath ) {
		super (disabledPath, offPath, onPath);
	}
	
	/**
	 * Significantly different from superclass's method.  For this box to be
	 * unchecked, one of the group boxes must be checked.
	 */
	private void toggle() {
		if (!isEnabled())
			return;
		// Returns when already checked, so a click can only check the box; unchecking is left to
		// the group.
		if (isSelected())
			return;
		if (!state) { //not selected
			state = true;
			label.setIcon(onIcon);
		}else {
			state = false;
			label.setIcon(offIcon);
		}
		alertAction();
	}

	public void mouseClicked(MouseEvent me) {
	}
	
	public void mouseReleased(MouseEvent me) {
		// Repeats the checks in toggle; a checked box ignores clicks.
		if (isEnabled() && !isSelected() && isMouseInside)
			toggle();
	}

}
