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
}
