package com.google.android.gms.ads;

/*
 * Stand-in for the ad SDK's load error (the SDK is not served). Only the members the app calls.
 */
/** Why an ad did not load: a code and a message. */
public final class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
