package logs;

import com.revenuecat.purchases.common.LogIntent;

/**
 * Switch map of the log-level switches: each log intent's branch number (DEBUG 1 up to
 * AMAZON_ERROR 12), indexed by the intent's ordinal.
 */
public final class LogSwitchMap {
    public static final int[] $SwitchMap$logs$LogCategory;

    static {
        int[] map = new int[LogIntent.values().length];
        map[LogIntent.DEBUG.ordinal()] = 1;
        map[LogIntent.GOOGLE_ERROR.ordinal()] = 2;
        map[LogIntent.GOOGLE_WARNING.ordinal()] = 3;
        map[LogIntent.INFO.ordinal()] = 4;
        map[LogIntent.PURCHASE.ordinal()] = 5;
        map[LogIntent.RC_ERROR.ordinal()] = 6;
        map[LogIntent.RC_PURCHASE_SUCCESS.ordinal()] = 7;
        map[LogIntent.RC_SUCCESS.ordinal()] = 8;
        map[LogIntent.USER.ordinal()] = 9;
        map[LogIntent.WARNING.ordinal()] = 10;
        map[LogIntent.AMAZON_WARNING.ordinal()] = 11;
        map[LogIntent.AMAZON_ERROR.ordinal()] = 12;
        $SwitchMap$logs$LogCategory = map;
    }

    private LogSwitchMap() {
    }
}
