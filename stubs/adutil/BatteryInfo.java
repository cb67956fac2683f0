package adutil;

import android.content.Context;

/**
 * Stand-in for a class of the ad SDK (not served; its name here is the one the app's files give)
 * that app.state.StateHolder names. The device helpers: no offline ping sender service is present. Only the members the app calls; the ads SDK is never
 * started, so nothing here does real work.
 */
public class BatteryInfo {
    public static PingSenderService getPingSenderService(Context context) {
        return null;
    }
}
