/*
 * Builds the flat string map that hourly forecast templates read, keyed weather.hourN.time,
 * .temperature, .icon and .available for N from 1 to 5. The static block works out the same key
 * names ahead of time, so callers can learn the key set, and which keys hold icon names, without
 * building a map. buildHourlyValues writes entries for every hour, even when fewer than five
 * forecasts are given: missing hours get "false", empty text and the cloud icon.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.data.HourForecast;
import com.cyvinix.one4widgets.data.WeatherApi;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.widget3.TempUnits;
import app.widget3.WidgetUtils;

/**
 * Builds the flat hour1..hour5 value map for hourly forecast templates.
 */
public abstract class HourlyForecastMap {

    /** Every hourly key, such as "weather.hour1.time". */
    public static final ArrayList hourlyKeys;
    /** The hourly keys that hold an icon name. */
    public static final Set iconKeys;

    static {
        // Both this key list and buildHourlyValues iterate the same kotlin.ranges.IntRange(1, 5, 1), so every key
        // listed here is also written there. Change both together.
        kotlin.ranges.IntRange hours = new kotlin.ranges.IntRange(1, 5);
        // Keys are ordered hour first: weather.hour1.time, weather.hour1.temperature,
        // weather.hour1.icon, weather.hour1.available, then hour2 and so on, giving 5 × 4 = 20
        // keys.
        ArrayList keys = new ArrayList<>();
        Iterator iterator = hours.iterator();
        while (iterator.hasNext()) {
            int hour = ((kotlin.collections.IntIterator) iterator).nextInt();
            Iterable suffixes = kotlin.collections.CollectionsKt.listOf(new String[]{"time", "temperature", "icon", "available"});
            ArrayList hourKeys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(suffixes, 10));
            Iterator suffixIterator = suffixes.iterator();
            while (suffixIterator.hasNext()) {
                hourKeys.add("weather.hour" + hour + "." + (String) suffixIterator.next());
            }
            kotlin.collections.CollectionsKt.addAll(keys, hourKeys);
        }
        hourlyKeys = keys;
        // The filter keeps only the five keys ending in ".icon", from weather.hour1.icon to
        // weather.hour5.icon.
        ArrayList icons = new ArrayList<>();
        for (Object key : hourlyKeys) {
            if (kotlin.text.StringsKt.endsWith((String) key, ".icon", false)) {
                icons.add(key);
            }
        }
        iconKeys = kotlin.collections.CollectionsKt.toSet(icons);
    }

    /**
     * Returns the time, temperature, icon and availability values for hour1..hour5.
     *
     * @param context context used for time and temperature formatting
     * @param forecasts hourly forecasts, of which the first five are used
     * @param locale locale used for hour labels
     * @return map of weather values for hour widgets
     */
    public static java.util.Map buildHourlyValues(
            Context context,
            List forecasts,
            Locale locale
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locale, "locale");
        kotlin.collections.builders.MapBuilder values = new kotlin.collections.builders.MapBuilder();
        // The time pattern comes from WidgetUtils.formatTimePattern with "HH:mm" passed in, and
        // the caller's locale applies to the hour labels.
        DateFormat hourFormat = new SimpleDateFormat(WidgetUtils.formatTimePattern(context, "HH:mm"), locale);
        Iterator iterator = new kotlin.ranges.IntRange(1, 5).iterator();
        while (iterator.hasNext()) {
            int hour = ((kotlin.collections.IntIterator) iterator).nextInt();
            // getOrNull returns null past the end of the list; with two forecasts, hours 3 to 5
            // get available "false", empty time and temperature, and icon "cloud".
            HourForecast forecast = (HourForecast) kotlin.collections.CollectionsKt.getOrNull(forecasts, hour - 1);
            String prefix = B.OutlinedHelpers.surround("weather.hour", hour, ".");
            // Availability is stored as the text "true" or "false", not as a boolean.
            values.put(Xp.o(prefix, "available"), String.valueOf(forecast != null));
            values.put(prefix + "time", forecast != null
                    ? hourFormat.format(new Date(forecast.getEpoch() * 1000))
                    : "");
            String temperature = forecast != null
                    ? TempUnits.formatTemperature(context, (float) forecast.getTemp())
                    : null;
            // A missing forecast gives an empty temperature string, never null.
            values.put(prefix + "temperature", temperature != null ? temperature : "");
            // "cloud" is the fallback both for a missing forecast and for any condition code the
            // switch does not list.
            String icon = "cloud";
            if (forecast != null) {
                int conditionCode = forecast.getConditionCode();
                boolean day = WeatherApi.INSTANCE.isDay(forecast);
                // Code 1000 alone depends on isDay and picks sun or moon; the other listed groups
                // map to rain, snow or bolt whatever the time of day.
                switch (conditionCode) {
                    case 1000:
                        icon = day ? "sun" : "moon";
                        break;
                    case 1063:
                    case 1150:
                    case 1153:
                    case 1180:
                    case 1183:
                    case 1186:
                    case 1189:
                    case 1192:
                    case 1195:
                    case 1240:
                    case 1243:
                    case 1246:
                        icon = "rain";
                        break;
                    case 1066:
                    case 1069:
                    case 1072:
                    case 1114:
                    case 1117:
                    case 1168:
                    case 1171:
                    case 1198:
                    case 1201:
                    case 1204:
                    case 1207:
                    case 1210:
                    case 1213:
                    case 1216:
                    case 1219:
                    case 1222:
                    case 1225:
                    case 1237:
                    case 1249:
                    case 1252:
                    case 1255:
                    case 1258:
                    case 1261:
                    case 1264:
                        icon = "snow";
                        break;
                    case 1087:
                    case 1273:
                    case 1276:
                    case 1279:
                    case 1282:
                        icon = "bolt";
                        break;
                    default:
                        break;
                }
            }
            values.put(prefix + "icon", icon);
        }
        return values.build();
    }
}
