/*
 * Stateless static helpers for the widget UI code: bracket characters by kind, float formulas for
 * laying out equal cells, protobuf size sums, StringBuilder tails for toString and error text, and
 * SharedPreferences, Calendar and widget-id lookups. Several take the names used in Kotlin
 * null-check messages as string arguments, so callers pass parameter or expression names rather
 * than data.
 */
package app.widget.ui;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public abstract class Util {
    /**
     * Kinds 1 and 3 give '{' and kinds 2 and 4 give '['; any other kind throws a
     * NullPointerException through throw null.
     */
    public static char openBrace(int kind) {
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind == 4) {
                        return 91;
                    }
                    throw null;
                }
                return '{';
            }
            return 91;
        }
        return '{';
    }

    /**
     * Pairs with openBrace: the same kind yields the matching closing bracket, '}' for 1 and 3 and
     * ']' for 2 and 4.
     */
    public static char closeBrace(int kind) {
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind == 4) {
                        return ']';
                    }
                    throw null;
                }
                return '}';
            }
            return ']';
        }
        return '}';
    }

    /**
     * Example: first 2, second 3, factor 4 and offset 1 give (2 + 3) * 4 + 1 = 21.
     */
    public static float scaledSum(float first, float second, float factor, float offset) {
        return ((first + second) * factor) + offset;
    }

    /**
     * Position of the index-th of equal cells laid one after another: (size + gap) * index + start,
     * e.g. size 10, gap 2, index 3 and start 5 give 41.
     */
    public static float scaleAndOffset(float size, float gap, int index, float start) {
        return ((size + gap) * index) + start;
    }

    /**
     * Position inside the index-th cell: (index + fraction) * size + start; fraction 0.5 gives the
     * cell's centre, e.g. index 2, fraction 0.5, size 10 and start 5 give 30.
     */
    public static float scaleAndOffset(int index, float fraction, float size, float start) {
        return ((index + fraction) * size) + start;
    }

    public static int varintSizeSum3(int value, int first, int second) {
        // Adds the unsigned varint length of value to two other sizes; value 300 needs 2 bytes, so
        // first 1 and second 5 give 8.
        return androidx.datastore.preferences.protobuf.CodedOutputStream.computeUInt32SizeNoTag(value) + first + second;
    }

    public static int varintSizeSum4(int value, int first, int second, int third) {
        // Signed variant: a negative value counts as 10 bytes because int32 varints are
        // sign-extended to 64 bits, so -1 with 1, 2 and 3 gives 16.
        return androidx.datastore.preferences.protobuf.CodedOutputStream.computeInt32SizeNoTag(value) + first + second + third;
    }

    public static int hashWithMap(int seed, int multiplier, Map map) {
        // Plain int arithmetic, so large hashes wrap on overflow without error.
        return (map.hashCode() + seed) * multiplier;
    }

    public static int getPrefInt(String str, int index, SharedPreferences sharedPreferences, int defaultValue) {
        // The key is the prefix followed by the decimal index, so "color_" and 3 read the key
        // "color_3".
        return sharedPreferences.getInt(new StringBuilder(str).append(index).toString(), defaultValue);
    }

    public static SharedPreferences.Editor editPrefs(int mode, Context context, String str, String str2) {
        // str is the parameter name used in the exception message if context is null; str2 is the
        // preferences file name.
        Intrinsics.checkNotNullParameter(context, str);
        return context.getSharedPreferences(str2, mode).edit();
    }

    /**
     * Closes the current node when flag is set, otherwise the current replace group, then opens a
     * new replace group under key and returns what the composer remembered there.
     */
    public static Object applyAndRead(androidx.compose.runtime.Composer composer, boolean flag, int key) {
        if (flag) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    public static String concatWithChar(char c, String str, String str2) {
        // The char goes last: 'x', "ab" and "cd" give "abcdx".
        return new StringBuilder(str).append(str2).append(c).toString();
    }

    public static String appendIntSuffix(int value, String str, StringBuilder sb) {
        // Mutates sb and returns its full contents, not just the appended part; appendLongSuffix
        // and appendIntAndString do the same.
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String appendLongSuffix(long value, String str, StringBuilder sb) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String randomUuid(String str) {
        String uuid = UUID.randomUUID().toString();
        // str only names the value in the null-check message.
        Intrinsics.checkNotNullExpressionValue(uuid, str);
        return uuid;
    }

    public static String concatFour(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    public static String appendWithChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String formatNow(SimpleDateFormat simpleDateFormat, String str) {
        // Formats the current moment in the formatter's own time zone and locale.
        String format = simpleDateFormat.format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, str);
        return format;
    }

    public static String formatCalendar(Calendar calendar, SimpleDateFormat simpleDateFormat, String str) {
        String format = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, str);
        return format;
    }

    public static StringBuilder builderOf(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Only checks str for null; the returned builder is empty and does not contain str.
     */
    public static StringBuilder newCheckedBuilder(String str, String str2) {
        Intrinsics.checkNotNullExpressionValue(str, str2);
        return new StringBuilder();
    }

    public static Calendar newCalendar(Context context, String str, String str2) {
        Intrinsics.checkNotNullParameter(context, str);
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, str2);
        return calendar;
    }

    public static void setStroke(Paint paint, Paint.Style style, float width, float scale) {
        paint.setStyle(style);
        // The stroke width is width multiplied by scale, so 2 and 3 give 6.
        paint.setStrokeWidth(width * scale);
    }

    /** toString tail: appends the last int field and the closing text. */
    public static String appendIntAndString(int value, String str, StringBuilder sb) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Makes the same appends as appendAndFail but returns nothing, and the caller keeps using sb.
     */
    public static void appendIntAndStrings(StringBuilder sb, int value, String str, String str2, String str3) {
        sb.append(value);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    public static int[] getWidgetIds(Context context, Class cls, AppWidgetManager appWidgetManager) {
        // Lists every placed widget of the provider class cls in this app; when none are placed
        // the result is an empty array.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, cls));
        Intrinsics.checkNotNull(appWidgetIds);
        return appWidgetIds;
    }

    /**
     * Example: value 1 has 31 leading zeros, so factor 1 and base 32 give 1; value 0 has 32 and
     * gives 0.
     */
    public static int subtractLeadingZeros(int value, int factor, int base) {
        return base - (Integer.numberOfLeadingZeros(value) * factor);
    }

    public static String upperCaseDefault(String str, String str2, String str3, String str4) {
        Intrinsics.checkNotNullExpressionValue(str, str2);
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, str3);
        // Uses the default locale, so the result depends on the device setting; under Turkish, "i"
        // becomes "İ".
        String upperCase = str.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, str4);
        return upperCase;
    }

    public static void appendAndFail(StringBuilder sb, int value, String str, String str2, String str3) {
        sb.append(value);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        // composeRuntimeError throws with the built message, so the throw null after it is not
        // reached.
        androidx.compose.runtime.ComposerKt.composeRuntimeError(sb.toString());
        throw null;
    }

    // (a + b) * c + d, e.g. the left of cell i: (index + 0.5) * cellWidth + start. Outlined from
    // the Kotlin faces, which pass Int and Float alike.
    public static float scaleAndOffset(Number a, Number b, Number c, Number d) {
        return (a.floatValue() + b.floatValue()) * c.floatValue() + d.floatValue();
    }

    // Calendar.getInstance() behind the outlined null checks of context.
    public static Calendar getCalendarInstance(Context context, String paramName, String resultName) {
        // Same checks and result as newCalendar.
        Intrinsics.checkNotNullParameter(context, paramName);
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, resultName);
        return calendar;
    }
}
