package com.galmedex.common.utils;

import com.galmedex.common.exceptions.BaseCriticalRuntimeException;

/**
 * Wraps an exception that the code around it rules out, such as an unsupported encoding that was
 * already checked.
 */
public class ShouldNotHappenException extends BaseCriticalRuntimeException {

	private static final long serialVersionUID = 2280151389216392578L;

	public ShouldNotHappenException(Throwable cause) {
		super(cause);
	}

}
