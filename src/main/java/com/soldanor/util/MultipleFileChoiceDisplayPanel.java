/*
 * Shows chosen file paths in a fixed-size scrolling list, with remove, remove-all, cancel and
 * action buttons beneath it. Paths arrive in two ways. Files dropped on the scroll pane are
 * checked against the accepted extensions and stored as canonical paths. A double-click on the
 * list opens a platform picker, or asks a supplied MultipleFileChoiceDisplayPanelFileChooser, and
 * stores the chosen path without that check. Selecting a row enables remove and cancel, and
 * callers read the collected paths with getList. Colour, row count and size are applied only while
 * the constructor runs setupLayoutAndComponents, so those setters change nothing afterwards.
 */
package com.soldanor.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;

public class MultipleFileChoiceDisplayPanel extends JPanel implements ListSelectionListener {

   /**
    * Hidden owner frame for the AWT FileDialog below; nothing in this class shows it.
    */
   JFrame frame = new JFrame();

   private DefaultListModel fileListModel = null;
   /**
    * Replaced during setup by a list bound to fileListModel.
    */
   private JList fileList = new JList();
   /**
    * Rows shown before scrolling; the constructors that take a count overwrite this before the
    * list is built.
    */
   private int visibleRowCount = 15;
   private JScrollPane listScrollPane = null;

   private ActionButton removeButton = null;
   private ActionButton removeAllButton = null;
   private ActionButton cancelButton = null;
   private ActionButton actionButton = null;

   /**
    * Picker for double-clicks on non-Mac systems when no custom chooser is set; it is read at
    * click time, so setFileChooser still works after construction.
    */
   private JFileChooser fileChooser = new JFileChooser();
   /**
    * Extensions checked for dropped files only; while empty, every dropped file is accepted.
    */
   private Vector<String> acceptedFileTypes = new Vector();

   /**
    * Mac counterpart of fileChooser, read at click time like it.
    */
   private FileDialog fileDialog = new FileDialog(frame, "Open");
   /**
    * Each filter is applied only when non-null at click time: this one to fileChooser,
    * filenameFilter to fileDialog.
    */
   private FileFilter fileFilter = null;
   private FilenameFilter filenameFilter = null;

   /**
    * Used only when the list is built, so later changes do not recolour it.
    */
   private Color backgroundColor = new Color(0xcc, 0xe2, 0xf6);

   private int width = 300;
   private int height = 175;

   /**
    * When set, it supplies the file on a double-click on every platform and no dialog is opened
    * here; a null result adds nothing.
    */
   public MultipleFileChoiceDisplayPanelFileChooser multipleFileChoiceDisplayPanelFileChooser = null;

   public void setRemoveButton(ActionButton removeButton) {
      this.removeButton = removeButton;
   }

   public void setRemoveAllButton(ActionButton removeAllButton) {
      this.removeAllButton = removeAllButton;
   }

   public void setCancelButton(ActionButton cancelButton) {
      this.cancelButton = cancelButton;
   }

   public void setActionButton(ActionButton actionButton) {
      this.actionButton = actionButton;
   }

   public void setFileChooser(JFileChooser fileChooser) {
      this.fileChooser = fileChooser;
   }

   /**
    @param  fileType  A file extension to accept for dropped files.
    */
   public void allowAcceptedFileType(String fileType) {
      acceptedFileTypes.add(fileType);
   }

   public void setFileDialog(FileDialog fileDialog) {
      this.fileDialog = fileDialog;
   }

   public void setFileFilter(FileFilter fileFilter) {
      this.fileFilter = fileFilter;
   }

   public void setFilenameFilter(FilenameFilter filenameFilter) {
      this.filenameFilter = filenameFilter;
   }
   
   public void setBackgroundColor(Color backgroundColor) {
      this.backgroundColor = backgroundColor;
   }
   
   /**
    * Sizes are read only inside setupLayoutAndComponents, so a call after construction leaves the
    * panel size as it was.
    */
   public void setWidth(int width) {
      this.width = width;
   }

   public void setHeight(int height) {
      this.height = height;
   }

