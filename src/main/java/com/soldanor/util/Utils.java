package com.soldanor.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class Utils 
{
	public static final String JPEG = "jpeg"; 
	public static final String JPG = "jpg"; 
	public static final String GIF = "gif"; 
	public static final String TIFF = "tiff"; 
	public static final String TIF = "tif"; 
	public static final String PNG = "png";
	public static final String WAV = "wav";
	public static final String AIFF = "aiff";
	public static final String DTSHD = "dtshd";
	public static final String CPT = "cpt";
	public static final String DTS = "dts";
	public static final String AVI = "avi";
	public static final String MOV = "mov";
	public static final String MPEG = "mpeg";
	public static final String ASF = "asf";
	public static final String WMV = "wmv";
	private static String[] validAudioFileNameExtensions = {WAV, AIFF, "aaf", "aif"};
	
	public static String os1 = System.getProperty("os.name");

	//frame rate constants
	public static final String FR_23976 = "23.976";
	public static final String FR_24 = "24";
	public static final String FR_25 = "25";
	public static final String FR_2997 = "29.97";
	public static final String FR_2997D = "29.97 DROP";
	public static final String FR_30 = "30";
	public static final String FR_30D = "30 DROP";
	public static String[] FRAMERATELIST =
	    { FR_23976, FR_24, FR_25, FR_2997, FR_2997D, FR_30, FR_30D };

	
	//load an image
	public static Image loadImage(String imageAddress, Component c) 
	{
		MediaTracker mediaTracker = new MediaTracker(c);
		Image image;

		image = Toolkit.getDefaultToolkit().getImage( imageAddress );

		mediaTracker.addImage(image, 0);
		try 
		{
			mediaTracker.waitForAll();
		} 
		catch (InterruptedException e) 
		{
			e.printStackTrace();
			image = null;
		}
		return image;
	}
	
	//repaint an image within a component
	public static void paintJComponent(Component c, Graphics g, Image img)
	{
		int width = img.getWidth(null);
		int height = img.getHeight(null);

		if( width > 0 && height > 0 ) 
		{
			for(int y = 0; y < c.getHeight(); y += height) 
			{
				for(int x = 0; x < c.getWidth(); x += width) 
				{
					g.drawImage(img, x, y, null);
				}
			}
		}
	}
	
	//set JComponent maximum sizes
	public static void setJComponentMaximumSize(JComponent comp, int nWidth, int nHeight)
	{
		comp.setMaximumSize(new Dimension(nWidth, nHeight));
	}
	
	//set JComponent minimum sizes
	public static void setJComponentMinimumSize(JComponent comp, int nWidth, int nHeight)
	{
		comp.setMinimumSize(new Dimension(nWidth, nHeight));
	}

	//set JComponent preferred sizes
	public static void setJComponentPreferredSize(JComponent comp, int nWidth, int nHeight)
	{
		comp.setPreferredSize(new Dimension(nWidth, nHeight));
	}
	
	//set JComponent background and foreground colors
	public static void setJComponentBGandFGColors(JComponent comp, Color bgColor, Color fgColor)
	{
		comp.setBackground(bgColor);
		comp.setForeground(fgColor);
	}
	
	//reload the items contained in a JComboBox
	public static void reloadComboBoxList(JComboBox box, String[] items)
	{
		String curItem = (String) box.getSelectedItem();
		boolean bFoundCurItem = false;
		
		box.removeAllItems();
		for (int i = 0; i < items.length; i++)
		{
			if (items[i] != null)
			{
				box.addItem(items[i]);
				if (items[i].equals(curItem))
					bFoundCurItem = true;
			}
		}
		if (bFoundCurItem)
			box.setSelectedItem(curItem);
	}
	
	//reload the items contained in a JComboBox
	public static void reloadComboBoxList(JComboBox box, List<String> items)
	{
		box.removeAllItems();
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get(i) != null)
			{
				box.addItem(items.get(i));
			}
		}
	}
	
	//reload the items contained in a JComboBox
	public static void reloadComboBoxListWithImageLabels(JComboBox box, String[] items)
	{
		box.removeAllItems();
		for (int i = 0; i < items.length; i++)
		{
			if (items[i] != null)
			{
				box.addItem(new ImageIcon(items[i]));
			}
		}
	}
	
	//reload a JComboBox where items are IDImageIcons
	public static void reloadComboBoxListWithImageIDLabels(JComboBox box, IDImageIcon[] imgs)
	{
		box.removeAllItems();
		for (int i = 0; i < imgs.length; i++)
		{
			if (imgs[i] != null)
			{
				box.addItem(imgs[i]);
			}
		}
	}
	
	//returns true if the filename is a valid audio file
	public static boolean isValidAudioFile(String fileName)
	{
		File file = new File(fileName);
		String fileExt = Utils.getExtension(file);
		boolean bIsValid = false;
		if (file.exists() && file.isFile())
		{
			for (int i = 0; i < validAudioFileNameExtensions.length; i++)
			{
				if(validAudioFileNameExtensions[i].equals(fileExt))
				{
					bIsValid = true;
					break;
				}
			}
		}
		return bIsValid;
	}

	//get a files extension
	public static String getExtension(File f) 
	{
		String ext = null;
		String s = f.getName();
		int i = s.lastIndexOf('.');

		if (i > 0 &&  i < s.length() - 1) 
		{
			ext = s.substring(i+1).toLowerCase();
		}
		return ext;
	}
	
	//get a filename without extension string
	public static String getFilenameWithoutExtension(String filename)
	{
		int i = filename.lastIndexOf('.');

		if (i > 0) //isn't a dot file or no dot at all
		{
			return filename.substring(0, i);
		}
		return filename;
	}
	
	//set a GUI application in the middle of the screen
	public static void setLocationInMiddleOfScreen(JFrame frame)
	{
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = frame.getSize();
		frame.setLocation(((d.width - frameSize.width) / 2), ((d.height - frameSize.height) / 2));		
	}
	
	//remove spaces from a string
	public static String stripSpaces(String inputString)
	{
		StringTokenizer st = new StringTokenizer(inputString);
		String retVal = "";
		while (st.hasMoreTokens())
			retVal += st.nextToken();
		return retVal;
	}
	
	//load Properties from a text file
	public static Properties loadPropertiesFromFilename(String propFilePath)
	{
		Properties props = null;
		try (FileInputStream in = new FileInputStream(propFilePath))
		{
			props = new Properties();
			props.load(in);
			return props;
		}
		catch (Exception e)
		{
			return null;
		}
	}
	
	//store Properties to a text file
	public static boolean storePropertiesToFilename(Properties props, String outputFilename)
	{
		try (FileOutputStream out = new FileOutputStream(outputFilename))
		{
			props.store(out, "Do Not Edit!");
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
	
	//replace delimiters within a string with something else
	public static String replaceStringDelimiters(String input, String currentDelimiters, String newDelimiter)
	{
		String retVal = "";
		StringTokenizer st = new StringTokenizer(input, currentDelimiters);
		
		while (st.hasMoreTokens())
		{
			retVal += st.nextToken();
			if (st.hasMoreTokens())
				retVal += newDelimiter;
		}
		return retVal;
	}
	
	//delete file
	public static boolean deleteFile(String filename)
	{
		File file = new File(filename);
		if (file.exists() && file.isFile())
		{
			System.gc();
			try { Thread.sleep(100); } catch (Exception ex1) { }
			return file.delete();
		}
		return false;
	}
	
	public static boolean copyfile(String sourceFilename, String destinationFilename)
	{
	    FileInputStream in = null;
	    FileOutputStream out = null;
	    try
	    {
	      in = new FileInputStream(sourceFilename);

	      //overwrites the destination file
	      out = new FileOutputStream(destinationFilename);

	      int oneByte;
	      while ((oneByte = in.read()) != -1)
	      {
	        out.write(oneByte);
	      }
	      in.close();
	      out.close();
          in = null;
          out = null;
	    }
	    catch(Exception ex1)
	    {
	     if (in != null) try { in.close(); } catch (Exception ex2) { }
	     if (out != null) try { out.close(); } catch (Exception ex2) { }
	     return false;
	    }
	    return true;
	}
	
	//returns a String array for a delimited list
	public static String[] getStringArrayForDelimitedList(String input, String delimiterList)
	{
		StringTokenizer st = new StringTokenizer(input, delimiterList);
		String[] retVal = new String[st.countTokens()];
		for (int i = 0; i < retVal.length; i++)
			retVal[i] = st.nextToken().trim();
		return retVal;
	}
		
	//compares two file sizes
	public static boolean areFileSizesSame(String fileName1, String fileName2)
	{
		File file1 = new File(fileName1);
		File file2 = new File(fileName2);
		if (file1.exists() && file2.exists() && file1.isFile() && file2.isFile())
		{
			return (file1.length() == file2.length());
		}
		return false;
	}
	
	//true if file exists
	public static boolean doesFileExist(String filename)
	{
		File file = new File(filename);
		return ( file.exists() && file.isFile() );
	}
	
	//adds the filename extension if already not there
	public static String addFilenameExtensionIfAlreadyNotThere(String filename, String extension)
	{
		if (!filename.endsWith(extension))
			return filename + extension;
		return filename;
	}

	//true if directory exists
	public static boolean doesDirectoryExist(String dirname)
	{
		File file = new File(dirname);
		return ( file.exists() && file.isDirectory() );
	}

	//try to access a file in a specified directory
	/*************************
	 * true - file exists 
	 * OR 
	 * file that can be created, created and 
	 * deleted in directory
	 * false - file does not exist and cannot be created 
	 **************************/
	
	public static boolean canFileBeCreatedInDir(String filename)
	{
		File file = new File(filename);
		if (file.isFile())
			return true;
		if (file.exists() && file.isDirectory())
			return true;
		try
		{
			if (!file.createNewFile()) return false;
			deleteFile(file.getPath());
			return true;
		}
		catch (Exception ex) { return false; }
	}
	
	//returns true if current OS is Linux
	public static boolean isOSLinux()
	{
		if (os1.toLowerCase().startsWith("linux"))
			return true;
		return false;
	}

	//returns true if current OS is Windows
	public static boolean isOSWindows()
	{
		if (os1.toLowerCase().startsWith("windows"))
			return true;
		return false;
	}

	//returns true if current OS is Mac
	public static boolean isOSMac()
	{
		if (os1.toLowerCase().startsWith("mac"))
			return true;
		return false;
	}
	
	//get the OS name
	public static String getOS()
	{
		return os1;
	}
	
	//get the OS version
	public static String getOSVersion()
	{
		return System.getProperty("os.version");
	}
	
	//display an error just like javax.swing.JOptionPane.showMessageDialog but do it using
	//the system LookAndFeel
	
	public static void popupSpecificErrorMessage(JFrame frame, String errorMessage)
	{
		LookAndFeel curLNF = UIManager.getLookAndFeel();
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception ex) {}
		JOptionPane.showMessageDialog(frame, errorMessage, "Error", JOptionPane.ERROR_MESSAGE);
		
		if (curLNF != null)
		{
			try
			{
				UIManager.setLookAndFeel(curLNF);
			}
			catch (Exception ex) {}
		}
	}

	//display a message just like javax.swing.JOptionPane.showMessageDialog but do it using
	//the system LookAndFeel
	
	public static void popupInformationalMessage(JFrame frame, String informationalMessage)
	{
		LookAndFeel curLNF = UIManager.getLookAndFeel();
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception ex) {}
		JOptionPane.showMessageDialog(frame, informationalMessage);
		
		if (curLNF != null)
		{
			try
			{
				UIManager.setLookAndFeel(curLNF);
			}
			catch (Exception ex) {}
		}
	}

	//returns true if a string is null or empty
	public static boolean isEmptyStr(String input)
	{
		if (input == null || input.equals(""))
			return true;
		return false;
	}
	
	//run an external OS command in a separate thread
	public static boolean runCommand(String command)
	{
	    RunCommandThread rc = new RunCommandThread(command);
	    rc.start();
		return true;
	}
	
	public static boolean removeDirectory(String dirName)
	{
		File dirFile = new File(dirName);
		if (dirFile.exists() && dirFile.isDirectory())
		{
			try
			{
				String[] children = dirFile.list();
				for (int i=0; i<children.length; i++)
					deleteFile(new File(dirName + File.separator + children[i]).getPath());
				
				//delete the directory itself
				if (Utils.isOSWindows())
				{
					System.gc();
					try { Thread.sleep(100); } catch (Exception ex1) { }
				}
				return dirFile.delete();
			}
			catch (Exception ex)
			{
				return false;
			}
		}
		return false;
	}

	//launch user guide for using the right default help reader
	public static void launchUserGuide()
	{
		String command = "";
		
		if (isOSWindows())
		{
			//under windows, open through explorer
			command = "explorer " + System.getProperty("user.dir") + File.separator + "DTSMasterAudioSuite_master.pdf";
		}
		else
		{
			command = "open /Applications/DTS/DTSEncoder.app/Contents/DTSMasterAudioSuite_master.pdf";
		}
		Utils.runCommand(command);
	}
	
	//checks whether a timecode is at or above 23:59:59
	public static boolean timecodeTooHigh(String timecodeVal)
	{
		int nHour = new Integer(timecodeVal.substring(0,2)).intValue();
		if (nHour >= 24)
			return true;
		else if (nHour == 23)
		{
			int nMin = new Integer(timecodeVal.substring(3,5)).intValue();
			if (nMin > 59)
				return true;
			else if (nMin == 59)
			{
				int nSec = new Integer(timecodeVal.substring(6,8)).intValue();
				if (nSec >= 59)
					return true;
			}
		}
		return false;
	}

	//returns true if both timecodes are the same value
	public static boolean areTimecodesSame(String timecode1, String timecode2)
	{
		String tc1 = timecode1.trim();
		String tc2 = timecode2.trim();

		return (tc1.equals(tc2));
	}

	//values expected in the format
	//00:00:00:00 or 00:00:00;00
	//checks value 1 to see if it is less than or equal to value 2
	//timecodes containing ';' are not compared and yield true
	public static boolean isFirstTimecodeValueLessThanSecond(String timecode1, String timecode2)
	{
		if (timecode1.indexOf(";") != -1 || timecode2.indexOf(";") != -1)
			return true;

		int nVal1 = 0;
		int nVal2 = 0;
		String strVal1 = "";
		String strVal2 = "";
		
		StringTokenizer stInput = new StringTokenizer(timecode1, ":");
		StringTokenizer stOutput = new StringTokenizer(timecode2, ":");
		
		while (stInput.hasMoreTokens() && stOutput.hasMoreTokens())
		{
			String nextToken1 = stInput.nextToken();
			String nextToken2 = stOutput.nextToken();
			if (stInput.hasMoreTokens() && stOutput.hasMoreTokens())
			{
				strVal1 += nextToken1;
				strVal2 += nextToken2;
			}
			else
			{
				nVal1 = new Integer(strVal1).intValue();
				nVal2 = new Integer(strVal2).intValue();
				if (nVal1 > nVal2) //input > output
					return false;
				else if (nVal1 == nVal2)
				{
					//compare the frame values
					return new Integer(nextToken1).intValue() <= new Integer(nextToken2).intValue();
				}
			}
		}
		return true;
	}

	//get a string in UTF8 format
	public static String stringToUTF8(String instr)
	{
		String retVal = null;
		try
		{
			byte[] rawString = instr.getBytes("UTF8");
			retVal = new String(rawString, "UTF8");
		}
		catch (Exception ex1)
		{
			return "";
		}
		return retVal;
	}

	//saves a text string to a file
	public static void saveTextToFile(JFrame frame, String filename, String text) throws Exception
	{
		if (!Utils.canFileBeCreatedInDir(filename))
		{
			String errMsg = filename + " cannot be saved in this location.";
			Utils.popupSpecificErrorMessage(frame, errMsg);
			throw new Exception(errMsg);
		}
		try
		{
			saveTextToFile(filename, text);
		}
		catch (Exception ex)
		{
			throw ex;
		}
	}
	
	//saves a text string to a file
	public static void saveTextToFile(String filename, String text) throws Exception
	{
		PrintWriter fOut = null;
		try
		{
			fOut = new PrintWriter(filename);
			fOut.write(text);
			fOut.flush();
			fOut.close();
			fOut = null;
		}
		catch (Exception ex)
		{
			throw ex;
		}
		finally
		{
			fOut = null;
		}
	}

	public static String getFrameRateSelectedDropStripped(String frameRate)
	{
		if (!FR_2997D.equals(frameRate) && !FR_30D.equals(frameRate))
			return frameRate;
		if (FR_2997D.equals(frameRate))
			return FR_2997;
		return FR_30;
	}
	
	public static LabelComboBox getNewInstanceOfFrameRateLabelComboBox()
	{
		LabelComboBox frLabelCombo = new LabelComboBox(new JLabel(), false, FRAMERATELIST, true);
		frLabelCombo.setOpaque(false);
		if (isOSMac())
		{
			Utils.setJComponentMinimumSize(frLabelCombo.getBox(), 150, 27);
			Utils.setJComponentPreferredSize(frLabelCombo.getBox(), 150, 27);
			Utils.setJComponentMaximumSize(frLabelCombo.getBox(), 150, 27);
		}
		else
		{
			Utils.setJComponentMinimumSize(frLabelCombo.getBox(), 105, 27);
			Utils.setJComponentPreferredSize(frLabelCombo.getBox(), 105, 27);
			Utils.setJComponentMaximumSize(frLabelCombo.getBox(), 105, 27);
		}
		return frLabelCombo;
	}

	public static int getMaxAllowedFrameRate(String frameRate)
	{
		int nDropIndex = frameRate.toLowerCase().indexOf("d");
		if (nDropIndex != -1)
			frameRate = frameRate.substring(0, nDropIndex);
		
		int nVal = (int) Math.round(Double.valueOf(frameRate.trim()).doubleValue());
		return (nVal - 1);
	}

	public static synchronized boolean isDropRateSelected(String frameRate)
	{
		if (frameRate == null)
			return false;
		return (frameRate.toLowerCase().indexOf("d") != -1);
	}
	
	//creates a combo box filled from the "order" list of a properties file
	public static LabelComboBox getNewInstanceOfDialogNormalizationLabelComboBox(String sampleFileName)
	{
		String[] items = {};
		LabelComboBox normLabelCombo = new LabelComboBox(new JLabel(), false, items, true);
		normLabelCombo.setOpaque(false);
		Utils.setJComponentMinimumSize(normLabelCombo.getBox(), 105, 27);
		Utils.setJComponentPreferredSize(normLabelCombo.getBox(), 105, 27);
		Utils.setJComponentMaximumSize(normLabelCombo.getBox(), 105, 27);

		
		Properties props = Utils.loadPropertiesFromFilename(sampleFileName);
		if (props != null && props.getProperty("order") != null)
		{
			Utils.reloadComboBoxList(normLabelCombo.getBox(), Utils.getStringArrayForDelimitedList(props.getProperty("order"), ","));
		}		
		Font f = new Font("Arial", Font.PLAIN, 12);
		int nWidth = 160;
		int nHeight = 20;

		if (Utils.isOSMac())
		{
			normLabelCombo.getBox().setFont(f);
			Utils.setJComponentMinimumSize(normLabelCombo.getBox(), nWidth + 50, nHeight + 5);
			Utils.setJComponentPreferredSize(normLabelCombo.getBox(), nWidth + 50, nHeight + 5);
			Utils.setJComponentMaximumSize(normLabelCombo.getBox(), nWidth + 50, nHeight + 5);
		}
		else
		{
			Utils.setJComponentMinimumSize(normLabelCombo.getBox(), nWidth, nHeight);
			Utils.setJComponentPreferredSize(normLabelCombo.getBox(), nWidth, nHeight);
			Utils.setJComponentMaximumSize(normLabelCombo.getBox(), nWidth, nHeight);
		}
		return normLabelCombo;
	}
	
	//returns a directory name for a full path filename
	public static synchronized String getDirectoryForFilename(String pathFileName)
	{
		int n = pathFileName.lastIndexOf(File.separator);
		//a bare filename is in the current directory
		if (n == -1)
			return ".";
		return pathFileName.substring(0, n);
	}

	//returns the filename part of a full path filename
	public static synchronized String getFilenameForFullPathFilename(String pathFileName)
	{
		File f = new File(pathFileName);
		return f.getName();
	}

}
