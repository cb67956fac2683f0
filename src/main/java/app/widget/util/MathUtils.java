package app.widget.util;

/**
 * Outlined snippets: a float hashCode step and string concatenations.
 */
public final class MathUtils {

    private MathUtils() {
    }

    // (h + Float.hashCode(f)) * m
    public static int combine(int h, float f, int m) {
        return (h + Float.hashCode(f)) * m;
    }

    // e.g. ("bluetooth.device", 2) gives "bluetooth.device2"
    public static String format(String prefix, int i) {
        return prefix + i;
    }

    public static String concatKey(String a, String b) {
        return a + b;
    }
}
