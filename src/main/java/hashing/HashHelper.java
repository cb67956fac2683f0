package hashing;

/**
 * Outlined hashCode step of the data classes: folds one object field into the running hash.
 */
public final class HashHelper {

    private HashHelper() {
    }

    public static int combine(int result, int multiplier, Object value) {
        return (result + value.hashCode()) * multiplier;
    }
}
