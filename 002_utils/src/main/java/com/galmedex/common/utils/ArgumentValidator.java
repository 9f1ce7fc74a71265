package com.galmedex.common.utils;

/**
 * Checks the arguments of public methods. A failed rule throws IllegalArgumentException; the
 * methods that take a name put it in the message.
 */
public class ArgumentValidator {

	private ArgumentValidator() {
	}

	public static void isTrue(boolean expression, String message) {
		if (!expression) {
			throw new IllegalArgumentException(message);
		}
	}

	public static void notNull(Object argument, String name) {
		isTrue(argument != null, name + " should not be null");
	}

	public static void notNullOrEmpty(String argument, String name) {
		notNull(argument, name);
		isTrue(argument.length() > 0, name + " should not be empty");
	}

	public static void notNullOrTrimmedEmpty(String argument, String name) {
		notNull(argument, name);
		notTrimmedEmpty(argument, name);
	}

	/**
	 * Lets null pass, so that a caller can fall back to a default for it.
	 */
	public static void notTrimmedEmpty(String argument, String name) {
		isTrue(argument == null || argument.trim().length() > 0,
				name + " should not be empty or blank: \"" + argument + "\"");
	}

}
