/*
 * Panel that paints an image loaded through Utils behind its children, which it stacks top to
 * bottom.
 */
package com.soldanor.util;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class ImagePanel extends JPanel {

	private Image image = null;
	
	public ImagePanel(String filename) {
		setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
		image = Utils.loadImage(filename, this);
	}
        
        @Override
	public void paintComponent(Graphics g){
		// With no loaded image nothing is painted.
		if (image != null)
			Utils.paintJComponent(this, g, image);
	}
}
