/*
 * Critical variant under BaseRuntimeException, with no fields of its own; each constructor passes
 * its arguments straight to the matching parent constructor.
 */
package com.galmedex.common.exceptions;

public class BaseCriticalRuntimeException extends BaseRuntimeException {

    /**
     * Explicit value keeps the serialized form stable across recompiles.
     */
    private static final long serialVersionUID = 1469254977012997373L;

    public BaseCriticalRuntimeException() {
        super();
    }

    public BaseCriticalRuntimeException(String pMessage) {
        super(pMessage);
    }

    public BaseCriticalRuntimeException(Throwable pCause) {
        super(pCause);
    }

    public BaseCriticalRuntimeException(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }

}
