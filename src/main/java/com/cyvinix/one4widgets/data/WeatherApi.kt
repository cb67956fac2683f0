package com.cyvinix.one4widgets.data

import android.content.Context
import android.util.Log
import com.cyvinix.one4widgets.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Weather data for the widgets. The forecast (current reading, hours, days) comes from the
 * Norwegian Meteorological Institute's locationforecast (no key); air quality and place names come
 * from weatherapi.com, which needs a key: without one (system property one4widgets.weatherapi.key)
 * those calls answer null or CONFIGURATION. Condition codes everywhere are weatherapi.com's
 * (1000 clear, 1003 partly cloudy ...). The system properties one4widgets.met.url and
 * one4widgets.weatherapi.url point the calls at another host. All network calls block.
 */
object WeatherApi {
    private const val TAG = "WeatherApi"
    private const val MET_URL = "https://api.met.no/weatherapi/locationforecast/2.0/compact"
    private const val WEATHERAPI_URL = "https://api.weatherapi.com/v1"

    enum class ConditionFamily { CLEAR, PARTLY_CLOUDY, CLOUDY, FOG, RAIN, SNOW, THUNDER }

    /** Why a place search found nothing: no match, no network, a failing service, or no key. */
    enum class PlaceSearchFailure { NONE, NETWORK, SERVICE, CONFIGURATION }

    data class Place(val name: String, val region: String, val country: String, val latitude: Double, val longitude: Double) {
        /** The short name shown in place lists and stored as the last location. */
        val displayName: String get() = name

        /** Name, region and country, blank or repeated parts left out: "Paris, France". */
        val label: String get() = listOf(name, region, country).filter { it.isNotBlank() }.distinct().joinToString(", ")
    }

    data class PlaceSearchResult(val places: List<Place>, val failure: PlaceSearchFailure)

    /** One forecast fetch: the reading for now (null when none), the hours ahead and the days. */
    data class ForecastBundle(val current: CurrentWeather?, val days: List<ForecastDay>, val hours: List<HourForecast>)

    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    private fun metUrl() = System.getProperty("one4widgets.met.url", MET_URL)
    private fun weatherApiUrl() = System.getProperty("one4widgets.weatherapi.url", WEATHERAPI_URL).trimEnd('/')
    private fun weatherApiKey() = System.getProperty("one4widgets.weatherapi.key", "")

    /** The body of a successful GET; IOException for network trouble, null for an HTTP error. */
    private fun get(url: String): String? {
        // The met.no terms ask every client to name itself.
        val request = Request.Builder().url(url).header("User-Agent", "One4Widgets/1.0 (Android widgets)").build()
        client.newCall(request).execute().use { response ->
            return if (response.isSuccessful) response.body?.string() else null
        }
    }

    fun conditionFamily(code: Int): ConditionFamily = when (code) {
        1000 -> ConditionFamily.CLEAR
        1003 -> ConditionFamily.PARTLY_CLOUDY
        1006, 1009 -> ConditionFamily.CLOUDY
        1030, 1135, 1147 -> ConditionFamily.FOG
        1087, 1273, 1276, 1279, 1282 -> ConditionFamily.THUNDER
        1066, 1069, 1072, 1114, 1117, 1204, 1207, 1210, 1213, 1216, 1219, 1222, 1225, 1237,
        1249, 1252, 1255, 1258, 1261, 1264 -> ConditionFamily.SNOW
        else -> if (code in 1063..1246) ConditionFamily.RAIN else ConditionFamily.CLOUDY
    }

    /** The label string of a condition code. */
    @JvmName("conditionLabel\$app_release")
    internal fun conditionLabel(code: Int): Int = when (conditionFamily(code)) {
        ConditionFamily.CLEAR -> R.string.rt_cond_clear
        ConditionFamily.PARTLY_CLOUDY -> R.string.rt_cond_partly_cloudy
        ConditionFamily.CLOUDY -> R.string.wx_cloudy
        ConditionFamily.FOG -> R.string.wx_fog
        ConditionFamily.RAIN -> R.string.rt_cond_rain
        ConditionFamily.SNOW -> R.string.wx_snow
        ConditionFamily.THUNDER -> R.string.wx_thunder
    }

