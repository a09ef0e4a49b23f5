package com.soldanor.util;

/**
 * Runs an external OS command; a command that cannot start is ignored.
 */
public class RunCommandThread extends Thread
{
	private String command = null;

	public RunCommandThread(String command)
	{
		this.command = command;
	}

	public void run()
	{
		try
		{
			Runtime.getRuntime().exec(command);
		}
		catch (Exception ex) {}
	}
}
