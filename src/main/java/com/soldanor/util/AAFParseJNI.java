package com.soldanor.util;

/**
 * The <code>AAFParseJNI</code> class is responsible for accessing the native parsing functions defined in our
 * aafParse library.
 */
public final class AAFParseJNI {

	/**
	 * Create the instance and load the library
	 */
	public AAFParseJNI() {
		// Each instance calls loadLibrary again; repeat loads by the same class loader are
		// ignored, and a missing library throws UnsatisfiedLinkError from this constructor.
		System.loadLibrary("aafParse");
	}

	/** Opens an AAF file. 
	 * 
	 * @param aafname The complete filepath of the AAF file
	 * @return int status code reported by the native library
	 */
	public native int open(String aafname);
	
	/**
	 * Returns the slot count.
	 * 
	 * @return int Number of slots.
	 */
	public native int getSlotCount();

	/** 
	 * Returns the name of a slot.
	 * 
	 * @param index The index of the slot to operate on, 
	 *  from 0(inclusive) to getSlotCount()(exclusive)
	 * @return String The name of the slot
	 */
	public native String getSlotName(int index);

	/** 
	 * Closes the AAF file.
	 * @return int status code reported by the native library
	 */
	public native int close();

}
