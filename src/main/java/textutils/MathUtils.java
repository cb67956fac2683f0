package textutils;

/**
 * Outline helper: small text snippets of the ring faces.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /** prefix followed by number, e.g. "Q" and 3 give "Q3". */
    public static String formatLabel(String prefix, int number) {
        return prefix + number;
    }
}
