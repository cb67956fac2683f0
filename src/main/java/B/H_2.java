package B;

/**
 * Outlined snippets shared by many classes (R8 outlines).
 */
public final class H_2 {

    private H_2() {
    }

    // hashCode step: folds one string field into the running hash.
    public static int d(String value, int result, int multiplier) {
        return (result + value.hashCode()) * multiplier;
    }

    public static String k(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
