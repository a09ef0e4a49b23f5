/*
 * A callback interface that receives the files of one drop as an array.
 */
package com.soldanor.util;

import java.io.File;

public interface DTSFileDropListener
{
	public abstract void filesDropped(File[] files);
}
