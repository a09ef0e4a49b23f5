package com.soldanor.util;

import java.io.File;

/**
 * A null return means no file is added to the list.
 */
public interface MultipleFileChoiceDisplayPanelFileChooser {
   /**
    * Supplies a file to add to the MultipleFileChoiceDisplayPanel.
    *
    * @return A file.
    */
   public File getFile();
}
