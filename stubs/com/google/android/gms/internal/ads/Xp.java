package com.google.android.gms.internal.ads;

/**
 * Stand-in for an outline host class of the ad SDK (not served): the app's shrinker placed some of
 * the app's own small string snippets here. Only the members the app calls.
 */
public final class Xp {

    private Xp() {
    }

    // Joins two strings.
    public static String o(String first, String second) {
        return first + second;
    }

    // The number followed by the suffix, e.g. n("%", 42) gives "42%".
    public static String n(String suffix, int value) {
        return value + suffix;
    }

    // The ids of every placed widget of the provider class.
    public static int[] v(android.content.Context context, Class cls, android.appwidget.AppWidgetManager manager, String message) {
        int[] ids = manager.getAppWidgetIds(new android.content.ComponentName(context, cls));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ids, message);
        return ids;
    }

    // Joins three strings.
    public static String y(String first, String middle, String last) {
        return first + middle + last;
    }

    // The text in upper case in the default locale.
    public static String p(String localeMessage, String text, String upperMessage) {
        java.util.Locale locale = java.util.Locale.getDefault();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, localeMessage);
        String upper = text.toUpperCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upper, upperMessage);
        return upper;
    }

    // How many days the day of the week lies after the calendar's first day of the week (0 to 6).
    public static int k(java.util.Calendar calendar, int dayOfWeek, int add, int days) {
        return (dayOfWeek - calendar.getFirstDayOfWeek() + add) % days;
    }

    // Whether the whole input matches the regex (Pattern.compile(regex).matcher(input).matches()).
    public static boolean u(String regex, String compileLabel, String input, String inputLabel, String checked) {
        return java.util.regex.Pattern.compile(regex).matcher(input).matches();
    }

    // A canvas drawing into the bitmap just created (the message names the call that made it).
    public static android.graphics.Canvas l(android.graphics.Bitmap bitmap, String message, android.graphics.Bitmap target) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, message);
        return new android.graphics.Canvas(target);
    }

    // The log tag for a level: the prefix already in sb followed by the level's name.
    public static String m(com.revenuecat.purchases.LogLevel level, StringBuilder sb) {
        sb.append(level.name());
        return sb.toString();
    }
}
