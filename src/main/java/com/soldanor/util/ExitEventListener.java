/*
 * Implemented by objects that ExitEventObserver calls when it sends its exit notification.
 */
package com.soldanor.util;

public interface ExitEventListener
{
	void doExitActions();
}
