package B;

/**
 * Outlined snippets shared by many classes (R8 outlines).
 */
public final class H_2 {

    private H_2() {
    }

    // hashCode step of the data classes: folds one String field into the running hash.
    public static int d(String value, int result, int multiplier) {
        return (result + value.hashCode()) * multiplier;
    }
}
