package app.hash;

/** Outlined step of a data-class hashCode: folds one long field into the running hash. */
public final class LongHashUtils {
    public static int combine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
