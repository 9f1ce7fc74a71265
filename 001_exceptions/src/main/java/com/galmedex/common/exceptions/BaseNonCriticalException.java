/*
 * Non-critical sibling of BaseCriticalException, with the same four constructors, each delegating
 * directly to BaseException.
 */
package com.galmedex.common.exceptions;

public class BaseNonCriticalException extends BaseException {

    /**
     * Fixed value, so serialization compatibility does not depend on a compiler-computed ID.
     */
    private static final long serialVersionUID = -7474495547874388726L;

    public BaseNonCriticalException() {
        super();
    }

    public BaseNonCriticalException(String pMessage) {
        super(pMessage);
    }

    public BaseNonCriticalException(Throwable pCause) {
        super(pCause);
    }

    public BaseNonCriticalException(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }

}
