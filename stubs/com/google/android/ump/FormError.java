package com.google.android.ump;

/**
 * Stand-in for the consent SDK's form error (the SDK is not served): an error code and a message.
 * Only the members the app calls.
 */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
