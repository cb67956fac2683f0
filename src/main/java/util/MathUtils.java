package util;

/**
 * Outline helpers the shrinker split out of small arithmetic (R8 outlines): the steps of data-class
 * hashCodes and affine-inverse offsets. Only the members callers use are here.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** One step of a data-class hashCode: folds a float field into the running hash. */
    public static int hashStep(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** (offset - scale * value) / determinant: a translation entry of an inverted affine transform. */
    public static float inverseOffset(float scale, float value, float offset, float determinant) {
        return (offset - scale * value) / determinant;
    }

    /** An explicit broadcast intent to a widget provider carrying action. */
    public static android.content.Intent createBroadcastIntent(android.content.Context context, Class<?> provider, String action) {
        return new android.content.Intent(context, provider).setAction(action);
    }
}
