package com.google.android.gms.ads;

/*
 * Stand-in for the ad SDK's ad request (the SDK is not served). Only the members the app calls.
 */
/** An ad request with the default targeting. */
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
