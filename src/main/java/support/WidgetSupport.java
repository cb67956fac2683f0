package support;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outline helpers of the widget updaters.
 */
public final class WidgetSupport {

    private WidgetSupport() {
    }

    /** The ids of every placed widget of provider. */
    public static int[] getWidgetIds(Context context, Class<?> provider, AppWidgetManager manager) {
        return manager.getAppWidgetIds(new ComponentName(context, provider));
    }

    /** text in upper case by the default locale, with the checks the Kotlin call carried. */
    public static String upperCase(String text, String textExpression, String localeExpression, String resultExpression) {
        Intrinsics.checkNotNullExpressionValue(text, textExpression);
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, localeExpression);
        String upper = text.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upper, resultExpression);
        return upper;
    }
}
