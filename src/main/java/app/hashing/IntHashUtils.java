package app.hashing;

/** Outlined step of a data-class hashCode: folds one int field into the running hash. */
public final class IntHashUtils {
    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashStep(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
