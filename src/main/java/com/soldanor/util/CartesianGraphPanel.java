/*
 * Double-buffered drawing panel driven by a background thread that start() launches. The thread
 * waits until the frame is visible and creates an offscreen image of the configured size. After a
 * pause it calls paintGraph every 3.5 seconds, which fills the background, draws two axis lines
 * and calls repaint. paint and update only copy the offscreen image to the screen, and do nothing
 * until both the image and its Graphics exist.
 */
package com.soldanor.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * <p>
 * The <code>CartesianGraphPanel</code> class is a double buffered panel
 * that paints a cartesian graph
 * </p>
 * 
 * 
 */
public class CartesianGraphPanel extends JPanel implements Runnable {
	private Graphics og = null;
	private Image offscreen = null;
	/**
	 * paintGraph draws its axes at fixed coordinates that lie inside this default 600 by 450 area.
	 */
	private int height = 450;
	private int width = 600;
	private int x = 0;
	private int y = 0;
	private Thread animator = null;
	private Graphics g = null;
	private Graphics2D g2 = null;
	private Font font = new Font("Arial", Font.PLAIN, 10);
	private Color bgColor = new Color(172, 203, 232);
	private Color fgColor = Color.black;
	private JFrame frame = null;
	public void setBgColor (Color bgColor){
		this.bgColor = bgColor;
	}
	public void setFgColor (Color fgColor){
		this.fgColor = fgColor;
	}

	public CartesianGraphPanel(JFrame frame) {
		this.frame = frame;
		setWidthAndHeight();
	}

	public CartesianGraphPanel(JFrame frame, Color bgColor) {
		this.frame = frame;
		this.bgColor = bgColor;
		setWidthAndHeight();
	}

	public void init() {
		offscreen = createImage(width, height);
		og = offscreen.getGraphics();
		g2 = (Graphics2D) og;
	}

	public void setWidthAndHeight() {
		setPreferredSize(new Dimension(width, height));
		setMinimumSize(new Dimension(width, height));
		setMaximumSize(new Dimension(width, height));
	}

	public void setWidthAndHeight(int width, int height) {
		this.width = width;
		this.height = height;
		setWidthAndHeight();
	}

	/*
	 * Override update to not erase the background before repainting.
	 */
	public void update(Graphics g) {
		if (offscreen != null && og != null) {
			paint(g);
		}
	}

	public void paint(Graphics g) {
		// Draw the offscreen image at (0,0) to the graphics object
		if (offscreen != null && og != null) {
			g.drawImage(offscreen, 0, 0, null);

		}
	}

	public void run() {
		// createImage returns null while the component is not displayable, so the thread polls
		// every 100 ms until the frame is shown.
		while (!frame.isVisible()) {
			try {
				Thread.sleep(100);
			} catch (Exception e) {
			}
		}
		init();
		setWidthAndHeight(width, height);
		boolean wait = true;
		while (wait) {
			if (offscreen != null && og != null) {
				paintBG();
				repaint();
				wait = false;
			} else {
				offscreen = createImage(width, height);
				if (offscreen != null) {
					og = offscreen.getGraphics();
					paintGraph();
				}
			}
		}
		try {
			// A 5 second pause follows the first background fill, before the 3.5 second redraw
			// loop begins.
			Thread.sleep(5000);
		} catch (Exception e) {
		}
		while (true) {
			paintGraph();
			try {
				Thread.sleep(3500);
			} catch (Exception e) {
			}
		}
	}

	private void paintBG() {
		og.setColor(bgColor);
		og.setFont(font);
		// This fills the component's current size, not width and height, so the fill can differ
		// from the offscreen image's size.
		og.fillRect(0,0, this.getWidth(), this.getHeight());

	}

	public void start() {
		animator = new Thread(this, "grapher");
		animator.start();
	}

	public void paintGraph() {
		if (offscreen == null || og == null || g2 == null)
			return;
		paintBG();
		og.setColor (fgColor);
		og.drawLine(50,400,550,400);
		og.drawLine(50,50,50,400);
		
		repaint();
	}
}
