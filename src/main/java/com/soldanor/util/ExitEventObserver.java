/*
 * One shared observer whose sendNotify ignores its argument and calls doExitActions on each
 * element in index order.
 */
package com.soldanor.util;

public class ExitEventObserver extends Observer
{
	public static ExitEventObserver getInstance()
	{
		if (instance == null)
		{
			instance = new ExitEventObserver();
		}
		return instance;
	}

	private static ExitEventObserver instance = new ExitEventObserver();

	public void sendNotify(Object arg)
	{
		// Every element must be an ExitEventListener, or this cast throws ClassCastException.
		for(int i=0; i<size(); i++)
		{
			((ExitEventListener)elementAt(i)).doExitActions();
		}
	}
}
