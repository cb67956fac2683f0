package numeric;

/**
 * Outlined float arithmetic shared by the drawing code.
 */
public final class MathUtils {

    private MathUtils() {
    }

    // a * b * c + d, e.g. a point on a circle: cos(angle) * size * 0.34 + cx.
    public static float scaleAndOffset(float a, float b, float c, float d) {
        return a * b * c + d;
    }

    // (c - a * b) / d
    public static float differenceOver(float a, float b, float c, float d) {
        return (c - a * b) / d;
    }
}