   public void setMultipleFileChoiceDisplayPanelFileChooser(MultipleFileChoiceDisplayPanelFileChooser multipleFileChoiceDisplayPanelFileChooser) {
      this.multipleFileChoiceDisplayPanelFileChooser = multipleFileChoiceDisplayPanelFileChooser;
   }

   public MultipleFileChoiceDisplayPanel(ActionButton removeButton,
                                         ActionButton removeAllButton,
                                         ActionButton cancelButton,
                                         ActionButton actionButton) {

      assignActionButtons(removeButton, removeAllButton, cancelButton, actionButton);
      setupLayoutAndComponents();
   }

   public MultipleFileChoiceDisplayPanel(ActionButton removeButton,
                                         ActionButton removeAllButton,
                                         ActionButton cancelButton,
                                         ActionButton actionButton,
                                         int visibleRowCount) {

      assignActionButtons(removeButton, removeAllButton, cancelButton, actionButton);
      this.visibleRowCount = visibleRowCount;
      setupLayoutAndComponents();
   }

   public MultipleFileChoiceDisplayPanel(ActionButton removeButton,
                                         ActionButton removeAllButton,
                                         ActionButton cancelButton,
                                         ActionButton actionButton,
                                         int visibleRowCount,
                                         Color backgroundColor) {

      assignActionButtons(removeButton, removeAllButton, cancelButton, actionButton);
      this.visibleRowCount = visibleRowCount;
      this.backgroundColor = backgroundColor;
      setupLayoutAndComponents();
   }

   /**
    * Takes height before width; both are stored before setup reads them.
    */
   public MultipleFileChoiceDisplayPanel(ActionButton removeButton,
                                         ActionButton removeAllButton,
                                         ActionButton cancelButton,
                                         ActionButton actionButton,
                                         int visibleRowCount,
                                         int height,
                                         int width) {

      assignActionButtons(removeButton, removeAllButton, cancelButton, actionButton);
      this.visibleRowCount = visibleRowCount;
      setHeight(height);
      setWidth(width);
      setupLayoutAndComponents();
   }

   public MultipleFileChoiceDisplayPanel(ActionButton removeButton,
                                         ActionButton removeAllButton,
                                         ActionButton cancelButton,
                                         ActionButton actionButton,
                                         int visibleRowCount,
                                         int height,
                                         int width,
                                         Color backgroundColor) {

      assignActionButtons(removeButton, removeAllButton, cancelButton, actionButton);
      this.visibleRowCount = visibleRowCount;
      setHeight(height);
      setWidth(width);
      this.backgroundColor = backgroundColor;
      setupLayoutAndComponents();
   }

   private void assignActionButtons(ActionButton removeButton,
                                    ActionButton removeAllButton,
                                    ActionButton cancelButton,
                                    ActionButton actionButton) {
      // Every button must be non-null, since each is dereferenced just below.
      setRemoveButton(removeButton);
      setRemoveAllButton(removeAllButton);
      setCancelButton(cancelButton);
      setActionButton(actionButton);

      // Nothing is selected yet, so remove and cancel start disabled; remove-all starts enabled
      // and the action button starts disabled.
      removeButton.setEnabled(false);
      removeAllButton.setEnabled(true);
      cancelButton.setEnabled(false);
      actionButton.setEnabled(false);

   }

   private void setupLayoutAndComponents() {
      setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
      setOpaque(false);

      // Must run first: the panels add listScrollPane, and the drop target attaches to it, so both
      // need it to exist.
      setupFileListAndModel();

      addComponentPanels();

      addRemoveButtonActionListener();
      addRemoveAllButtonActionListener();
      addActionListenersForRemoveActions();

      setupFileChooserAndDragAndDrop();

      // Equal maximum, minimum and preferred sizes pin the panel, 300 by 175 by default, in
      // layouts that honour them.
      Utils.setJComponentMaximumSize(this, width, height);
      Utils.setJComponentMinimumSize(this, width, height);
      Utils.setJComponentPreferredSize(this, width, height);
   }
   
