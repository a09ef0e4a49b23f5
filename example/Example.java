import java.awt.Color;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import com.soldanor.util.ActionButton;
import com.soldanor.util.CustomTextField;
import com.soldanor.util.LabelComboBox;
import com.soldanor.util.MultipleFileChoiceDisplayPanel;
import com.soldanor.util.OutputWindowPanel;
import com.soldanor.util.Utils;

/**
 * Opens a window holding a few of the library's controls, joined as a calling program joins them:
 * a framed text field and the frame-rate combo box that report to an output window, a file list
 * that takes dropped files, and the output window whose Save button writes its text to a file.
 * Run from the project root, where the images are found under example/.
 */
public class Example
{
	static final String DIR = "example" + File.separator;

	//a button with the disabled, up and down images of that name
	static ActionButton button(String name)
	{
		return new ActionButton(DIR + name + "-disabled.png", DIR + name + ".png", DIR + name + "-down.png");
	}

	public static void main(String[] args)
	{
		SwingUtilities.invokeLater(() -> {
			String border = DIR + "frame.png";
			CustomTextField title = new CustomTextField(border, border, border, border, border, border, border, border, Color.white);
			title.setValue("Session title");
			LabelComboBox rates = Utils.getNewInstanceOfFrameRateLabelComboBox();

			OutputWindowPanel output = new OutputWindowPanel(DIR + "clear-disabled.png", DIR + "clear.png", DIR + "clear-down.png",
					DIR + "save-disabled.png", DIR + "save.png", DIR + "save-down.png", 160, 420);

			ActionButton list = button("list");
			MultipleFileChoiceDisplayPanel files = new MultipleFileChoiceDisplayPanel(button("remove"), button("removeall"),
					button("cancel"), list, 8, 200, 420);
			list.setEnabled(true);

			title.addActionListener(e -> output.appendToTextArea("Title: " + title.getValue() + "\n"));
			rates.addActionListener(e -> output.appendToTextArea("Frame rate: " + rates.getValue() + "\n"));
			list.addActionListener(e -> {
				for (String file : files.getList())
					output.appendToTextArea(file + "\n");
			});

			JPanel content = new JPanel();
			content.setLayout(new BoxLayout(content, BoxLayout.PAGE_AXIS));
			content.add(title);
			content.add(rates);
			content.add(files);
			content.add(output);

			JFrame frame = new JFrame("com.soldanor.util example");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(content);
			frame.pack();
			Utils.setLocationInMiddleOfScreen(frame);
			frame.setVisible(true);
		});
	}
}
