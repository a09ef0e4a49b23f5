/*
 * Tests the two drawing panels by reading screen pixels. The image panel is checked for repeating
 * a small image across its whole area. The graph panel paints its background first and draws its
 * axes some time after start() is called. Gui.assertPixel reads the colour on screen, so these
 * tests need a visible display.
 */
package com.soldanor.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The tiled image panel and the graph panel. */
class PanelsTest {
	@TempDir
	File dir;

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	void imagePanelTilesItsImage() throws Exception {
		// a 10x10 tile: red on the left half, blue on the right
		BufferedImage tile = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = tile.createGraphics();
		g.setColor(Color.red);
		g.fillRect(0, 0, 5, 10);
		g.setColor(Color.blue);
		g.fillRect(5, 0, 5, 10);
		File file = new File(dir, "tile.png");
		ImageIO.write(tile, "png", file);

		ImagePanel panel = Gui.edt(() -> new ImagePanel(file.getPath()));
		// A 40x30 panel holds four tiles across and three down. Pixel x = 22 falls at 22 mod 10 =
		// 2, in the red half, and x = 37 at 7, in the blue half.
		panel.setPreferredSize(new Dimension(40, 30));
		Gui.show(panel);
		Gui.assertPixel(panel, 22, 25, Color.red);
		Gui.assertPixel(panel, 37, 15, Color.blue);
	}

	@Test
	void graphShowsItsBackgroundThenTheAxes() throws Exception {
		Color bg = new Color(10, 200, 30);
		Color fg = new Color(200, 20, 90);
		JFrame frame = Gui.edt(JFrame::new);
		CartesianGraphPanel graph = Gui.edt(() -> new CartesianGraphPanel(frame, bg));
		graph.setFgColor(fg);
		Gui.run(() -> {
			frame.add(graph);
			frame.pack();
		});
		// Called before the frame is shown, so the background check below sees the panel before
		// any axes are drawn.
		graph.start();
		Gui.run(() -> frame.setVisible(true));
		// Both points are background at first. Later (300, 400) and (50, 200) change to the axis
		// colour while (300, 200) stays background.
		Gui.assertPixel(graph, 300, 200, bg);
		Gui.assertPixel(graph, 50, 50, bg);
		// the axes come after a pause of five seconds
		Gui.assertPixel(graph, 300, 400, fg);
		Gui.assertPixel(graph, 50, 200, fg);
		Gui.assertPixel(graph, 300, 200, bg);
	}
}
