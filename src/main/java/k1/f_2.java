package k1;

/**
 * Outlined snippets shared by many classes (R8 outlines).
 */
public final class f_2 {

    private f_2() {
    }

    // toString tail: appends the last field and the closing text.
    public static String r(StringBuilder sb, String value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
