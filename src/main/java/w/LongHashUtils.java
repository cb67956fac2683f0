package w;

/**
 * Outlined hashCode step of the data classes: folds one long field into the running hash.
 */
public final class LongHashUtils {

    private LongHashUtils() {
    }

    public static int combine(int result, int multiplier, long value) {
        return (result + Long.hashCode(value)) * multiplier;
    }
}
