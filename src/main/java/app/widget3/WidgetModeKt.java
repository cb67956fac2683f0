/*
 * Decides how each widget is laid out. getDisplayMode resolves a mode string from a fixed-only
 * name list, a thread-local override, the host's widget options and then stored preferences.
 * computeWidgetSize uses that answer to fit a requested width and height inside the size the host
 * reports. saveDisplayMode stores per-name choices in the "widget_mode_prefs" file, which
 * getDisplayMode reads back.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.cyvinix.one4widgets.widgets.BaseWidgetProvider;

import java.util.Set;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public abstract class WidgetModeKt {
    /**
     * Names listed here get a 1:1 aspect in computeWidgetSize instead of the requested
     * width-to-height ratio.
     */
    public static final Set aspectLockedWidgets;
    /**
     * Built on the first isFixedWidget call; every later lookup reuses the same set.
     */
    public static final Lazy lazyWidgetNames;

    static {
        String[] widgetNames = new String[]{"AnalogSwissWidget", "OrbitClockWidget", "RomanClockWidget", "DialClockWidget", "TickRingWidget", "HourRingWidget", "CircleClockWidget", "HaloClockWidget", "MinuteArcWidget", "WindCompassWidget", "PowerDialWidget", "OrbitDateWidget", "MoonClockWidget", "YearCompassWidget", "SystemOrbitWidget", "BatteryBloomWidget", "WeekOrbitWidget", "StepOrbitWidget", "TempoBloomWidget", "PowerHaloWidget", "OrbitHandsWidget", "ZenithClockWidget", "ForecastPetalsWidget", "MonthApertureWidget", "WeatherArcWidget"};
        aspectLockedWidgets = kotlin.collections.SetsKt.setOf(widgetNames);
        lazyWidgetNames = kotlin.LazyKt.lazy(BaseWidgetProvider.fixedWidgetNamesFactory);
    }

    /**
     * Precedence: a fixed-list name returns "fixed"; a non-null threadLocalSecond returns
     * "responsive"; then a valid DISPLAY_MODE option; then the stored "mode_<name>" string,
     * returned without validation; then default_mode unless it is "ask". Reaching the end with
     * "ask" or no default yields "fixed".
     */
    public static final String getDisplayMode(Context context, AppWidgetManager appWidgetManager, int i, String widgetName) {
        Object optionResult;
        boolean fixed = isFixedWidget(widgetName);
        String str = "fixed";
        if (fixed) {
            return str;
        }
        if (WidgetSizeSpec.threadLocalSecond.get() != null) {
            return "responsive";
        }
        // Any Throwable from reading the options, including a null Bundle, becomes a failure value
        // that is then treated as no option set.
        try {
            optionResult = appWidgetManager.getAppWidgetOptions(i).getString("com.cyvinix.one4widgets.DISPLAY_MODE");
        } catch (Throwable e) {
            optionResult = kotlin.ResultKt.createFailure(e);
        }
        Object modeResult = optionResult;
        if (modeResult instanceof Result.Failure) {
            modeResult = null;
        }
        String obj = (String) modeResult;
        if (!(Intrinsics.areEqual(obj, "responsive") || Intrinsics.areEqual(obj, str))) {
            obj = null;
        }
        if (obj == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (!isFixedWidget(widgetName)) {
                SharedPreferences prefs = context.getSharedPreferences("widget_mode_prefs", Context.MODE_PRIVATE);
                String string = prefs.getString("mode_".concat(widgetName), null);
                if (string == null) {
                    SharedPreferences prefs2 = context.getSharedPreferences("widget_mode_prefs", Context.MODE_PRIVATE);
                    String string2 = prefs2.getString("default_mode", "ask");
                    if (string2 == null) {
                        string2 = "ask";
                    }
                    // Example: default_mode "responsive" is returned as is; "ask" or a missing key
                    // both end at "fixed".
                    if (!string2.equals("ask")) {
                        return string2;
                    }
                    return str;
                } else {
                    return string;
                }
            }
            return str;
        }
        return obj;
    }

    public static final boolean isValidSize(float f) {
        // NaN and both infinities fail; the accepted range is 0 to 8388607 inclusive, so -0.5f
        // fails and 0f passes.
        return !Float.isInfinite(f) && !Float.isNaN(f) && 0.0f <= f && f <= 8388607.0f;
    }

    /**
     * Returns null below Android 12 (API S), outside fixed mode, or when either requested
     * dimension is zero or negative; unreadable options or a non-positive reported size return the
     * request unchanged.
     */
    public static final Pair computeWidgetSize(Context context, AppWidgetManager appWidgetManager, int i, String widgetName, float f, float f2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "manager");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || !getDisplayMode(context, appWidgetManager, i, widgetName).equals("fixed") || f <= 0.0f || f2 <= 0.0f) {
            return null;
        }
        Bundle options;
        try {
            options = appWidgetManager.getAppWidgetOptions(i);
        } catch (Exception e) {
            options = null;
        }
        if (options == null) {
            return new Pair(f, f2);
        }
        // A size in threadLocalSecond overrides the bundle; only without it does threadLocalFirst
        // pick the landscape reading.
        Pair size = (Pair) WidgetSizeSpec.threadLocalSecond.get();
        if (size == null) {
            boolean landscape = Intrinsics.areEqual(WidgetSizeSpec.threadLocalFirst.get(), Boolean.valueOf(true));
            size = WidgetPrefs.sizeFromBundle(options, landscape);
        }
        int intValue = ((Number) size.getFirst()).intValue();
        int intValue2 = ((Number) size.getSecond()).intValue();
        if (!(intValue <= 0 || intValue2 <= 0)) {
            // Example with request 200x100 (aspect 2): host 300x100 has ratio 3, wider than 2, so
            // height stays and width becomes 200; host 300x200 has ratio 1.5, so width stays and
            // height becomes 150. An aspect-locked widget in 300x200 gets 200x200.
            float aspect = aspectLockedWidgets.contains(widgetName) ? 1.0f : f / f2;
            if (((float) intValue) / ((float) intValue2) > aspect) {
                return new Pair(aspect * ((float) intValue2), (float) intValue2);
            }
            return new Pair((float) intValue, ((float) intValue) / aspect);
        }
        return new Pair(f, f2);
    }

    public static final boolean isFixedWidget(String widgetName) {
        return ((Set) lazyWidgetNames.getValue()).contains(widgetName);
    }

    public static final void saveDisplayMode(Context context, String str, String str2) {
        SharedPreferences prefs = context.getSharedPreferences("widget_mode_prefs", Context.MODE_PRIVATE);
        // Fixed-list names are always stored as "fixed" whatever str2 says; apply queues the write
        // without waiting for it to finish.
        prefs.edit().putString("mode_".concat(str), isFixedWidget(str) ? "fixed" : str2).apply();
    }
}
