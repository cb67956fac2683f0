/*
 * Reads and writes weather and location state kept in the one4widgets_prefs SharedPreferences
 * file, which prefs() opens on each call. Most weather getters first try readCachedReading, which
 * rebuilds a reading from stored values plus the hourly forecast JSON, then fall back to the plain
 * stored value, then to a fixed default. The parsed forecast list is memoised in
 * parsedForecastCache, keyed by the exact JSON text, so repeated calls skip Gson until that text
 * changes. saveLocation stores phone coordinates, first clearing every cached weather key when the
 * source or position has moved.
 */
package app.widget3;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.data.CurrentHourWeather;
import com.cyvinix.one4widgets.data.HourForecast;
import com.cyvinix.one4widgets.data.WeatherApi;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

public final class WeatherUtils {
    /**
     * saveLocationIfRevision is synchronized on the instance, so callers that share this singleton
     * run its check and its write one at a time.
     */
    public static final WeatherUtils INSTANCE = new WeatherUtils();
    /**
     * Pair of the raw hourly JSON and its parsed list; it is replaced as a whole so text and list
     * always match, and it is volatile so a pair set on one thread is seen by the others.
     */
    public static volatile kotlin.Pair parsedForecastCache;

    /**
     * Removes every weather and forecast key but leaves latitude, longitude and location_source;
     * the caller owns the editor and must apply or commit it.
     */
    public static void clearWeatherCache(SharedPreferences.Editor editor) {
        editor.remove("last_temp");
        editor.remove("last_condition");
        editor.remove("last_condition_code");
        editor.remove("last_location");
        editor.remove("last_location_origin");
        editor.remove("last_location_checked_at");
        editor.remove("last_wind_kph");
        editor.remove("last_feels_c");
        editor.remove("last_wind_deg");
        editor.remove("last_humidity");
        editor.remove("last_is_day");
        editor.remove("last_aqi");
        editor.remove("last_pm25");
        editor.remove("last_weather_at");
        editor.remove("forecast_json");
        editor.remove("hourly_json");
        editor.remove("last_step_epoch");
        editor.remove("hourly_at");
    }

