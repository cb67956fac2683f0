package config;

/**
 * Stand-in for a class of the ad SDK (not served; its name here is the one the app's files give)
 * that app.state.StateHolder names. The SDK's flags: every flag is off. Only the members the app calls; the ads SDK is never
 * started, so nothing here does real work.
 */
public final class AdConfig {
    public static final AdConfig instance = new AdConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(Object flag) {
            return Boolean.FALSE;
        }
    }
}
