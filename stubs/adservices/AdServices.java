package adservices;

import adutil.BatteryInfo;

/**
 * Stand-in for a class of the ad SDK (not served; its name here is the one the app's files give)
 * that app.state.StateHolder names. The SDK's service registry. Only the members the app calls; the ads SDK is never
 * started, so nothing here does real work.
 */
public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final BatteryInfo batteryInfo = new BatteryInfo();
}
