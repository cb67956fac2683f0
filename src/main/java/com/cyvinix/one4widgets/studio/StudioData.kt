package com.cyvinix.one4widgets.studio

import android.content.Context
import app.widget3.TempUnits
import app.widget3.WeatherUtils
import com.cyvinix.one4widgets.R
import org.json.JSONArray
import java.time.LocalDate

/**
 * The weather and health details a studio design can bind beyond the basic readings that
 * HomeWidgetStore takes itself (temperature, condition, location, humidity, icon; steps and
 * progress): feels-like, wind, rain chance; calories, active minutes, heart rate and sleep.
 * Each loader returns [DataSnapshot] with those values added, read from what the weather and
 * health workers cached, or sample values for the editor's preview.
 */
object StudioData {

    /** The label resource of each detail key, as the key pickers list them. */
    @JvmField
    val keyLabels: Map<String, Int> = linkedMapOf(
        "weather.feelsLike" to R.string.rt_feels_like,
        "weather.wind" to R.string.rt_wind,
        "weather.rainChance" to R.string.wname_rain_window,
        "health.calories" to R.string.rt_calories,
        "health.activeMinutes" to R.string.rt_active_min,
        "health.heartRate" to R.string.rt_heart_rate,
        "health.sleep" to R.string.studio_health_sleep,
        "health.sleepMinutes" to R.string.rt_sleep_caps,
    )

    /** Detail keys whose values are plain numbers (GlobalType.NUMBER). */
    @JvmField
    val defaultKeys: Set<String> = linkedSetOf(
        "weather.rainChance", "weather.windDegrees", "health.calories", "health.activeMinutes",
        "health.heartRate", "health.sleepMinutes", "health.deepSleepMinutes",
    )

    private fun withValues(snapshot: DataSnapshot, added: Map<String, String>): DataSnapshot {
        if (added.isEmpty()) return snapshot
        return DataSnapshot(
            snapshot.values + added, snapshot.missing, snapshot.timestamp, snapshot.typed, snapshot.locale,
            snapshot.stale, snapshot.lists, snapshot.history, snapshot.measure,
        )
    }

    /**
     * Adds the weather details to [snapshot]: samples when [preview], else what the weather worker
     * cached (nothing while it never ran). The rain chance is that of the first cached hour not yet
     * over.
     */
    @JvmStatic
    fun loadWeather(context: Context, snapshot: DataSnapshot, preview: Boolean): DataSnapshot {
        if (preview) {
            return withValues(snapshot, mapOf(
                "weather.feelsLike" to TempUnits.formatTemperature(context, 26f),
                "weather.wind" to "12 km/h",
                "weather.windDegrees" to "200",
                "weather.rainChance" to "10",
            ))
        }
        val prefs = WeatherUtils.prefs(context)
        if (prefs.getLong("last_weather_at", 0L) <= 0L) return snapshot
        val added = LinkedHashMap<String, String>()
        added["weather.feelsLike"] = TempUnits.formatTemperature(context, WeatherUtils.currentFeelsLike(context))
        val wind = WeatherUtils.currentWindKph(context)
        if (wind >= 0) added["weather.wind"] = "$wind km/h"
        if (prefs.contains("last_wind_deg")) added["weather.windDegrees"] = prefs.getInt("last_wind_deg", 0).toString()
        runCatching {
            val hours = JSONArray(prefs.getString("hourly_json", null) ?: return@runCatching)
            val now = System.currentTimeMillis()
            for (i in 0 until hours.length()) {
                val hour = hours.getJSONObject(i)
                val epoch = hour.optLong("epoch")
                // Forecast epochs are in seconds.
                val start = if (epoch < 100_000_000_000L) epoch * 1000 else epoch
                if (start + 3_600_000L > now) {
                    added["weather.rainChance"] = hour.optInt("rainChance", 0).toString()
                    break
                }
            }
        }
        return withValues(snapshot, added)
    }

    /**
     * Adds the health details to [snapshot]: samples when [preview], else today's totals the
     * health sync stored (calories and active minutes only when dated today), the last heart
     * rate, and the last night's sleep.
     */
    @JvmStatic
    fun loadHealth(context: Context, snapshot: DataSnapshot, preview: Boolean): DataSnapshot {
        if (preview) {
            return withValues(snapshot, mapOf(
                "health.calories" to "412",
                "health.activeMinutes" to "38",
                "health.heartRate" to "72",
                "health.sleepMinutes" to "440",
                "health.deepSleepMinutes" to "95",
                "health.sleep" to sleepText(440),
            ))
        }
        val added = LinkedHashMap<String, String>()
        val health = context.getSharedPreferences("health_data", Context.MODE_PRIVATE)
        val today = LocalDate.now().toString()
        if (health.getString("calories_date", null) == today) added["health.calories"] = health.getInt("calories", 0).toString()
        if (health.getString("active_date", null) == today) added["health.activeMinutes"] = health.getInt("active_minutes", 0).toString()
        val bpm = health.getInt("heart_rate", 0)
        if (bpm > 0) added["health.heartRate"] = bpm.toString()
        val sleep = context.getSharedPreferences("sleep_data", Context.MODE_PRIVATE)
        if (sleep.getLong("updated_at", 0L) > 0L) {
            val total = sleep.getInt("total_minutes", 0)
            added["health.sleepMinutes"] = total.toString()
            added["health.deepSleepMinutes"] = sleep.getInt("deep_minutes", 0).toString()
            added["health.sleep"] = sleepText(total)
        }
        return withValues(snapshot, added)
    }

    private fun sleepText(minutes: Int): String = "${minutes / 60} h ${minutes % 60} min"
}
