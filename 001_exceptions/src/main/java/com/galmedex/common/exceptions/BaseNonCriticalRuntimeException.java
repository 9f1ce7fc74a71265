/*
 * Non-critical sibling under BaseRuntimeException; it holds no state, so callers can tell it from
 * the critical variant only by its type.
 */
package com.galmedex.common.exceptions;

public class BaseNonCriticalRuntimeException extends BaseRuntimeException {

    /**
     * Declared explicitly so serialized instances survive recompilation.
     */
    private static final long serialVersionUID = 7737439046086396259L;

    public BaseNonCriticalRuntimeException() {
        super();
    }

    public BaseNonCriticalRuntimeException(String pMessage) {
        super(pMessage);
    }

    public BaseNonCriticalRuntimeException(Throwable pCause) {
        super(pCause);
    }

    public BaseNonCriticalRuntimeException(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }

}
