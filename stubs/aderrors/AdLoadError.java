package aderrors;

/**
 * Stand-in for a class of the ad SDK (not served; its name here is the one the app's files give)
 * that app.state.StateHolder names. A mediation load error. Only the members the app calls; the ads SDK is never
 * started, so nothing here does real work.
 */
public class AdLoadError {
    public int code;
    public Object message;
    public Object domain;

    /** The error in the form the SDK's listeners take. */
    public Object toInternalError() {
        return this;
    }
}
