/*
 * Exception signalling a failure while reading I/O, built on BaseNonCriticalRuntimeException; each
 * constructor passes its message and cause unchanged to the superclass.
 */
package com.galmedex.common.utils;

import com.galmedex.common.exceptions.BaseNonCriticalRuntimeException;

/**
 * <strong>IOReadingException:</strong>
 * <pre>
 * 读I/O过程中发生的异常
 * </pre>
 */
public class IOReadingException extends BaseNonCriticalRuntimeException {

	public IOReadingException() {
		super();
	}

	public IOReadingException(String message) {
		super(message);
	}

	public IOReadingException(Throwable cause) {
		super(cause);
	}

	public IOReadingException(String message, Throwable cause) {
		super(message, cause);
	}

}
