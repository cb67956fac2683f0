package common;

import android.content.Context;
import android.content.SharedPreferences;

import app.widget3.WidgetSizeSpec;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outline helpers of the widget updaters: null checks the Kotlin compiler put around small calls,
 * shared by several call sites.
 */
public final class CommonHelpers {

    private CommonHelpers() {
    }

    /** The text size of a cell: base sp times the widget's scale; text is only checked for null. */
    public static float scaledTextSize(String text, String expression, WidgetSizeSpec spec, float base) {
        Intrinsics.checkNotNullExpressionValue(text, expression);
        return spec.getScaleValue() * base;
    }

    /** context.getSharedPreferences(name, mode), with the checks on context and the result. */
    public static SharedPreferences getPreferences(int mode, Context context, String parameter, String name, String expression) {
        Intrinsics.checkNotNullParameter(context, parameter);
        SharedPreferences prefs = context.getSharedPreferences(name, mode);
        Intrinsics.checkNotNullExpressionValue(prefs, expression);
        return prefs;
    }
}
