package widgetcore;

/**
 * Outcome of an AdGuard start or stop request from the control widget. The widget maps the
 * ordinal to its message: SENT shows none, the other two show their error string.
 */
public enum AdGuardStatus {
    SENT,
    NOT_INSTALLED,
    PASSWORD_MISSING
}