    @JvmStatic
    fun getWeatherIconRes(code: Int, isDay: Boolean): Int = when (conditionFamily(code)) {
        ConditionFamily.CLEAR -> if (isDay) R.drawable.ic_weather_sun else R.drawable.ic_wx_moon
        ConditionFamily.PARTLY_CLOUDY -> if (isDay) R.drawable.ic_wx_partly_cloudy else R.drawable.ic_wx_partly_cloudy_night
        ConditionFamily.CLOUDY -> R.drawable.ic_wx_cloudy
        ConditionFamily.FOG -> R.drawable.ic_wx_fog
        ConditionFamily.RAIN -> R.drawable.ic_wx_rain
        ConditionFamily.SNOW -> R.drawable.ic_wx_snow
        ConditionFamily.THUNDER -> R.drawable.ic_wx_thunder
    }

    /** An hour's own day flag, else day between 6:00 and 18:00 local time. */
    @JvmStatic
    fun isDay(hour: HourForecast): Boolean =
        hour.isDay ?: Instant.ofEpochSecond(hour.epoch).atZone(ZoneId.systemDefault()).hour in 6..17

    /** A temperature a reading can really have (°C); anything else means no reading. */
    @JvmStatic
    @JvmName("isPlausibleTemperature\$app_release")
    fun isPlausibleTemperature(temperature: Float): Boolean =
        !temperature.isNaN() && temperature > -90f && temperature < 60f

    /**
     * Whether a new reading may follow the last one: no last reading (or one over 3 hours old)
     * accepts anything plausible; otherwise the change is at most 15 °C.
     */
    @JvmStatic
    fun isSafeTemperatureTransition(previous: Double, previousAt: Long, next: Double, now: Long): Boolean {
        if (!isPlausibleTemperature(next.toFloat())) return false
        if (previousAt <= 0L || now - previousAt > 3 * 3600_000L || now < previousAt) return true
        if (!isPlausibleTemperature(previous.toFloat())) return true
        return abs(next - previous) <= 15.0
    }

    /** weatherapi.com condition code of a met.no symbol ("partlycloudy_day", "lightrainshowers_night" ...). */
    internal fun codeOfSymbol(symbol: String?): Int {
        val base = symbol?.substringBefore('_') ?: return 1003
        return when {
            base.contains("thunder") -> if (base.contains("snow") || base.contains("sleet")) 1282 else 1276
            base.contains("sleet") -> 1069
            base.contains("snow") -> if (base.startsWith("heavy")) 1225 else if (base.startsWith("light")) 1213 else 1219
            base.contains("rain") -> when {
                base.contains("showers") -> if (base.startsWith("heavy")) 1243 else 1240
                base.startsWith("heavy") -> 1195
                base.startsWith("light") -> 1183
                else -> 1189
            }
            base == "fog" -> 1135
            base == "clearsky" -> 1000
            base == "fair" || base == "partlycloudy" -> 1003
            base == "cloudy" -> 1006
            else -> 1003
        }
    }

    /**
     * Current reading, up to 48 hours and up to 7 days at the coordinates. A failed fetch gives an
     * empty bundle. [locationName] becomes the reading's location.
     */
    @JvmStatic
    fun fetchForecastBundle(context: Context, latitude: Double, longitude: Double, locationName: String): ForecastBundle {
        val url = metUrl().toHttpUrl().newBuilder()
            .addQueryParameter("lat", String.format(Locale.US, "%.4f", latitude))
            .addQueryParameter("lon", String.format(Locale.US, "%.4f", longitude))
            .build()
        val response = try {
            get(url.toString())?.let { Gson().fromJson(it, MetResponse::class.java) }
        } catch (e: Exception) {
            Log.w(TAG, "Forecast fetch failed", e)
            null
        } ?: return ForecastBundle(null, emptyList(), emptyList())
        val zone = ZoneId.systemDefault()
        val steps = response.properties.timeseries.mapNotNull { step ->
            val epoch = runCatching { Instant.parse(step.time).epochSecond }.getOrNull() ?: return@mapNotNull null
            epoch to step
        }
        val hours = steps.mapNotNull { (epoch, step) ->
            val temp = step.data.instant.details?.airTemperature ?: return@mapNotNull null
            val next = step.data.nextHour ?: step.data.nextSixHours
            val symbol = next?.summary?.symbol
            HourForecast(
                epoch = epoch,
                temp = temp,
                conditionCode = codeOfSymbol(symbol),
                rainChance = next?.details?.precipitationProbability?.toInt() ?: 0,
                isDay = symbol?.let { !it.endsWith("_night") },
            )
        }.take(48)
        val now = System.currentTimeMillis()
        val nowStep = CurrentHourWeather.nearestStep(steps, now) { it.first }
        val current = nowStep?.let { (epoch, step) ->
            val details = step.data.instant.details ?: return@let null
            val temp = details.airTemperature ?: return@let null
            val symbol = (step.data.nextHour ?: step.data.nextSixHours)?.summary?.symbol
            val code = codeOfSymbol(symbol)
            val windKph = (details.windSpeed ?: 0.0) * 3.6
            CurrentWeather(
                temp = temp,
                feelsLike = feelsLike(temp, windKph),
                windDegree = details.windFromDirection?.toInt() ?: 0,
                condition = context.getString(conditionLabel(code)),
                conditionCode = code,
                location = locationName,
                windKph = windKph,
                humidity = details.relativeHumidity?.toInt() ?: 0,
                isDay = symbol?.endsWith("_night") != true,
                stepEpoch = epoch,
            )
        }
        val days = steps.groupBy { (epoch, _) -> Instant.ofEpochSecond(epoch).atZone(zone).toLocalDate() }
            .entries.take(7).mapNotNull { (date, daySteps) ->
                val temps = daySteps.mapNotNull { it.second.data.instant.details?.airTemperature }
                if (temps.isEmpty()) return@mapNotNull null
                // The day's condition: the 6-hour summary nearest midday.
                val midday = daySteps.minByOrNull { abs(Instant.ofEpochSecond(it.first).atZone(zone).hour - 12) }
                val symbol = (midday?.second?.data?.nextSixHours ?: midday?.second?.data?.nextHour)?.summary?.symbol
                ForecastDay(dayName(date, zone), temps.min(), temps.max(), codeOfSymbol(symbol))
            }
        return ForecastBundle(current, days, hours)
    }

