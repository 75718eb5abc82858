/*
 * Checked exception for a config file with a wrong argument count.
 */
package com.allenex.infusion.util;

@SuppressWarnings("serial")
public class InvalidConfigFileArgumentNumberException extends Exception {

	public InvalidConfigFileArgumentNumberException() {
		super("Invalid number of arguments in config file!");
	}

}
