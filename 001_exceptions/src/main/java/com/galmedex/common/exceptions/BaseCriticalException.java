/*
 * Tags a failure as critical under BaseException, adding no state; each constructor forwards its
 * message or cause unchanged.
 */
package com.galmedex.common.exceptions;

public class BaseCriticalException extends BaseException {

    /**
     * Pinned so serialized instances still deserialize after the class is recompiled.
     */
    private static final long serialVersionUID = -208673124801721211L;

    public BaseCriticalException() {
        super();
    }

    public BaseCriticalException(String pMessage) {
        super(pMessage);
    }

    public BaseCriticalException(Throwable pCause) {
        super(pCause);
    }

    public BaseCriticalException(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }

}
