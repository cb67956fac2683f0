package app.widget.action;

/**
 * Outline helper: small snippets shared by several classes.
 */
public final class PrefsProvider {

    /** Appends text and then value to sb and returns the whole; for example 7 and "r: " give "r: 7". */
    public static String buildMessage(int value, String text, StringBuilder sb) {
        sb.append(text);
        sb.append(value);
        return sb.toString();
    }
}
