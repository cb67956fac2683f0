package hashcodes;

/**
 * Outlined hashCode step of the data classes: folds one int field into the running hash.
 */
public final class IntHashUtils {

    private IntHashUtils() {
    }

    public static int combine(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }
}
