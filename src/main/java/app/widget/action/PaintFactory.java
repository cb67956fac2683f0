/*
 * Static helpers that each wrap one small step: reading a per-widget string preference whose key
 * is a prefix followed by the widget id, concatenating strings into keys or labels, one step of a
 * string-based hash combination, creating a colored Paint, and starting a vector PathBuilder at a
 * point. Many methods forward unchanged to getPrefString, hashStep or createPaint, so a change to
 * one of those three changes all of its forwarders too. No state is kept between calls.
 */
package app.widget.action;

import android.content.SharedPreferences;
import android.graphics.Paint;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.Arrays;

/**
 * Outlined snippets shared app-wide: per-widget preference reads, string building, hashCode steps
 * and paint setup.
 */
public final class PaintFactory {

    /**
     * Private, so no instance is made; all members are called statically.
     */
    private PaintFactory() {
    }

    // Per-widget preference, e.g. ("symbol_", 7, prefs, "AAPL") reads key "symbol_7".
    public static String getPrefString(String prefix, int widgetId, SharedPreferences prefs, String def) {
        return prefs.getString(prefix + widgetId, def);
    }

    /**
     * Gives exactly what getPrefString gives for the same arguments, as do the five readers below
     * it.
     */
    public static String getKeyedString(String prefix, int widgetId, SharedPreferences prefs, String def) {
        return getPrefString(prefix, widgetId, prefs, def);
    }

    public static String getPrefixedString(String prefix, int widgetId, SharedPreferences prefs, String def) {
        return getPrefString(prefix, widgetId, prefs, def);
    }

    public static String prefixedString(String prefix, int widgetId, SharedPreferences prefs, String def) {
        return getPrefString(prefix, widgetId, prefs, def);
    }

    public static String readPrefString(String prefix, int widgetId, SharedPreferences prefs, String def) {
        return getPrefString(prefix, widgetId, prefs, def);
    }

    public static String readString(String prefix, int widgetId, SharedPreferences prefs, String def) {
        return getPrefString(prefix, widgetId, prefs, def);
    }

    public static String loadPrefValue(String prefix, int widgetId, SharedPreferences prefs, String def) {
        return getPrefString(prefix, widgetId, prefs, def);
    }

    /**
     * Plain concatenation, so a null argument shows up as the text "null" instead of throwing.
     */
    public static String buildKey(String a, String b, String c) {
        return a + b + c;
    }

    // e.g. (12, 3, "name_", "_") gives "name_12_3".
    public static String buildKey(int widgetId, int slot, String prefix, String separator) {
        return prefix + widgetId + separator + slot;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String wrapInQuotes(String open, String text, String close) {
        return open + text + close;
    }

    /**
     * Returns the builder rather than a String so callers can keep appending; for example ("w", 3,
     * "x", 4, "") holds "w3x4".
     */
    public static StringBuilder buildLabel(String a, int b, String c, int d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    /**
     * Appends to the caller's builder in place, so the returned text also holds whatever sb
     * already contained.
     */
    public static String buildString(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    // hashCode step over a String field: (h + s.hashCode()) * m.
    public static int hashStep(String s, int h, int m) {
        // Int arithmetic wraps on overflow; for example s = "a" (hashCode 97), h = 3, m = 31 gives
        // (3 + 97) * 31 = 3100. A null s throws NullPointerException.
        return (h + s.hashCode()) * m;
    }

    public static int hashString(String s, int h, int m) {
        return hashStep(s, h, m);
    }

    public static int hashCombine(String s, int h, int m) {
        return hashStep(s, h, m);
    }

    public static int combineHash(String s, int h, int m) {
        return hashStep(s, h, m);
    }

    public static int combineString(String s, int h, int m) {
        return hashStep(s, h, m);
    }

    public static Paint createPaint(int flags, int color) {
        // flags go to the Paint constructor, for example Paint.ANTI_ALIAS_FLAG, and color is a
        // packed ARGB int.
        Paint paint = new Paint(flags);
        paint.setColor(color);
        return paint;
    }

    public static Paint create(int flags, int color) {
        return createPaint(flags, color);
    }

    public static Paint newPaint(int flags, int color) {
        return createPaint(flags, color);
    }

    public static Paint fill(int flags, int color) {
        return createPaint(flags, color);
    }

    // Starts an icon path at (x, y).
    public static PathBuilder startPath(float x, float y) {
        // A new builder each call; moveTo makes (x, y) the current point, so later segments added
        // to the returned builder start there.
        PathBuilder path = new PathBuilder();
        path.moveTo(x, y);
        return path;
    }
}