   /**
    * First make the fileListModel, then make the fileList itself 
    * (with no current entries).
    */
   private void setupFileListAndModel() {
      fileListModel = new DefaultListModel();
      fileList = new JList(fileListModel);
      fileList.setBackground(backgroundColor);
      // Single selection means Remove deletes at most one row.
      fileList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // The panel reacts to selection changes through valueChanged.
      fileList.addListSelectionListener(this);
      fileList.setVisibleRowCount(visibleRowCount);
      // On Windows the list uses a plain 11-point Dialog font; other systems keep the default.
      if (Utils.isOSWindows() == true) {
         Font font = new Font("Dialog", Font.PLAIN, 11);
         fileList.setFont(font);
      }

      //--- Create the scroll pane and add the list to it. 
      listScrollPane = new JScrollPane(fileList);
      // The bar is always shown, so the list width does not shift when rows overflow.
      listScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
   }
   
   /**
    * Skips events while the selection is still adjusting, then enables Remove and Cancel exactly
    * when a row is selected; an index of -1 means none.
    */
   public void valueChanged(ListSelectionEvent e) {
      if (e.getValueIsAdjusting() == false) {
         if (fileList.getSelectedIndex() == -1) {
            // No selection, disable Remove button.
            removeButton.setEnabled(false);
            cancelButton.setEnabled(false);
         }
         else {
            // There is a selection so enable the Remove button
            removeButton.setEnabled(true);
            cancelButton.setEnabled(true);
         }
      }

   }

   private void addComponentPanels() {
      setupChoiceListPanel();
      setupButtonPanel();
   }
   
   private void setupChoiceListPanel() {
      JPanel choiceListPanel = new JPanel();
      choiceListPanel.setLayout(new BoxLayout(choiceListPanel, BoxLayout.LINE_AXIS));
      choiceListPanel.setOpaque(false);
      choiceListPanel.add(listScrollPane);
      
      add(choiceListPanel);
   }

   private void setupButtonPanel() {
      JPanel buttonPanel = new JPanel();
      // Remove and Remove All sit on the left 5 pixels apart, and the glue pushes Cancel and the
      // action button to the right edge, also 5 pixels apart.
      buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
      buttonPanel.setOpaque(false);
      buttonPanel.add(removeButton);
      buttonPanel.add(Box.createRigidArea(new Dimension(5,0)));

      buttonPanel.add(removeAllButton);
      buttonPanel.add(Box.createHorizontalGlue());

      buttonPanel.add(cancelButton);
      buttonPanel.add(Box.createRigidArea(new Dimension(5,0)));

      buttonPanel.add(actionButton);

      add(buttonPanel);
   }

