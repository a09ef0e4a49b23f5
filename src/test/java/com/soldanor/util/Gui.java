package com.soldanor.util;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/** Drives the controls on the Xvfb display: windows, robot input, and answers to modal dialogs. */
final class Gui {
	static final Robot robot = newRobot();

	private static Robot newRobot() {
		try {
			Robot r = new Robot();
			r.setAutoDelay(15);
			return r;
		} catch (AWTException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Writes a solid PNG and returns its path. */
	static String png(File dir, String name, Color color, int width, int height) throws Exception {
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, width, height);
		g.dispose();
		File f = new File(dir, name);
		ImageIO.write(img, "png", f);
		return f.getPath();
	}

	static void run(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	static <T> T edt(Callable<T> c) throws Exception {
		return later(c).get(20, TimeUnit.SECONDS);
	}

	/** Runs a call on the event thread without waiting, e.g. one that shows a modal dialog. */
	static <T> CompletableFuture<T> later(Callable<T> c) {
		CompletableFuture<T> result = new CompletableFuture<>();
		SwingUtilities.invokeLater(() -> {
			try {
				result.complete(c.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		return result;
	}

	/** Shows the component alone in a frame and waits until it is on screen. */
	static void show(JComponent c) throws Exception {
		run(() -> {
			JFrame f = new JFrame();
			f.add(c);
			f.pack();
			f.setVisible(true);
		});
		waitFor(c::isShowing);
		robot.waitForIdle();
	}

	/** Closes every window, including a modal dialog that a failed test left open. */
	static void closeAll() throws Exception {
		run(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(50);
		}
	}

	static Point center(Component c) throws Exception {
		return edt(() -> {
			Point p = c.getLocationOnScreen();
			return new Point(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
		});
	}

	static void click(Component c, int count) throws Exception {
		if (count > 1)
			Thread.sleep(600); // so that no earlier click counts toward these
		Point p = center(c);
		robot.mouseMove(p.x, p.y);
		for (int i = 0; i < count; i++) {
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		}
		robot.waitForIdle();
	}

	static void click(Component c) throws Exception {
		click(c, 1);
	}

	/** Types letters, digits, spaces and newlines. */
	static void type(String text) {
		for (char ch : text.toCharArray()) {
			int code = ch == '\n' ? KeyEvent.VK_ENTER : KeyEvent.getExtendedKeyCodeForChar(ch);
			boolean shift = Character.isUpperCase(ch);
			if (shift)
				robot.keyPress(KeyEvent.VK_SHIFT);
			robot.keyPress(code);
			robot.keyRelease(code);
			if (shift)
				robot.keyRelease(KeyEvent.VK_SHIFT);
		}
		robot.waitForIdle();
	}

	/** Waits for a showing window of the type, e.g. a modal dialog that another call opened. */
	static <T extends Window> T window(Class<T> type) throws InterruptedException {
		Window[] found = new Window[1];
		waitFor(() -> {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					found[0] = w;
			return found[0] != null;
		});
		return type.cast(found[0]);
	}

	static <T extends Component> T find(Container root, Class<T> type, Predicate<T> match) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && match.test(type.cast(c)))
				return type.cast(c);
			if (c instanceof Container) {
				T inner = find((Container) c, type, match);
				if (inner != null)
					return inner;
			}
		}
		return null;
	}

	/** Presses the button with this text in the showing dialog. */
	static void press(String text) throws Exception {
		Window w = window(java.awt.Dialog.class);
		run(() -> find(w, AbstractButton.class, b -> text.equals(b.getText())).doClick());
	}

	/** Waits until the screen shows the colour at this point of the component. */
	static void assertPixel(Component c, int x, int y, Color expected) throws Exception {
		Point p = edt(c::getLocationOnScreen);
		long end = System.currentTimeMillis() + 15000;
		Color seen = robot.getPixelColor(p.x + x, p.y + y);
		while (!expected.equals(seen) && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			seen = robot.getPixelColor(p.x + x, p.y + y);
		}
		if (!expected.equals(seen))
			throw new AssertionError("pixel " + x + "," + y + ": expected " + expected + " but was " + seen);
	}

	/** Answers the JFileChooser: a path is typed in its name field and approved, a null path cancels. */
	static void answerFileChooser(String path) throws Exception {
		javax.swing.JDialog d = window(javax.swing.JDialog.class);
		javax.swing.JFileChooser chooser = find(d, javax.swing.JFileChooser.class, c -> true);
		if (path == null) {
			press("Cancel");
			return;
		}
		run(() -> find(chooser, javax.swing.JTextField.class, f -> true).setText(path));
		press(chooser.getUI().getApproveButtonText(chooser));
	}

	/**
	 * Answers the AWT FileDialog: a path is entered in its file name field and confirmed there,
	 * a null path cancels.
	 */
	static void answerFileDialog(String path) throws Exception {
		FileDialog d = window(FileDialog.class);
		run(() -> {
			if (path == null) {
				java.awt.Button cancel = find(d, java.awt.Button.class, b -> b.getLabel().equals("Cancel"));
				cancel.dispatchEvent(new ActionEvent(cancel, ActionEvent.ACTION_PERFORMED, cancel.getLabel()));
				return;
			}
			TextField name = null;
			for (Component c : d.getComponents())
				if (c instanceof TextField)
					name = (TextField) c;
			name.setText(path);
			name.dispatchEvent(new ActionEvent(name, ActionEvent.ACTION_PERFORMED, path));
		});
	}
}
