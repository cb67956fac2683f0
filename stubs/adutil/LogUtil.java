package adutil;

import android.util.Log;

/**
 * Stand-in for a class of the ad SDK (not served; its name here is the one the app's files give)
 * that app.state.StateHolder names. The SDK logger's level and calls: it writes to the platform log. Only the members the app calls; the ads SDK is never
 * started, so nothing here does real work.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static int level = Log.INFO;

    public static void logVerbose(String message) {
        Log.v("Ads", message);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
