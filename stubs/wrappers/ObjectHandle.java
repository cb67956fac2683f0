package wrappers;

/**
 * Stand-in for a class of the ad SDK (not served; its name here is the one the app's files give)
 * that app.state.StateHolder names. An object handed to a remote service. Only the members the app calls; the ads SDK is never
 * started, so nothing here does real work.
 */
public class ObjectHandle {
    public final Object object;

    public ObjectHandle(Object object) {
        this.object = object;
    }
}
