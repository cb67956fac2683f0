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
 * Kinds/members of HourlyForecastMap that no file of the program constructs or calls, moved verbatim;
 * left out of the build (README). buildHourlyValues (no file calls it) is here.
 */
public final class HourlyForecastMapUncalled {
    /**
     * Returns the time, temperature, icon and availability values for hour1..hour5.
     *
     * @param context context used for time and temperature formatting
     * @param forecasts hourly forecasts, of which the first five are used
     * @param locale locale used for hour labels
     * @return map of weather values for hour widgets
     */
    public static j8.e_2 buildHourlyValues(
            Context context,
            List forecasts,
            Locale locale
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locale, "locale");
        j8.e_2 values = new j8.e_2();
        // The pattern is resolved once per call and shared by all hours.
        DateFormat hourFormat = new SimpleDateFormat(WidgetUtils.formatTimePattern(context, "HH:mm"), locale);
        Iterator iterator = new kotlin.ranges.IntRange(1, 5, 1).iterator();
        while (((A8.c_2) iterator).o) {
            int hour = ((i8.y_2) iterator).a();
            // Hour n reads the element at index n - 1. A null forecast still writes all four keys:
            // available "false", an empty time and temperature, and the "cloud" icon.
            HourForecast forecast = (HourForecast) kotlin.collections.CollectionsKt.getOrNull(hour - 1, forecasts);
            String prefix = B.H_2.k("weather.hour", hour, ".");
            values.put(Xp.o(prefix, "available"), String.valueOf(forecast != null));
            // Date takes milliseconds, so the epoch is multiplied by 1000. An epoch of 3600
            // becomes 3600000 ms.
            values.put(prefix + "time", forecast != null
                    ? hourFormat.format(new Date(forecast.getEpoch() * 1000))
                    : "");
            String temperature = forecast != null
                    ? TempUnits.formatTemperature(context, (float) forecast.getTemp())
                    : null;
            values.put(prefix + "temperature", temperature != null ? temperature : "");
            // Missing forecasts, and codes that match no case below, keep "cloud".
            String icon = "cloud";
            if (forecast != null) {
                int conditionCode = forecast.getConditionCode();
                boolean day = WeatherApi.INSTANCE.isDay(forecast);
                switch (conditionCode) {
                    // Only code 1000 depends on isDay, which picks between "sun" and "moon".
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
        return values.b();
    }
}
