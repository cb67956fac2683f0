package app.widget.render

import android.content.Context
import com.cyvinix.one4widgets.data.ForecastDay
import com.cyvinix.one4widgets.data.HourForecast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Reads a JSON list stored by the weather worker in one4widgets_prefs; empty when missing or unreadable. */
private inline fun <reified T> readStoredList(context: Context, key: String): List<T> {
    val json = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE).getString(key, "") ?: ""
    if (json.isBlank()) return emptyList()
    return try {
        Gson().fromJson<List<T>>(json, object : TypeToken<List<T>>() {}.type) ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }
}

/** The stored hourly forecast ("hourly_json"), as the weather worker saved it. */
object HourlyForecasts {
    @JvmStatic
    fun load(context: Context): List<HourForecast> = readStoredList(context, "hourly_json")
}

/** The stored daily forecast ("forecast_json"), today first. */
object DailyForecasts {
    @JvmStatic
    fun load(context: Context): List<ForecastDay> = readStoredList(context, "forecast_json")
}

/** The stored forecasts under the names the minimal faces call. */
object ForecastStore {
    @JvmStatic
    fun loadDays(context: Context): List<ForecastDay> = DailyForecasts.load(context)

    @JvmStatic
    fun loadForecast(context: Context): List<ForecastDay> = DailyForecasts.load(context)

    @JvmStatic
    fun loadForecastDays(context: Context): List<ForecastDay> = DailyForecasts.load(context)
}
