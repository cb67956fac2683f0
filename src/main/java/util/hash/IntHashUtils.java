package util.hash;

/** Outlined step of a data-class hashCode: folds one int field into the running hash. */
public final class IntHashUtils {
    public static int accumulate(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