    /**
     * Label order: the rebuilt reading's condition code mapped to a string resource, else the
     * stored last_condition text, else the loading string.
     */
    public static String currentConditionLabel(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        CurrentHourWeather.Reading readCachedReading = readCachedReading(context);
        if (readCachedReading != null) {
            String string = context.getString(WeatherApi.INSTANCE.conditionLabel$app_release(readCachedReading.getConditionCode()));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }
        String cachedLabel = prefs(context).getString("last_condition", null);
        if (cachedLabel != null) {
            return cachedLabel;
        }
        String loadingLabel = context.getString(R.string.loading_weather);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadingLabel, "getString(...)");
        return loadingLabel;
    }

    public static int currentConditionCode(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        CurrentHourWeather.Reading readCachedReading = readCachedReading(context);
        if (readCachedReading != null) {
            return readCachedReading.getConditionCode();
        }
        // Without a rebuilt reading, the stored code is used, or 1000 when none is saved.
        return prefs(context).getInt("last_condition_code", 1000);
    }

    public static float currentFeelsLike(Context context) {
        Float feelsOrNull;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        CurrentHourWeather.Reading readCachedReading = readCachedReading(context);
        if (readCachedReading != null) {
            return (float) readCachedReading.getFeelsC();
        }
        // A stored 0.0 counts as no value, so a feels-like of exactly 0 °C is replaced by
        // currentTemperature.
        float feels = prefs(context).getFloat("last_feels_c", 0.0f);
        if (feels == 0.0f) {
            feelsOrNull = null;
        } else {
            feelsOrNull = Float.valueOf(feels);
        }
        if (feelsOrNull != null) {
            return feelsOrNull.floatValue();
        }
        return currentTemperature(context);
    }

    public static int currentHumidity(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Returns -1 when no humidity is stored.
        return prefs(context).getInt("last_humidity", -1);
    }

    /**
     * Decides day or night in four steps: the rebuilt reading, the stored last_is_day flag,
     * sunrise and sunset for the saved coordinates, and finally a fixed 06:00 to 18:00 window.
     */
    public static boolean isDaytime(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        CurrentHourWeather.Reading readCachedReading = readCachedReading(context);
        if (readCachedReading != null) {
            return readCachedReading.isDay();
        }
        SharedPreferences prefs = prefs(context);
        if (prefs.contains("last_is_day")) {
            return prefs.getBoolean("last_is_day", true);
        }
        Calendar calendar = Calendar.getInstance();
        // Minutes since midnight: 14:30 gives 14 × 60 + 30 = 870.
        int minuteOfDay = (calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE);
        kotlin.Pair sunWindow = null;
        if (hasLocation(context)) {
            double latitude = latitude(context);
            double longitude = longitude(context);
            // Longitude is passed before latitude. The result is an hour with a fraction,
            // truncated to whole minutes, so 6.5 becomes 390; both events must be non-null, or
            // else the fixed window is used.
            Double sunrise = WidgetUtils.computeSunEventHour(calendar, longitude, latitude, true);
            if (sunrise != null) {
                double doubleValue = sunrise.doubleValue();
                Double sunset = WidgetUtils.computeSunEventHour(calendar, longitude, latitude, false);
                if (sunset != null) {
                    sunWindow = new kotlin.Pair(Integer.valueOf((int) (doubleValue * 60)), Integer.valueOf((int) (sunset.doubleValue() * 60)));
                }
            }
        }
        if (sunWindow != null) {
            int intValue = ((Number) sunWindow.getFirst()).intValue();
            // Day means sunrise <= minute < sunset: with 390 and 1170, minute 870 is day and
            // minute 1170 is night.
            if (minuteOfDay >= ((Number) sunWindow.getSecond()).intValue() || intValue > minuteOfDay) {
                return false;
            }
        } else {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Fallback: hours 6 through 17 count as day, and hours before 6 or from 18 on count as
            // night.
            if (6 > hour || hour >= 18) {
                return false;
            }
        }
        return true;
    }

    public static String locationName(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // A missing name reads as the empty string, never null.
        String string = prefs(context).getString("last_location", "");
        if (string == null) {
            return "";
        }
        return string;
    }

    public static float currentTemperature(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        CurrentHourWeather.Reading readCachedReading = readCachedReading(context);
        if (readCachedReading != null) {
            return (float) readCachedReading.getTempC();
        }
        // Returns 0 °C when nothing is stored, the same as a stored zero.
        return prefs(context).getFloat("last_temp", 0.0f);
    }

    public static int currentWindKph(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Returns -1 when no wind speed is stored.
        return prefs(context).getInt("last_wind_kph", -1);
    }

    public static double latitude(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Stored as a float and widened; it is 0 when unset, which hasLocation reads as no
        // location.
        return prefs(context).getFloat("latitude", 0.0f);
    }

    public static String locationSource(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Returns the stored source, else "phone" when saved coordinates exist, else null.
        String string = prefs(context).getString("location_source", null);
        if (string == null) {
            if (hasLocation(context)) {
                return "phone";
            }
            return null;
        }
        return string;
    }

    public static double longitude(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return prefs(context).getFloat("longitude", 0.0f);
    }

    public static boolean hasLocation(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Only the exact pair 0, 0 counts as missing; a point with one non-zero coordinate is
        // treated as a location.
        if (latitude(context) == 0.0d && longitude(context) == 0.0d) {
            return false;
        }
        return true;
    }

    /**
     * Writes only when the stored manual_location_revision, 0 if unset, equals revision, so a
     * caller holding an outdated revision gets false and nothing is saved.
     */
    public final synchronized boolean saveLocationIfRevision(Context context, long revision, double latitude, double longitude) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        if (prefs(context).getLong("manual_location_revision", 0L) != revision) {
            return false;
        }
        saveLocation(context, latitude, longitude);
        return true;
    }

    /**
     * Compares a candidate against the saved state. A missing source counts as "phone" once either
     * coordinate key exists, which matches locationSource.
     */
    public static boolean isLocationChanged(SharedPreferences sharedPreferences, double latitude, double longitude, String source) {
        String string = sharedPreferences.getString("location_source", null);
        if (string == null) {
            if (sharedPreferences.contains("latitude") || sharedPreferences.contains("longitude")) {
                string = "phone";
            } else {
                string = null;
            }
        }
        double savedLatitude = sharedPreferences.getFloat("latitude", 0.0f);
        double savedLongitude = sharedPreferences.getFloat("longitude", 0.0f);
        // A location counts as changed when the source differs or either coordinate moved more
        // than 0.05 degrees: saved 48.10 against 48.14 is unchanged, and against 48.16 it is
        // changed.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(string, source) || Math.abs(savedLatitude - latitude) > 0.05d || Math.abs(savedLongitude - longitude) > 0.05d) {
            return true;
        }
        return false;
    }

    public static SharedPreferences prefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }

    /**
     * Returns null unless a step epoch above 0, last_temp and a non-blank hourly_json are all
     * stored. The stored values form a base reading, which CurrentHourWeather.readingAt adjusts
     * using the forecast, both stored timestamps and the current time.
     */
    public static CurrentHourWeather.Reading readCachedReading(Context context) {
        SharedPreferences prefs = prefs(context);
        long stepEpoch = prefs.getLong("last_step_epoch", 0L);
        if (stepEpoch <= 0 || !prefs.contains("last_temp")) {
            return null;
        }
        String hourlyJson = prefs.getString("hourly_json", null);
        if (hourlyJson == null) {
            return null;
        }
        if (kotlin.text.StringsKt.isBlank(hourlyJson)) {
            hourlyJson = null;
        }
        if (hourlyJson == null) {
            return null;
        }
        double temp = prefs.getFloat("last_temp", 0.0f);
        float feels = prefs.getFloat("last_feels_c", 0.0f);
        // A stored 0.0 feels-like again means absent and is replaced by the temperature.
        Float feelsOrNull = feels == 0.0f ? null : Float.valueOf(feels);
        double feelsC = feelsOrNull != null ? feelsOrNull.floatValue() : temp;
        int conditionCode = prefs.getInt("last_condition_code", 1000);
        boolean isDay = prefs.getBoolean("last_is_day", true);
        CurrentHourWeather.Reading reading = new CurrentHourWeather.Reading(temp, feelsC, conditionCode, isDay, stepEpoch);
        CurrentHourWeather currentHourWeather = CurrentHourWeather.INSTANCE;
        long weatherAt = prefs.getLong("last_weather_at", 0L);
        Object emptyList = kotlin.collections.CollectionsKt.emptyList();
        kotlin.Pair cached = parsedForecastCache;
        List forecast;
        // areEqual compares string contents, so an equal JSON string that was loaded anew still
        // hits the cache.
        if (cached == null || !kotlin.jvm.internal.Intrinsics.areEqual((String) cached.getFirst(), hourlyJson)) {
            // Parse failures fall back to an empty forecast.
            Object parsed;
            try {
                Type type = TypeToken.getParameterized(List.class, HourForecast.class).getType();
                parsed = (List) new com.google.gson.Gson().fromJson(hourlyJson, type);
                if (parsed == null) {
                    parsed = emptyList;
                }
            } catch (Throwable th) {
                parsed = kotlin.ResultKt.createFailure(th);
            }
            if (parsed instanceof kotlin.Result.Failure) {
                parsed = emptyList;
            }
            forecast = (List) parsed;
            // The pair is stored even after a failed parse, so the same unparseable JSON is not
            // parsed again.
            parsedForecastCache = new kotlin.Pair(hourlyJson, forecast);
        } else {
            forecast = (List) cached.getSecond();
        }
        CurrentHourWeather.Reading readingAt = currentHourWeather.readingAt(reading, weatherAt, forecast, prefs.getLong("hourly_at", 0L), System.currentTimeMillis());
        // When readingAt keeps the stored step epoch, null is returned and callers use their own
        // stored-value fallbacks instead.
        if (readingAt.getStepEpoch() == stepEpoch) {
            return null;
        }
        return readingAt;
    }

    /**
     * Always marks the source as phone and drops configured_location; apply writes to disk
     * asynchronously.
     */
    public static void saveLocation(Context context, double latitude, double longitude) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = prefs(context);
        // The change test reads the saved values before the editor overwrites them, and on a
        // change the weather cache is cleared in the same edit.
        boolean isLocationChanged = isLocationChanged(prefs, latitude, longitude, "phone");
        SharedPreferences.Editor edit = prefs.edit();
        if (isLocationChanged) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(edit);
            clearWeatherCache(edit);
        }
        // Narrowed to float for storage, which keeps about seven significant digits.
        edit.putFloat("latitude", (float) latitude);
        edit.putFloat("longitude", (float) longitude);
        edit.putString("location_source", "phone");
        edit.remove("configured_location");
        edit.apply();
    }
}
