/*
 * Shared constants for image names, component sizes, slider ranges and labels.
 */
package com.soldanor.util;

import java.awt.Color;
import java.awt.Dimension;

public class DTSConstants
{
	public static final String SLIDER_THUMB_IMAGE = "Back_Slider.jpg";
	public static final String HORIZONTAL_SLIDER_THUMB_IMAGE = "Bttn_Slider.jpg";
	/**
	 * 0x7FFF is 32767, the size used on each axis of COMPONENT_MAX_SIZE.
	 */
	public static final int COMPONENT_MAX_HEIGHT = 0x7FFF;
	public static final int COMPONENT_MAX_WIDTH = 0x7FFF;
	public static final Dimension COMPONENT_MAX_SIZE = new Dimension(COMPONENT_MAX_WIDTH, COMPONENT_MAX_HEIGHT);
	public static final String AUDIO = "Audio";
	public static final String BITSTREAM = "Bitstream";
	public static final String DOWNMIX = "Downmix";
	public static final int TRACK_WIDTH_ADJUSTMENT = 7;
	public static final int THUMB_OVERHANG_ADJUSTMENT = 3;
	public static final int THUMB_LOCATION_ADJUSTMENT = 3;
	public static final Color TRACK_COLOR = Color.BLACK;

	/**
	 * Each slider value pairs with display text at one tenth of the value, so -400 shows as
	 * "-40.0" and -60 as "-6.0", while the minimum of -600 shows as "-INF".
	 */
	public static final int DEFAULT_MIN_SLIDER_VALUE = -600;
	public static final int DEFAULT_MIN_CURR_SLIDER_VALUE = -400;
	public static final String DEFAULT_MIN_CURR_SLIDER_TEXT = "-40.0";
	public static final int MIN_PRIM_ATTEN_SLIDER_VALUE = -601; // A value less than the default min.
	public static final int DEFAULT_MIN_SCALING_COEFF_VALUE = -60;
	public static final String DEFAULT_MIN_SCALING_COEFF_TEXT = "-6.0";
	public static final int DEFAULT_MAX_SLIDER_VALUE = 0;
	public static final String DEFAULT_MIN_SLIDER_TEXT = "-INF";

	public static final String DEFAULT_IMAGE_DIRECTORY_NAME = "images";
	/**
	 * This is the Java system property key for the working directory, not a path; read it with
	 * System.getProperty.
	 */
	public static final String DEFAULT_USER_DIRECTORY = "user.dir";

	public static final String DIRECTORY_LABEL_NAME_TEXT = "Directory Name:";
}
