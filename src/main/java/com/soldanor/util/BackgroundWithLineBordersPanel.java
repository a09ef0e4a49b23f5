/*
 * Builds a three-column frame around a content area. The left and right columns are image panels
 * with corner images at their top and bottom ends. The middle column stacks a top strip, the
 * shared mainPanel and a bottom strip. Callers put components into mainPanel, either through the
 * ten-argument constructor or through addToContentPanel after construction, which also resets the
 * bottom strip's size from bottomIcon. The int size setters size mainPanel and pad the whole panel
 * by 10 wide and 11 high.
 */
package com.soldanor.util;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <p>
 * The <code>BackgroundWithLineBordersPanel</code> class is a panel
 * that contains a solid background with two images and a JPanel layed on top of it
 * </p>
 * 
 * 
 */
public class BackgroundWithLineBordersPanel extends JPanel {
	private ImagePanel bottomPanel = null;
	private ImageIcon bottomIcon = null;
	/**
	 * The content area is shared by both constructors and both addToContentPanel overloads. It is
	 * created when the field is initialised, so the ten-argument constructor can add to it before
	 * createMiddlePanel places it between the strips.
	 */
	private JPanel mainPanel = new JPanel();

	/**
	 * Needs bottomPanel and bottomIcon from createMiddlePanel, so call only after construction.
	 * Before layout getWidth() is 0, giving a preferred width of 0.
	 */
	public void addToContentPanel(JPanel panelAdded) {
		mainPanel.add(panelAdded);
		// The height is pinned to the bottom image's height, while the width may range from 10 to
		// 1000. For example, a 12-pixel-high image gives a minimum of 10 by 12 and a maximum of
		// 1000 by 12.
		bottomPanel.setMinimumSize(new Dimension(10, bottomIcon
				.getIconHeight()));
		bottomPanel.setPreferredSize(new Dimension(bottomPanel.getWidth(),
				bottomIcon.getIconHeight()));
		bottomPanel.setMaximumSize(new Dimension(1000, bottomIcon
				.getIconHeight()));
	}

	/**
	 * This does the same as the JPanel overload. A JPanel argument picks the other overload,
	 * because JPanel is the more specific type.
	 */
	public void addToContentPanel(JComponent panelToBeAdded) {
		mainPanel.add(panelToBeAdded);
		bottomPanel.setMinimumSize(new Dimension(10, bottomIcon
				.getIconHeight()));
		bottomPanel.setPreferredSize(new Dimension(bottomPanel.getWidth(),
				bottomIcon.getIconHeight()));
		bottomPanel.setMaximumSize(new Dimension(1000, bottomIcon
				.getIconHeight()));
	}

	public BackgroundWithLineBordersPanel(String topLeftPath, String topRightPath,
			String bottomLeftPath, String bottomRightPath, String leftPath,
			String rightPath, String topPath, String bottomPath, Color color) {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		setBackground(color);
		setForeground(color);

		// Left column shows topLeftPath at the top, leftPath as background and bottomLeftPath at
		// the bottom.
		add(createPanel(topLeftPath, leftPath, bottomLeftPath));

		// Middle column: a topPath strip, then the content panel, then a bottomPath strip.
		add(createMiddlePanel(topPath, bottomPath));

		// Right column shows topRightPath at the top, rightPath as background and bottomRightPath
		// at the bottom.
		add(createPanel(topRightPath, rightPath, bottomRightPath));
	}

	public BackgroundWithLineBordersPanel(String topLeftPath, String topRightPath,
			String bottomLeftPath, String bottomRightPath, String leftPath,
			String rightPath, String topPath, String bottomPath, Color color,
			JComponent panelToBeAdded) {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		setBackground(color);
		setForeground(color);

		// The component is added before createMiddlePanel runs, so mainPanel already holds it when
		// it is stacked between the strips.
		mainPanel.add(panelToBeAdded);

		add(createPanel(topLeftPath, leftPath, bottomLeftPath));

		add(createMiddlePanel(topPath, bottomPath));

		add(createPanel(topRightPath, rightPath, bottomRightPath));

	}

	/**
	 * The image panel is built from backgroundPath. Vertical glue between the top and bottom
	 * labels keeps them at the column's two ends, whatever its height.
	 */
	private JPanel createPanel(String topPath, String backgroundPath,
			String bottomPath) {
		ImagePanel panelImage = new ImagePanel(backgroundPath);
		panelImage.setOpaque(true);
		panelImage.setLayout(new BoxLayout(panelImage, BoxLayout.Y_AXIS));
		JLabel topLabel = new JLabel(new ImageIcon(topPath));
		panelImage.add(topLabel);
		panelImage.add(Box.createVerticalGlue());
		JLabel bottomLabel = new JLabel(new ImageIcon(bottomPath));
		panelImage.add(bottomLabel);
		return panelImage;
	}

	private JPanel createMiddlePanel(String topPath, String bottomPath) {

		mainPanel.setOpaque(false);
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.X_AXIS));

		JPanel middlePanel = new JPanel();
		middlePanel.setOpaque(false);
		middlePanel.setLayout(new BoxLayout(middlePanel, BoxLayout.Y_AXIS));

		ImagePanel topPanel = new ImagePanel(topPath);
		topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
		JLabel topLabel = new JLabel(new ImageIcon(topPath));
		// Horizontal glue before the label pushes the strip's image to the right end.
		topPanel.add(Box.createHorizontalGlue());
		topPanel.add(topLabel);
		bottomPanel = new ImagePanel(bottomPath);
		bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.X_AXIS));
		JLabel bottomLabel = new JLabel(new ImageIcon(bottomPath));
		bottomPanel.add(Box.createHorizontalGlue());
		bottomPanel.add(bottomLabel);
		// A second icon is loaded only to read the top image's height for the strip's maximum
		// size.
		ImageIcon topImageIcon = new ImageIcon(topPath);
		topPanel.setMaximumSize(new Dimension(1000, topImageIcon
				.getIconHeight()));

		bottomIcon = new ImageIcon(bottomPath);
		bottomPanel.setMinimumSize(new Dimension(10, bottomIcon
				.getIconHeight()));
		bottomPanel.setMaximumSize(new Dimension(1000, bottomIcon
				.getIconHeight()));

		middlePanel.add(topPanel);
		middlePanel.add(mainPanel);
		middlePanel.add(bottomPanel);

		return middlePanel;
	}

	public void setMinimumSize(int width, int height) {
		mainPanel.setMinimumSize(new Dimension(width, height));
		// The extra 10 by 11 pixels leave room for the border columns and strips. For example, 300
		// by 20 for the content gives 310 by 31 overall.
		super.setMinimumSize(new Dimension(width + 10, height + 11));

	}

	public void setPreferredSize(int width, int height) {
		mainPanel.setPreferredSize(new Dimension(width, height));
		super.setPreferredSize(new Dimension(width + 10, height + 11));
	}

	public void setMaximumSize(int width, int height) {
		mainPanel.setMaximumSize(new Dimension(width, height));
		super.setMaximumSize(new Dimension(width + 10, height + 11));
	}
}
