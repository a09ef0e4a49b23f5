/*
 * Output panel: callers append text to a wrapping, scrolling text area that follows new text to
 * the bottom, and two buttons beneath clear it or save it to a file. Saving opens an AWT save
 * dialog, built on first use from the configured directory, base name and extension. The chosen
 * directory goes to an optional listener, the name is made to end in the configured extension, and
 * Utils.saveTextToFile writes the text. Colour and size are read only while the constructor runs
 * setupLayoutAndComponents.
 */
package com.soldanor.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class OutputWindowPanel extends JPanel {

   /**
    * Hidden owner for the save dialog, also passed to Utils.saveTextToFile.
    */
   private JFrame frame = new JFrame();

   private ActionButton clearButton = null;
   private ActionButton saveToFileButton = null;

   private JTextArea textArea = new JTextArea();

   /**
    * Background of the text area; the text itself is drawn in cyan.
    */
   private Color backgroundColor = Color.black;

   /**
    * Base name offered in the save dialog; the extension is added after it.
    */
   private String saveToFilename = "DTSENC";
   /**
    * Needs the leading dot and lowercase letters, because only the typed extension is lowercased
    * before comparison.
    */
   private String fileExtension = ".txt";

   /**
    * Built by setupFileDialog on the first save unless supplied first, so later changes to the
    * directory or base name do not reach it.
    */
   private FileDialog fileDialog = null;
   private String fileDialogDirectory = null;
   /**
    * Optional; told the chosen directory each time a save is confirmed.
    */
   private OutputWindowPanelDirectoryChangeListener outputWindowPanelDirectoryChangeListener = null;

   private int width = 300;
   private int height = 175;

   public void setBackgroundColor(Color backgroundColor) {
      this.backgroundColor = backgroundColor;
   }

   public void setSaveToFilename(String saveToFilename) {
      this.saveToFilename = saveToFilename;
   }

   /**
    @param  fileExtension  For example: ".txt".
    */
   public void setFileExtension(String fileExtension) {
      this.fileExtension = fileExtension;
   }

   public void setFileDialog(FileDialog fileDialog) {
      this.fileDialog = fileDialog;
   }

   public void setFileDialogDirectory(String fileDialogDirectory) {
      this.fileDialogDirectory = fileDialogDirectory;
   }

   public void setOutputWindowPanelDirectoryChangeListener(OutputWindowPanelDirectoryChangeListener outputWindowPanelDirectoryChangeListener) {
      this.outputWindowPanelDirectoryChangeListener = outputWindowPanelDirectoryChangeListener;
   }

   /**
    * Only has an effect before setupLayoutAndComponents reads it.
    */
   public void setWidth(int width) {
      this.width = width;
   }

   public void setHeight(int height) {
      this.height = height;
   }

   public OutputWindowPanel(String clearButtonDisabledPath,
                            String clearButtonUpPath,
                            String clearButtonDownPath,
                            String saveButtonDisabledPath,
                            String saveButtonUpPath,
                            String saveButtonDownPath) {
      clearButton = new ActionButton(clearButtonDisabledPath, clearButtonUpPath, clearButtonDownPath);
      saveToFileButton = new ActionButton(saveButtonDisabledPath, saveButtonUpPath, saveButtonDownPath);
      setupLayoutAndComponents();
   }

   /**
    * Takes height before width.
    */
   public OutputWindowPanel(String clearButtonDisabledPath,
                            String clearButtonUpPath,
                            String clearButtonDownPath,
                            String saveButtonDisabledPath,
                            String saveButtonUpPath,
                            String saveButtonDownPath,
                            int height,
                            int width) {
      clearButton = new ActionButton(clearButtonDisabledPath, clearButtonUpPath, clearButtonDownPath);
      saveToFileButton = new ActionButton(saveButtonDisabledPath, saveButtonUpPath, saveButtonDownPath);
      setWidth(width);
      setHeight(height);
      setupLayoutAndComponents();
   }

   public OutputWindowPanel(String clearButtonDisabledPath,
                            String clearButtonUpPath,
                            String clearButtonDownPath,
                            String saveButtonDisabledPath,
                            String saveButtonUpPath,
                            String saveButtonDownPath,
                            int height,
                            int width,
                            Color backgroundColor) {
      clearButton = new ActionButton(clearButtonDisabledPath, clearButtonUpPath, clearButtonDownPath);
      saveToFileButton = new ActionButton(saveButtonDisabledPath, saveButtonUpPath, saveButtonDownPath);
      setWidth(width);
      setHeight(height);
      this.backgroundColor = backgroundColor;
      setupLayoutAndComponents();
   }

   private void setupLayoutAndComponents() {
      setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
      setOpaque(false);

      addComponentPanels();

      addClearButtonActionListener();
      addSaveToFileButtonActionListener();

      // Equal maximum, minimum and preferred sizes pin the panel, 300 by 175 by default.
      Utils.setJComponentMaximumSize(this, width, height);
      Utils.setJComponentMinimumSize(this, width, height);
      Utils.setJComponentPreferredSize(this, width, height);
   }

   private void addComponentPanels() {
      setupTextOutputArea();
      setupButtonPanel();
   }

   private void setupTextOutputArea() {
      JPanel textPanel = new JPanel();
      textPanel.setLayout(new BoxLayout(textPanel, BoxLayout.LINE_AXIS));
      textPanel.setOpaque(false);

      JScrollPane scrollPane = new JScrollPane(textArea);

      textArea.setBackground(backgroundColor);
      textArea.setForeground(Color.cyan);
      // Fifty columns set the preferred width, and long lines wrap at word boundaries.
      textArea.setColumns(50);
      textArea.setLineWrap(true);
      textArea.setWrapStyleWord(true);
      if (Utils.isOSWindows() == true) {
         Font font = new Font("Dialog", Font.PLAIN, 11);
         textArea.setFont(font);
      }

      // Keep the view scrolled to the bottom whenever new text extends the range.
      scrollPane.getVerticalScrollBar().getModel().addChangeListener(new javax.swing.event.ChangeListener() {
         // Last maximum seen. The view jumps only when the maximum changes, so a user who scrolled
         // up stays there until more text arrives.
         int max = 0;

         public void stateChanged(javax.swing.event.ChangeEvent changeEvent) {
            javax.swing.BoundedRangeModel brm = (javax.swing.BoundedRangeModel)changeEvent.getSource();
            // Skips while the thumb is dragged. Appending lines that raise the maximum from 400 to
            // 520 sets the value to 520, and the model clamps it to maximum minus extent, which
            // shows the bottom.
            if (!brm.getValueIsAdjusting() && (brm.getMaximum() != this.max)) {
               max = brm.getMaximum();
               brm.setValue(max);
            }
         }
      });

      textPanel.add(scrollPane);

      add(textPanel);
   }

   private void setupButtonPanel() {
      JPanel buttonPanel = new JPanel();
      buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
      buttonPanel.setOpaque(false);

      // The glue pushes both buttons to the right edge.
      buttonPanel.add(Box.createHorizontalGlue());
      buttonPanel.add(clearButton);
      buttonPanel.add(Box.createRigidArea(new Dimension(5,0)));
      buttonPanel.add(saveToFileButton);

      add(buttonPanel);
   }

   private void addButtonActionListeners() {
      addClearButtonActionListener();
      addSaveToFileButtonActionListener();
   }
   private void addClearButtonActionListener() {
      clearButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent event) {
            textArea.setText("");
         }
      });
   }
   private void addSaveToFileButtonActionListener() {
      saveToFileButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent event) {
            promptForSaveToFile();
         }
      });
   }

   public String getTextAreaContents() {
      return textArea.getText();
   }

   public void appendToTextArea(String theText) {
      textArea.append(theText);
   }

   /**
    * The dialog is built once, then reused on later saves.
    */
   private void promptForSaveToFile() {
      String filename = null;

      if (fileDialog == null) {
         setupFileDialog();
      }

      // FileDialog is modal, so this waits until the user closes it.
      fileDialog.setVisible(true);

      // Both parts are non-null only when the user confirmed; a cancel leaves nothing to save.
      if ((fileDialog.getDirectory() != null) && (fileDialog.getFile() != null)) {
         if (outputWindowPanelDirectoryChangeListener != null) {
            // The listener is told before the write, so it hears of the directory even if saving
            // fails.
            outputWindowPanelDirectoryChangeListener.doNewDirectoryChosenAction(fileDialog.getDirectory());
         }

         String directory = fileDialog.getDirectory();
         filename = directory + fileDialog.getFile();

         // With ".txt": "log.TXT" is kept, "log.csv" becomes "log.csv.txt" and "log" becomes
         // "log.txt". The search covers the whole path, so a dot in a directory name with none in
         // the file name still gets the extension added.
         int indexOfDot = filename.lastIndexOf('.');
         if (indexOfDot != -1) {
            String chosenExtension = filename.substring(indexOfDot).toLowerCase();
            if (chosenExtension.equals(fileExtension) == false) {
               filename += fileExtension;
            }
         }
         else {
            filename += fileExtension;
         }

         try {
            // Exceptions from the write are caught here and go no further.
            Utils.saveTextToFile(frame, filename, getTextAreaContents());
         }
         catch (Exception e) {
         }
      }
   }

   private void setupFileDialog() {
      fileDialog = new FileDialog(frame, "Save Output Window Contents To File");
      if (fileDialogDirectory != null) {
         fileDialog.setDirectory(fileDialogDirectory);
      }
      // Save mode lets the user type a new file name.
      fileDialog.setMode(FileDialog.SAVE);
      // Default name is the base plus the extension, fixed when the dialog is built.
      fileDialog.setFile(saveToFilename + fileExtension);
   }

}
