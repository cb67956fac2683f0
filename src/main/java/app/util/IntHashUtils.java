package app.util;

/** Outlined step of a data-class hashCode: folds one int field into the running hash. */
public final class IntHashUtils {
    public static int combineHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
