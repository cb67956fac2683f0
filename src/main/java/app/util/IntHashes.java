package app.util;

/** Outlined step of a data-class hashCode: folds one int field into the running hash. */
public final class IntHashes {
    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
