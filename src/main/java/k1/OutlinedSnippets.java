package k1;

/**
 * Outlined snippets shared by many classes (R8 outlines).
 */
public final class OutlinedSnippets {

    private OutlinedSnippets() {
    }

    // toString tail: appends the last field and the closing text.
    public static String endToString(StringBuilder sb, String value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    // Offset that centres a size scaled by a factor in an extent: (extent - size * scale) / divisor.
    public static float centredOffset(int size, float scale, float extent, int divisor) {
        return (extent - size * scale) / divisor;
    }

    // The same offset with a float divisor, as AlbumArtCache centres its artwork: (extent - size * scale) / divisor.
    public static float centredOffset(int size, float scale, float extent, float divisor) {
        return (extent - size * scale) / divisor;
    }

    // hashCode step: folds one float field into the running hash.
    public static int hashFloat(int result, float value, int multiplier) {
        return (result + Float.hashCode(value)) * multiplier;
    }

    // hashCode step of the data classes: folds one boolean field into the running hash.
    public static int hashBoolean(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    // Appends four strings in order (the editor's font preview: title, line break, time, separator).
    public static void appendFour(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    // Joins two strings.
    public static String concat(String first, String second) {
        return first + second;
    }

    // hashCode step: folds one object field into the running hash.
    public static int hashObject(int result, int multiplier, Object value) {
        return (result + value.hashCode()) * multiplier;
    }

    // Appends a number to a label ("Event " and 2 give "Event 2").
    public static String numbered(String prefix, int value) {
        return prefix + value;
    }

    public static String surround(float value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    // Writes a node's composite key hash: remembers it, then applies the setter to the node.
    public static void setCompositeKeyHash(int key, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(key));
        composer.apply(Integer.valueOf(value), setter);
    }

    // Position of row index in a list that starts at start, rows step * factor apart.
    public static float rowPosition(int index, float start, float factor, float step) {
        return start + index * factor * step;
    }
}
