package util.floats;

/** Outlined step of a data-class hashCode: folds one float field into the running hash. */
public final class FloatHashUtils {
    public static int accumulate(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