   private void addActionListenersForRemoveActions() {
      addRemoveButtonActionListener();
      addRemoveAllButtonActionListener();
   }
   private void addRemoveButtonActionListener() {
      removeButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent event) {
            try {
               // With single selection this holds zero or one index, so removing in order cannot
               // shift a later index.
               int indexArray[] = fileList.getSelectedIndices();
               for (int i = 0; i < indexArray.length; i++) {
                  fileListModel.remove(indexArray[i]);
               }
            }
            catch (Exception exception) {
            }
         }
      });
   }
   private void addRemoveAllButtonActionListener() {
      removeAllButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent event) {
            try {
               // Clears by swapping in a fresh empty model. The drop and double-click handlers
               // read the fileListModel field on each call, so they add to the new model.
               fileListModel = new DefaultListModel();
               fileList.setModel(fileListModel);
            }
            catch (Exception exception) {
            }
         }
      });
   }

   /**
    * Copies the current model into a new array in display order; an empty list gives a zero-length
    * array. The String cast holds because both handlers add paths as Strings.
    */
   public String[] getList() {
      String files[] = null;

      int fileListSize = fileList.getModel().getSize();
      files = new String[fileListSize];
      for (int i = 0; i < fileListSize; i++) {
         files[i] = (String)fileList.getModel().getElementAt(i);
      }
      return files;
   }

   private void setupFileChooserAndDragAndDrop() {
      
      // Files dropped onto the list are added if their type is accepted.
      new DTSFileDrop(listScrollPane, new DTSFileDropListener() {
         // Each file passes or fails on its own, so a mixed drop adds the accepted files and
         // rejects the rest.
         public void filesDropped(java.io.File[] files) {
            try {
               // Limits the error dialog to one per drop. With only wav accepted, dropping x.wav,
               // y.mp3 and z.txt adds x.wav, shows one message for y.mp3 and skips z.txt silently.
               boolean invalidFileTypeAlertHasBeenShown = false;
               for (File file : files) {
                  if (isValidFileType(
                     Utils.getExtension(file)) == true) {
                     // Dropped files are stored as canonical paths, and duplicates are not
                     // checked. A file whose canonical path cannot be had is skipped, and the
                     // rest of that drop is still added.
                     try {
                        fileListModel.addElement(file.getCanonicalPath());
                     }
                     catch (Exception exception) {
                     }
                  }
                  else {
                     if (invalidFileTypeAlertHasBeenShown == false) {
                        // Modal with a null parent, so this handler waits until the message is
                        // dismissed.
                        JOptionPane.showMessageDialog(
                           null,
                           "Only " + getValidFileTypesString() + " files are allowed for this operation.",
                           "DTS HD Encoder Audio Suite",
                           JOptionPane.ERROR_MESSAGE);
                           invalidFileTypeAlertHasBeenShown = true;
                     }
                  }
               }
            }
            catch (Exception exception) {
            }
         }   // end filesDropped
      });

      // Only a double-click opens a picker, and it adds at most one file, stored by getPath.
      // Single clicks are left to normal list selection.
      fileList.addMouseListener(new MouseListener() {
         public void mouseReleased(MouseEvent e) {}

         public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() == 2) {
               File file = null;

               // Mac uses the AWT FileDialog with filenameFilter; other systems use JFileChooser
               // with fileFilter.
               if (Utils.isOSMac() == true) {
                  if (multipleFileChoiceDisplayPanelFileChooser == null) {
                     if (filenameFilter != null) {
                        fileDialog.setFilenameFilter(filenameFilter);
                     }
                     // Blocks until the dialog closes; getFile is null after a cancel, so nothing
                     // is added.
                     fileDialog.setVisible(true);
                     if (fileDialog.getFile() != null) {
                        String directory = fileDialog.getDirectory();
                        // Directory and name are joined by plain concatenation.
                        String filename = directory + fileDialog.getFile();
                        file = new File(filename);
                     }
                  }
                  else {
                     file = multipleFileChoiceDisplayPanelFileChooser.getFile();
                  }
                  if (file != null) {
                     fileListModel.addElement(file.getPath());
                  }
               }
               else {
                  if (multipleFileChoiceDisplayPanelFileChooser == null) {
                     if (fileFilter != null) {
                        fileChooser.setFileFilter(fileFilter);
                     }
                     // Only APPROVE_OPTION yields a file; a cancel or error adds nothing.
                     int retval = fileChooser.showOpenDialog(null);
                     if (retval == JFileChooser.APPROVE_OPTION) {
                        file = fileChooser.getSelectedFile();
                     }
                  }
                  else {
                     file = multipleFileChoiceDisplayPanelFileChooser.getFile();
                  }
                  if (file != null) {
                     fileListModel.addElement(file.getPath());
                  }
               }
            }
         }
         public void mousePressed(MouseEvent e) {
         }
         public void mouseEntered(MouseEvent e) {
         }
         public void mouseExited(MouseEvent e) {
         }
      });

   }

   /**
    * An empty accepted list admits everything, even a null extension. Otherwise null is rejected,
    * and a match needs case-sensitive equality with an entry: "wav" matches "wav" but not "WAV".
    */
   private boolean isValidFileType(String extension) {
      if (acceptedFileTypes.isEmpty() == true) {
         return true;
      }

      if (extension == null) {
         return false;
      }

      boolean result = false;
      for (String fileType : acceptedFileTypes) {
         if (extension.equals(fileType) == true) {
            result = true;
         }
      }
      return result;
   }

   /**
    * With types wav and aiff the loop builds "wav, aiff, ", and the last two characters are cut to
    * give "wav, aiff". Only reached after isValidFileType returned false, which needs at least one
    * accepted type, so the cut never runs on an empty string.
    */
   private String getValidFileTypesString() {
      String s = "";
      for (String fileType : acceptedFileTypes) {
         s += fileType + ", ";
      }
      return s.substring(0, s.length() - 2);
   }

}
