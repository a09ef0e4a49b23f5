/*
 * Command object with one execute method that takes no arguments and returns nothing.
 */
package com.soldanor.util;

public interface MenuCommand {
	public void execute();
}
