package com.galmedex.common.exceptions;

/**
 * Root of the runtime exceptions; BaseCriticalRuntimeException and BaseNonCriticalRuntimeException
 * split it. It can carry data about the failure, such as what was read before it.
 */
public class BaseRuntimeException extends RuntimeException {

    /**
     * Changing this value breaks deserializing previously serialized instances.
     */
    private static final long serialVersionUID = -3390521740682284467L;

    private Object exceptionData;

    public BaseRuntimeException() {
        super();
    }

    public BaseRuntimeException(String pMessage) {
        super(pMessage);
    }

    public BaseRuntimeException(Throwable pCause) {
        super(pCause);
    }

    public BaseRuntimeException(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }

    public Object getExceptionData() {
        return exceptionData;
    }

    public void setExceptionData(Object pExceptionData) {
        exceptionData = pExceptionData;
    }

}
