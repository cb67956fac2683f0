package app.widget.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outline helper: the preference reads of the drawn weather faces with the null checks the Kotlin
 * compiler put around them.
 */
public final class PrefsUtils {

    private PrefsUtils() {
    }

    /** context.getSharedPreferences(name, mode), with the checks on context and the result. */
    public static SharedPreferences getPrefs(int mode, Context context, String parameter, String name, String expression) {
        Intrinsics.checkNotNullParameter(context, parameter);
        SharedPreferences prefs = context.getSharedPreferences(name, mode);
        Intrinsics.checkNotNullExpressionValue(prefs, expression);
        return prefs;
    }
}
