package adlog;

import android.util.Log;

/**
 * Stand-in for a class of the ad SDK (not served; its name here is the one the app's files give)
 * that app.state.StateHolder names. The SDK logger: it writes to the platform log. Only the members the app calls; the ads SDK is never
 * started, so nothing here does real work.
 */
public final class AdLogger {
    private AdLogger() {
    }

    public static void log(String message) {
        Log.i("Ads", message);
    }

    public static void logException(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
