/*
 * Gives checked exceptions a common base whose four constructors each hand their message and cause
 * unchanged to Exception.
 */
package com.galmedex.common.exceptions;

/**
 * Root of the checked exceptions; BaseCriticalException and BaseNonCriticalException split it.
 */
public class BaseException extends Exception {

    /**
     * Fixed so that serialized instances keep matching this class after it is recompiled.
     */
    private static final long serialVersionUID = 4527188513054950214L;

    public BaseException() {
        super();
    }

    public BaseException(String pMessage) {
        super(pMessage);
    }

    public BaseException(Throwable pCause) {
        super(pCause);
    }

    public BaseException(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }

}
