package v;

/**
 * Outlined hashCode step of the data classes (R8 outline): folds one int field into the running
 * hash.
 */
public final class j {

    private j() {
    }

    public static int b(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }
}