    private fun dayName(date: LocalDate, zone: ZoneId): String =
        if (date == LocalDate.now(zone)) "Today" else date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())

    /** Wind chill below 10 °C with wind, else the temperature itself. */
    private fun feelsLike(tempC: Double, windKph: Double): Double {
        if (tempC > 10.0 || windKph < 4.8) return tempC
        val v = Math.pow(windKph, 0.16)
        return 13.12 + 0.6215 * tempC - 11.37 * v + 0.3965 * tempC * v
    }

    /** US EPA index and PM2.5 at the coordinates, or null (no key, no network, no data). */
    @JvmStatic
    fun fetchAirQuality(latitude: Double, longitude: Double): AirQuality? {
        val key = weatherApiKey()
        if (key.isBlank()) return null
        return try {
            val url = "${weatherApiUrl()}/current.json".toHttpUrl().newBuilder()
                .addQueryParameter("key", key)
                .addQueryParameter("q", String.format(Locale.US, "%.4f,%.4f", latitude, longitude))
                .addQueryParameter("aqi", "yes")
                .build()
            val body = get(url.toString()) ?: return null
            val aq = Gson().fromJson(body, WACurrentResponse::class.java).current.air_quality ?: return null
            AirQuality(aq.usEpaIndex, aq.pm2_5)
        } catch (e: Exception) {
            Log.w(TAG, "Air quality fetch failed", e)
            null
        }
    }

    /** The name of the nearest place to the coordinates, or null. */
    @JvmStatic
    fun resolveLocationName(latitude: Double, longitude: Double): String? =
        searchCityResult(String.format(Locale.US, "%.4f,%.4f", latitude, longitude))
            .places.firstOrNull()?.name?.takeIf { it.isNotBlank() }

    /** Places matching a name (or "lat,lon"), with why none were found. */
    @JvmStatic
    fun searchCityResult(query: String): PlaceSearchResult {
        val key = weatherApiKey()
        if (key.isBlank()) return PlaceSearchResult(emptyList(), PlaceSearchFailure.CONFIGURATION)
        val url = "${weatherApiUrl()}/search.json".toHttpUrl().newBuilder()
            .addQueryParameter("key", key)
            .addQueryParameter("q", query)
            .build()
        val body = try {
            get(url.toString()) ?: return PlaceSearchResult(emptyList(), PlaceSearchFailure.SERVICE)
        } catch (e: IOException) {
            return PlaceSearchResult(emptyList(), PlaceSearchFailure.NETWORK)
        }
        return try {
            val places = JsonParser.parseString(body).asJsonArray.map { element ->
                val item = element.asJsonObject
                Place(
                    item.get("name")?.asString ?: "",
                    item.get("region")?.asString ?: "",
                    item.get("country")?.asString ?: "",
                    item.get("lat")?.asDouble ?: 0.0,
                    item.get("lon")?.asDouble ?: 0.0,
                )
            }
            PlaceSearchResult(places, PlaceSearchFailure.NONE)
        } catch (e: Exception) {
            PlaceSearchResult(emptyList(), PlaceSearchFailure.SERVICE)
        }
    }
}
