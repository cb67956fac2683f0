/*
 * Holds a fixed table from data binding keys to display units, and formats a raw reading for a
 * binding using that unit's decimal places and symbol. The static block fills the table once.
 * formatValue looks up the binding, parses the trimmed text as a double, and chooses whole-number
 * or limited-decimal output in the given locale. It can also attach the symbol. A binding with no
 * entry, or text that is not a finite number, returns the original string untouched.
 */
package com.cyvinix.one4widgets.studio;

import com.google.android.gms.internal.ads.Xp;

import java.text.NumberFormat;
import java.util.Locale;

public abstract class UnitRegistry {
    /**
     * Shared entry for plain percentages: no decimals, and spaced is false.
     */
    public static final UnitInfo PERCENT = new UnitInfo(0, "%", false);
    /**
     * Filled once in the static block from builder.build(), and the built map is read-only
     * afterwards.
     */
    public static final java.util.Map UNITS;

    static {
        kotlin.collections.builders.MapBuilder builder = new kotlin.collections.builders.MapBuilder();
        // Every key in this list maps to the same PERCENT instance rather than to its own copy.
        for (String binding : kotlin.collections.CollectionsKt.listOf(new String[]{"battery.level", "music.progress", "health.progress", "system.memory", "system.storage", "system.memoryUsedPercent", "system.storageUsedPercent", "system.brightness", "system.mediaVolume", "system.ringVolume", "system.alarmVolume", "weather.rainChance", "bluetooth.headphonesLevel", "bluetooth.watchLevel", "bluetooth.device1Level", "bluetooth.device2Level", "bluetooth.device3Level"})) {
            builder.put(binding, PERCENT);
        }
        // Unlike PERCENT, stock change keeps up to two decimals, so 1.234 formats as 1.23.
        builder.put("stock.change", new UnitInfo(2, "%", false));
        builder.put("weather.windDegrees", new UnitInfo(0, "°", false));
        // The third argument is the spaced flag, which formatValue reads when it attaches the
        // symbol; spaced is true for every entry from here down.
        builder.put("weather.pm25", new UnitInfo(1, "\u00b5g/m\u00b3", true));
        builder.put("health.calories", new UnitInfo(0, "kcal", true));
        for (String binding : kotlin.collections.CollectionsKt.listOf(new String[]{"health.activeMinutes", "health.sleepMinutes", "health.deepSleepMinutes"})) {
            builder.put(binding, new UnitInfo(0, "min", true));
        }
        builder.put("health.heartRate", new UnitInfo(0, "bpm", true));
        builder.put("battery.temperatureC", new UnitInfo(1, "°C", true));
        builder.put("battery.temperatureF", new UnitInfo(1, "°F", true));
        builder.put("battery.voltageV", new UnitInfo(2, "V", true));
        builder.put("battery.currentMa", new UnitInfo(0, "mA", true));
        builder.put("battery.currentAverageMa", new UnitInfo(0, "mA", true));
        builder.put("battery.powerWatts", new UnitInfo(1, "W", true));
        builder.put("battery.chargeMah", new UnitInfo(0, "mAh", true));
        builder.put("battery.energyWh", new UnitInfo(1, "Wh", true));
        builder.put("battery.chargeTimeSeconds", new UnitInfo(0, "s", true));
        builder.put("system.uptimeSeconds", new UnitInfo(0, "s", true));
        // Keys such as "system.memoryFreeGB" or "system.storageUsedGB"
        for (String prefix : kotlin.collections.CollectionsKt.listOf(new String[]{"memory", "storage"})) {
            for (String suffix : kotlin.collections.CollectionsKt.listOf(new String[]{"Free", "Total", "Used"})) {
                // Two prefixes times three suffixes give six keys, each with one decimal, so 3.26
                // for system.storageUsedGB formats as 3.3.
                builder.put(S6.OutlinedCalls.concat4("system.", prefix, suffix, "GB"), new UnitInfo(1, "GB", true));
            }
        }
        builder.put("system.screenWidth", new UnitInfo(0, "px", true));
        builder.put("system.screenHeight", new UnitInfo(0, "px", true));
        builder.put("system.screenDensity", new UnitInfo(0, "dpi", true));
        builder.put("system.refreshRateHz", new UnitInfo(0, "Hz", true));
        UNITS = builder.build();
    }

    /**
     * binding, raw and locale must be non-null; the Kotlin checks throw before any lookup.
     */
    public static String formatValue(String binding, String raw, Locale locale, boolean withUnit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(raw, "raw");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locale, "locale");
        // A binding with no table entry skips parsing and returns raw exactly as given, untrimmed.
        UnitInfo info = (UnitInfo) UNITS.get(binding);
        if (info != null) {
            // Whitespace is trimmed only for parsing; blank or non-numeric text yields null and
            // falls through to return raw.
            Double parsed = kotlin.text.StringsKt.toDoubleOrNull(kotlin.text.StringsKt.trim(raw).toString());
            if (parsed != null) {
                double doubleValue = parsed;
                // Infinity and NaN parse but are treated like unparseable text, so raw comes back
                // unchanged.
                if (Double.isInfinite(doubleValue) || Double.isNaN(doubleValue)) {
                    parsed = null;
                }
                if (parsed != null) {
                    double value = parsed;
                    // With 0 decimals, or a value within 1e-9 of kotlin.math.MathKt.roundToLong(value), this takes the
                    // integer path even if the entry allows decimals.
                    if (info.decimals == 0 || Math.abs(value - kotlin.math.MathKt.roundToLong(value)) < 1.0E-9d) {
                        // Whole-number path: roundToLong rounds halves upward, so 84.5 gives 85.
                        // With grouping off, 1234 stays 1234 instead of taking a locale form with
                        // separators.
                        NumberFormat integerInstance = NumberFormat.getIntegerInstance(locale);
                        integerInstance.setGroupingUsed(false);
                        raw = integerInstance.format(kotlin.math.MathKt.roundToLong(value));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(raw, "format(...)");
                    } else {
                        NumberFormat numberInstance = NumberFormat.getNumberInstance(locale);
                        numberInstance.setGroupingUsed(false);
                        // With no minimum fraction digits, 3.50 at two decimals prints as 3.5. The
                        // locale picks the decimal mark, so a German locale gives 3,5.
                        numberInstance.setMinimumFractionDigits(0);
                        numberInstance.setMaximumFractionDigits(info.decimals);
                        raw = numberInstance.format(value);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(raw, "format(...)");
                    }
                    // When withUnit is false, the formatted number is returned without a symbol
                    // through the final return.
                    if (withUnit) {
                        boolean spaced = info.spaced;
                        String unit = info.symbol;
                        // spaced chooses between the bare symbol and a value built from a single
                        // space and the symbol.
                        unit = spaced ? k1.OutlinedSnippets.concat(" ", unit) : unit;
                        return Xp.o(raw, unit);
                    }
                }
            }
        }
        // Reached for an unknown binding, for unparseable or non-finite text, or when withUnit is
        // false; in the last case raw already holds the formatted number.
        return raw;
    }
}
