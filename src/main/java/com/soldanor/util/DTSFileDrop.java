package com.soldanor.util;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.List;

/**
 * Makes a component a drop target for files: a drop carrying a file list is handed to the listener
 * as one array, any other drop is rejected. A drop on a child without a drop target of its own,
 * such as the list inside a scroll pane, reaches it too.
 */
public class DTSFileDrop extends DropTargetAdapter
{
	private DTSFileDropListener listener = null;

	public DTSFileDrop(Component c, DTSFileDropListener listener)
	{
		this.listener = listener;
		new DropTarget(c, this);
	}

	public void drop(DropTargetDropEvent dtde)
	{
		if (!dtde.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
		{
			dtde.rejectDrop();
			return;
		}
		dtde.acceptDrop(DnDConstants.ACTION_COPY);
		List files = null;
		try
		{
			files = (List) dtde.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
		}
		catch (Exception ex)
		{
			dtde.dropComplete(false);
			return;
		}
		dtde.dropComplete(true);
		//told after the drop completes, so the listener may show a modal dialog
		listener.filesDropped((File[]) files.toArray(new File[files.size()]));
	}
}
