/*
 * Stand-in for the Facebook SDK's FacebookRequestError: the error that the stand-in server
 * (GraphServer) answers a request with.
 */
package com.facebook;

public class FacebookRequestError {
    private final int errorCode;
    /**
     * Only getErrorCode reads the error here; the SDK's class also has getErrorMessage.
     */
    private final String errorMessage;

    FacebookRequestError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "{FacebookRequestError: errorCode: " + errorCode + ", errorMessage: " + errorMessage + "}";
    }
}
