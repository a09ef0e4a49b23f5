package com.soldanor.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>
 * Handles a group of CustomCheckboxes, ensuring that only one checkbox is
 * checked at any given a time.
 * </p>
 * 
 * 
 */
public class CustomCheckboxGroup {
	private CustomCheckbox previouslySelectedBox = null;
	private CustomCheckbox selectedbox = null;

	private Vector checkboxes = new Vector();

	public CustomCheckboxGroup() {
	}

	public void addToGroup(final CustomCheckbox box) {
		// The first box added becomes both the previous and the selected box.
		if (previouslySelectedBox==null){
			previouslySelectedBox = box;
		}
		if (selectedbox==null){
			selectedbox = box;
			// This notification reaches no group listener, since this box's listener is attached
			// below.
			selectedbox.setSelected(true);
		}
		checkboxes.addElement(box);
		box.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent ae) {
				// Uncheck notifications are ignored, so selectedbox keeps pointing at a box the
				// user unchecked.
				if (box.isSelected()) {
					if (selectedbox!=null){
						previouslySelectedBox = selectedbox;
					}
					selectedbox = box;
					manageBoxes(selectedbox);
				}
			}
		});
	}

	/** Unchecks the previously selected box unless it is the newly selected one. */
	private void manageBoxes(final CustomCheckbox selectedbox) {
		this.selectedbox = selectedbox;
		Enumeration enumeration = checkboxes.elements();
		while (enumeration.hasMoreElements()) {
			CustomCheckbox checkbox = (CustomCheckbox) enumeration
					.nextElement();
			// Only the previous box is unchecked; its notification is ignored above because it
			// reports unchecked.
			if (checkbox==previouslySelectedBox
					&& checkbox!=this.selectedbox) {
				checkbox.setSelected(false);
			}
		}
	}

}
