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
	private ImagePanel bottompanel = null;
	private ImageIcon bottomIcon = null;
	private JPanel mainPanel = new JPanel();

	/**
	 * Needs bottompanel and bottomIcon from createMiddlePanel, so call only after construction.
	 * Before layout getWidth() is 0, giving a preferred width of 0.
	 */
	public void addToContentPanel(JPanel panelAdded) {
		mainPanel.add(panelAdded);
		bottompanel.setMinimumSize(new Dimension(10, bottomIcon
				.getIconHeight()));
		bottompanel.setPreferredSize(new Dimension(bottompanel.getWidth(),
				bottomIcon.getIconHeight()));
		bottompanel.setMaximumSize(new Dimension(1000, bottomIcon
				.getIconHeight()));
	}

	public void addToContentPanel(JComponent panelToBeAdded) {
		mainPanel.add(panelToBeAdded);
		bottompanel.setMinimumSize(new Dimension(10, bottomIcon
				.getIconHeight()));
		bottompanel.setPreferredSize(new Dimension(bottompanel.getWidth(),
				bottomIcon.getIconHeight()));
		bottompanel.setMaximumSize(new Dimension(1000, bottomIcon
				.getIconHeight()));
	}

	public BackgroundWithLineBordersPanel(String disabledPath, String upPath,
			String downPath, String disabledPath2, String upPath2,
			String downPath2, String upPath3, String downPath3, Color color) {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		setBackground(color);
		setForeground(color);

		ImagePanel topRightPanel, bottomRightPanel;
		topRightPanel = new ImagePanel(upPath3);
		topRightPanel.setLayout(new BoxLayout(topRightPanel, BoxLayout.X_AXIS));
		JLabel rightLabel1 = new JLabel(new ImageIcon(upPath3));
		topRightPanel.add(rightLabel1);
		bottomRightPanel = new ImagePanel(downPath3);
		bottomRightPanel.setLayout(new BoxLayout(bottomRightPanel,
				BoxLayout.X_AXIS));
		JLabel rightLabel2 = new JLabel(new ImageIcon(downPath3));
		bottomRightPanel.add(rightLabel2);

		// Left column shows disabledPath at the top, upPath2 as background and downPath at the
		// bottom.
		add(createPanel(disabledPath, upPath2, downPath));

		// Middle column: an upPath3 strip, then the content panel, then a downPath3 strip.
		add(createMiddlePanel(upPath3, downPath3));

		// Right column shows upPath at the top, downPath2 as background and disabledPath2 at the
		// bottom.
		add(createPanel(upPath, downPath2, disabledPath2));
	}

	public BackgroundWithLineBordersPanel(String disabledPath, String upPath,
			String downPath, String disabledPath2, String upPath2,
			String downPath2, String upPath3, String downPath3, Color color,
			JComponent panelToBeAdded) {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		setBackground(color);
		setForeground(color);

		ImagePanel topRightPanel, bottomRightPanel;
		topRightPanel = new ImagePanel(upPath3);

		topRightPanel.setLayout(new BoxLayout(topRightPanel, BoxLayout.X_AXIS));
		JLabel rightLabel1 = new JLabel(new ImageIcon(upPath3));
		topRightPanel.add(rightLabel1);
		// The component goes into mainPanel before createMiddlePanel places mainPanel in the
		// layout.
		mainPanel.add(panelToBeAdded);
		bottomRightPanel = new ImagePanel(downPath3);
		bottomRightPanel.setLayout(new BoxLayout(bottomRightPanel,
				BoxLayout.X_AXIS));
		JLabel rightLabel2 = new JLabel(new ImageIcon(downPath3));
		bottomRightPanel.add(rightLabel2);

		add(createPanel(disabledPath, upPath2, downPath));

		add(createMiddlePanel(upPath3, downPath3));

		add(createPanel(upPath, downPath2, disabledPath2));

	}

	/**
	 * First path is the top image, second the background, third the bottom image.
	 */
	private JPanel createPanel(String upPath, String downPath,
			String disabledPath2) {
		ImagePanel panelImage = new ImagePanel(downPath);
		panelImage.setOpaque(true);
		panelImage.setLayout(new BoxLayout(panelImage, BoxLayout.Y_AXIS));
		JLabel disabledleb2 = new JLabel(new ImageIcon(upPath));
		panelImage.add(disabledleb2);
		// Glue pushes the bottom image down to the panel's lower edge.
		panelImage.add(Box.createVerticalGlue());
		JLabel mlabel3 = new JLabel(new ImageIcon(disabledPath2));
		panelImage.add(mlabel3);
		return panelImage;
	}

	private JPanel createMiddlePanel(String upPath, String downPath) {

		// Transparent so the background color set on this panel shows around the content.
		mainPanel.setOpaque(false);
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.X_AXIS));

		JPanel leftMostPanel = new JPanel();
		leftMostPanel.setOpaque(false);
		leftMostPanel.setLayout(new BoxLayout(leftMostPanel, BoxLayout.Y_AXIS));

		ImagePanel topRightPanel = new ImagePanel(upPath);
		topRightPanel.setLayout(new BoxLayout(topRightPanel, BoxLayout.X_AXIS));
		JLabel rightLabel1 = new JLabel(new ImageIcon(upPath));
		// Glue right-aligns the strip image.
		topRightPanel.add(Box.createHorizontalGlue());
		topRightPanel.add(rightLabel1);
		bottompanel = new ImagePanel(downPath);
		bottompanel.setLayout(new BoxLayout(bottompanel, BoxLayout.X_AXIS));
		JLabel rightLabel2 = new JLabel(new ImageIcon(downPath));
		bottompanel.add(Box.createHorizontalGlue());
		bottompanel.add(rightLabel2);
		ImageIcon topImageIcon = new ImageIcon(upPath);
		// Height is fixed to the image height so the strips never stretch vertically; width is
		// capped at 1000.
		topRightPanel.setMaximumSize(new Dimension(1000, topImageIcon
				.getIconHeight()));

		bottomIcon = new ImageIcon(downPath);
		bottompanel.setMinimumSize(new Dimension(10, bottomIcon
				.getIconHeight()));
		bottompanel.setMaximumSize(new Dimension(1000, bottomIcon
				.getIconHeight()));

		leftMostPanel.add(topRightPanel);
		leftMostPanel.add(mainPanel);
		leftMostPanel.add(bottompanel);

		return leftMostPanel;
	}

	public void setMinimumSize(int width, int height) {
		mainPanel.setMinimumSize(new Dimension(width, height));
		// The whole panel is 10 wider and 11 taller than the content; a content size of 200x30
		// gives 210x41.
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
