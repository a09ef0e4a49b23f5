package com.soldanor.util;

/**
 * Called once per confirmed save, before the file is written.
 */
public interface OutputWindowPanelDirectoryChangeListener {
   /**
    * @param  newDirectory  The directory that the host interface would like to know about.
    */
   public void doNewDirectoryChosenAction(String newDirectory);
}
