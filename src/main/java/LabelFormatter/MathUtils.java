package LabelFormatter;

/**
 * Outline helper: small snippets shared by several classes.
 */
public final class MathUtils {

    /** Appends first and then second to sb and returns the whole text. */
    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** Width of one of count cells that share total with gaps of gap each: (total - gap * gaps) / count. */
    public static float fitCellSize(float gap, float gaps, float total, float count) {
        return (total - gap * gaps) / count;
    }

    /** (a * step + base) * scale, e.g. a bar of level 2 at step 0.09 over base 0.3 of the height. */
    public static float scaleRange(Number a, float step, float base, float scale) {
        return (a.floatValue() * step + base) * scale;
    }
}
