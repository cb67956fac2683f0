/*
 * Formats temperatures and speeds in metric or imperial units. usesFahrenheit reads
 * "measurement_units" from "theme_prefs", where 1 means imperial. When nothing is stored it falls
 * back to imperial only if the default locale's country is US, LR or MM. convertTemp and
 * convertSpeed follow that one choice, and the formatters join the rounded number to a degree sign
 * or unit string through a helper. Non-finite temperatures, or temperatures outside -100 to 70,
 * show as a dash.
 */
package app.widget3;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import com.google.android.gms.internal.ads.Xp;

import java.util.Locale;
import java.util.Set;

public abstract class TempUnits {
    public static final Set fahrenheitCountries = SetsKt.setOf(new String[]{"US", "LR", "MM"});

    public static String formatTemp(Context context, double d) {
        Intrinsics.checkNotNullParameter(context, "context");
        return formatTemperature(context, (float) d);
    }

    public static String formatTemperature(Context context, float f) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!isValidTemp(f)) {
            return "—";
        }
        return Xp.n("°", convertTemp(context, f));
    }

    public static String formatTemperatureUnit(Context context, float f) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!isValidTemp(f)) {
            return "—";
        }
        int convertTemp = convertTemp(context, f);
        return Xp.n(usesFahrenheit(context) ? "°F" : "°C", convertTemp);
    }

    public static boolean usesFahrenheit(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE);
        String country = Locale.getDefault().getCountry();
        Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        // The country is uppercased with Locale.US, so the set lookup does not depend on the
        // default locale's case rules.
        String upperCase = country.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        // Any stored value other than 1 selects Celsius and km/h.
        if (sharedPreferences.getInt("measurement_units", fahrenheitCountries.contains(upperCase) ? 1 : 0) == 1) {
            return true;
        }
        return false;
    }

    public static boolean isValidTemp(float f) {
        // The range is inclusive, so 70.0 passes and 70.1 fails; NaN and infinities fail too.
        if (!Float.isInfinite(f) && !Float.isNaN(f) && -100.0f <= f && f <= 70.0f) {
            return true;
        }
        return false;
    }

    public static int convertTemp(Context context, float f) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!isValidTemp(f)) {
            // Invalid input yields 0, but the formatters check validity first and show a dash
            // instead.
            return 0;
        }
        if (!usesFahrenheit(context)) {
            return MathKt.roundToInt(f);
        }
        // Celsius is converted and then rounded. For example, 21.5 becomes 21.5*9/5+32 = 70.7,
        // which rounds to 71.
        return MathKt.roundToInt((f * 9.0f) / 5.0f + 32.0f);
    }

    public static String formatSpeed(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        return convertSpeed(context, i) + " " + speedUnit(context);
    }

    public static String speedUnit(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (usesFahrenheit(context)) {
            return "mph";
        }
        return "km/h";
    }

    public static int convertSpeed(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (usesFahrenheit(context)) {
            // For example, 100 km/h gives 62.1371, which rounds to 62 mph. Speed uses the same
            // setting as temperature.
            return MathKt.roundToInt(((float) i) * 0.621371f);
        }
        return i;
    }
}
