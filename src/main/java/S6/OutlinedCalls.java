package S6;

/**
 * Outlined snippets shared by many classes (R8 outlines).
 */
public final class OutlinedCalls {

    private OutlinedCalls() {
    }

    // hashCode step: folds one object field into the running hash.
    public static int hashObject(int result, int multiplier, Object value) {
        return (result + value.hashCode()) * multiplier;
    }

    // toString tail: appends the last field and the closing text.
    public static String endToString(Object value, String tail, StringBuilder sb) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    public static String l(Object value, String tail, StringBuilder sb) {
        return endToString(value, tail, sb);
    }

    // A builder that starts with text (StudioContentLambda3's value label appends its suffix).
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    // Joins four strings.
    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    // Ends the current replace group (as composer.end(false) does), starts the next one under key
    // and returns what that group remembers.
    public static Object nextReplaceGroup(androidx.compose.runtime.Composer composer, boolean node, int key) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
