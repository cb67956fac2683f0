/*
 * Refreshes the weather data behind the home-screen widgets as a background WorkManager job.
 * doWork first decides whether the stored location can be used as is or a fresh background fix is
 * needed. It then resolves a place name, fetches a forecast bundle, and writes current conditions,
 * daily and hourly forecasts to shared preferences before redrawing the widget classes that show
 * them. After each slow step it compares the stored location source and coordinates with the
 * snapshot taken before fetching, and ends with success if they changed, so results for an old
 * location are never written. A run that fetched nothing is retried, and after two retries it
 * hands off to a one-off recovery request.
 */
package com.cyvinix.one4widgets.services

import android.content.Context
import android.location.Geocoder
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.gson.Gson
import app.widget3.LocationHelper
import app.widget3.RefreshPolicy
import app.widget3.WeatherUtils
import app.widget3.WidgetPresence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.widget.render.WidgetUpdater3
import widget.weather.WeatherWidgetRefresher
import app.widget.render.WidgetUpdater
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.data.WeatherApi
import com.cyvinix.one4widgets.data.WeatherPlaceName
import com.cyvinix.one4widgets.studio.StudioWidgetManager
import com.cyvinix.one4widgets.widgets.BezelWeatherWidget
import com.cyvinix.one4widgets.widgets.ForecastCapsulesWidget
import com.cyvinix.one4widgets.widgets.ForecastLineWidget
import com.cyvinix.one4widgets.widgets.ForecastMatrixWidget
import com.cyvinix.one4widgets.widgets.ForecastPetalsWidget
import com.cyvinix.one4widgets.widgets.ForecastStepsWidget
import com.cyvinix.one4widgets.widgets.HourlyRainWidget
import com.cyvinix.one4widgets.widgets.RainBarsWidget
import com.cyvinix.one4widgets.widgets.RainWindowWidget
import com.cyvinix.one4widgets.widgets.SearchBoardWidget
import com.cyvinix.one4widgets.widgets.WeatherStampWidget
import com.cyvinix.one4widgets.widgets.WhatToWearWidget
import java.util.concurrent.TimeUnit

/**
 * Runs as a coroutine worker, so doWork can suspend on network and geocoder calls; runAttemptCount
 * drives both retry limits below.
 */
class WeatherUpdateWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        private const val TAG = "WeatherUpdateWorker"

        /**
         * Requires a connected network; the recovery request this worker enqueues reuses the same
         * constraints.
         */
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /** True while the stored location source and coordinates still match the given ones. */
        private fun isSameLocation(derivedSource: String, context: Context, lat: Double, lon: Double): Boolean {
            // Doubles are compared exactly, so even a tiny coordinate change counts as a move, and
            // a switch of source at the same coordinates also counts as a change.
            return derivedSource == WeatherUtils.locationSource(context) &&
                lat == WeatherUtils.latitude(context) && lon == WeatherUtils.longitude(context)
        }
    }

    override suspend fun doWork(): Result {
        val context = applicationContext
        // A manual refresh proceeds even when no weather widget is placed.
        val manual = inputData.getBoolean("manual_refresh", false)
        // No weather widget placed: cancel the unique chain.
        if (!manual && !WidgetPresence.hasWeatherSource(context)) {
            // Cancelling by name stops later runs of that chain, and returning success keeps this
            // run from being retried.
            WorkManager.getInstance(context).cancelUniqueWork("weather_update")
            return Result.success()
        }
        // Redraws the widgets from stored data before any network work, so they show the cache
        // even if this run later aborts or retries.
        WeatherWidgetRefresher.refreshAllWidgets(context)
        // A fix handed over with the request counts for one minute, as long as
        // it still matches the stored coordinates.
        val fixTime = inputData.getLong("fix_time", 0L)
        // A fix counts only if all of its parts match; for example, a fix taken 30 s ago with
        // matching coordinates is kept, while one taken 90 s ago (90000 ms, outside 0..60000) or
        // dated in the future is not. Missing coordinates read as NaN, which never equals
        // anything. The values are compared as Float so that precision lost in storage does not
        // cause a mismatch.
        val keepLocationAuthority = WeatherUtils.locationSource(context) == "manual" ||
            (fixTime > 0L &&
                (System.currentTimeMillis() - fixTime) in 0L..60000L &&
                inputData.getDouble("fix_lat", Double.NaN).toFloat() == WeatherUtils.latitude(context).toFloat() &&
                inputData.getDouble("fix_lon", Double.NaN).toFloat() == WeatherUtils.longitude(context).toFloat())
        if (!keepLocationAuthority) {
            // Auto mode: only go on once a fresh device location was stored.
            if (!LocationHelper.refreshBackgroundLocation(context)) {
                // Retries only on attempts 0 and 1, and only with background permission, since
                // without it a retry cannot get a fix.
                return if (runAttemptCount < 2 && LocationHelper.hasBackgroundPermission(context)) {
                    Result.retry()
                } else {
                    Result.success()
                }
            }
        }

        // Ends without retry when no location is stored, still recording the update through
        // RefreshPolicy.
        if (!WeatherUtils.hasLocation(context)) {
            RefreshPolicy.recordUpdate(context, "weather")
            return Result.success()
        }

        val latitude = WeatherUtils.latitude(context)
        val longitude = WeatherUtils.longitude(context)

        // Together with latitude and longitude, this is the snapshot that every later
        // isSameLocation check compares against.
        val observedSource = WeatherUtils.locationSource(context)
        // The same check is passed as a lambda, so resolveLocation stores no name for a location
        // that changed while it was looking one up.
        val reverseLocationName = resolveLocation(context, latitude, longitude) {
            isSameLocation(observedSource, context, latitude, longitude)
        }

        // Drop the results if the location changed while they were fetched.
        if (!isSameLocation(observedSource, context, latitude, longitude)) return Result.success()

        // The bundle may lack a current reading or have empty days or hours, and each part is
        // handled on its own below.
        val bundle = WeatherApi.fetchForecastBundle(context, latitude, longitude, reverseLocationName)

        // run is inline, so the return inside it leaves doWork itself; weatherPairs ends up as the
        // accepted current reading or null.
        val weatherPairs = run {
            if (!isSameLocation(observedSource, context, latitude, longitude)) return Result.success()

            val current = bundle.current
            val now = System.currentTimeMillis()
            // Only accept a reading whose temperature change from the last one is plausible.
            val accepted = current?.takeIf {
                // The previous temperature and its time come from the last accepted reading, with
                // the time at 0 if none was ever stored.
                WeatherApi.isSafeTemperatureTransition(
                    WeatherUtils.currentTemperature(context).toDouble(),
                    WeatherUtils.prefs(context).getLong("last_weather_at", 0L),
                    it.temp,
                    now
                )
            }
            // Logs only when a reading arrived but was rejected, not when none came back.
            if (current != null && accepted == null) {
                Log.w(TAG, "Rejected sudden weather temperature jump; keeping the last good reading")
            }

            accepted
        }

        weatherPairs?.let { current ->
            // Air quality is only queried for an accepted reading.
            val aq = WeatherApi.fetchAirQuality(latitude, longitude)

            // Checked again after the air-quality network call.
            if (!isSameLocation(observedSource, context, latitude, longitude)) return Result.success()

            // When the air-quality call returns null, the stored AQI and PM2.5 are written back
            // unchanged (0 if never set), so a failed query does not blank them. last_weather_at
            // becomes the baseline for the next run's plausibility check.
            val editor = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE).edit()
            editor
                .putFloat("last_temp", current.temp.toFloat())
                .putString("last_condition", current.condition)
                .putInt("last_condition_code", current.conditionCode)
                .putString("last_location", current.location)
                .putInt("last_wind_kph", current.windKph.toInt())
                .putInt("last_humidity", current.humidity)
                .putInt(
                    "last_aqi",
                    aq?.aqiIndex ?: (context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                        .getInt("last_aqi", 0))
                )
                .putFloat(
                    "last_pm25",
                    (aq?.pm25 ?: (context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                        .getFloat("last_pm25", 0f).toDouble())).toFloat()
                )
                .putFloat("last_feels_c", current.feelsLike.toFloat())
                .putInt("last_wind_deg", current.windDegree)
                .putBoolean("last_is_day", current.isDay)
                .putLong("last_weather_at", System.currentTimeMillis())
                .putLong("last_step_epoch", current.stepEpoch)
                .apply()
            // Redraw the widgets with the new reading.
            WeatherWidgetRefresher.refreshAllWidgets(context)
        }

        // An empty day list leaves the previous forecast_json in place.
        if (bundle.days.isNotEmpty()) {
            val forecastJson = Gson().toJson(bundle.days)
            context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                .edit().putString("forecast_json", forecastJson).apply()
            WidgetUpdater.refreshForecast(context)
            // Redraw the forecast widgets with the new data.
            WidgetUpdater.updateAllWidgets(context, WeatherStampWidget::class.java)
            WidgetUpdater.updateAllWidgets(context, ForecastStepsWidget::class.java)
            WidgetUpdater.updateAllWidgets(context, ForecastPetalsWidget::class.java)
            WidgetUpdater.updateAllWidgets(context, ForecastLineWidget::class.java)
            WidgetUpdater.updateAllWidgets(context, ForecastCapsulesWidget::class.java)
            WidgetUpdater.updateAllWidgets(context, ForecastMatrixWidget::class.java)
        }
        // hourly_at records when the hourly data was saved, next to the JSON.
        if (bundle.hours.isNotEmpty()) {
            val hourlyJson = Gson().toJson(bundle.hours)
            context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                .edit()
                .putString("hourly_json", hourlyJson)
                .putLong("hourly_at", System.currentTimeMillis())
                .apply()
            WidgetUpdater3.updateAllHourlyForecastWidgets(context)
            // Redraw the hourly widgets with the new data.
            WidgetUpdater.updateAllWidgets(context, RainBarsWidget::class.java)
            WidgetUpdater.updateAllWidgets(context, HourlyRainWidget::class.java)
            WidgetUpdater.updateAllWidgets(context, RainWindowWidget::class.java)
            WidgetUpdater.updateAllWidgets(context, SearchBoardWidget::class.java)
            WidgetUpdater.updateAllWidgets(context, WhatToWearWidget::class.java)
            WidgetUpdater.updateAllWidgets(context, BezelWeatherWidget::class.java)
        }

        // Posted on every run that gets this far, even when nothing was fetched.
        StudioWidgetManager.postUpdate(context, "weather")

        // Any one part is enough; for example, a rejected current reading with a non-empty day
        // list still counts as ok.
        val ok = weatherPairs != null || bundle.days.isNotEmpty() || bundle.hours.isNotEmpty()
        if (ok) RefreshPolicy.recordUpdate(context, "weather")

        // Out of retries with nothing fetched: enqueue a one-off recovery run.
        if (!ok && runAttemptCount >= 2) {
            // REPLACE drops any pending recovery request in favor of this one, which starts after
            // 30 s and backs off linearly by 10 minutes if it retries itself; returning success
            // ends this run's own retries.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "weather_update_recovery",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<WeatherUpdateWorker>()
                    .setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.MINUTES)
                    .setInitialDelay(30, TimeUnit.SECONDS)
                    .build()
            )
            return Result.success()
        }
        // Reached with nothing fetched only on attempts 0 and 1, so the run is retried.
        return if (ok) Result.success() else Result.retry()
    }

    /**
     * Returns the place name for the forecast request: either the stored name or a fresh geocoder
     * or place-search result, which is saved with its origin and check time. Otherwise it uses the
     * trimmed stored name unless that is a placeholder, and finally a string resource.
     */
    private suspend fun resolveLocation(
        context: Context,
        latitude: Double,
        longitude: Double,
        isStillCurrent: () -> Boolean,
    ): String {
        val displayed = WeatherUtils.locationName(context)

        // Placeholder names that don't count as a resolved place.
        val unset = WeatherPlaceName.standIns(context)
        val now = System.currentTimeMillis()
        val guards = WeatherUtils.prefs(context)
        // Holds the origin written with the last resolved name ("geocoder" or "search") and feeds
        // both needsLookup and the check-time update below.
        val triedForRequest = guards.getString("last_location_origin", null)

        // Keep the stored name unless it needs another lookup.
        val refreshGps = WeatherPlaceName.needsLookup(
            displayed,
            WeatherUtils.locationSource(context),
            unset,
            triedForRequest,
            guards.getLong("last_location_checked_at", 0L),
            now,
            runCatching { Geocoder.isPresent() }.getOrDefault(false),
        )
        if (!refreshGps) return displayed

        // Runs on the IO dispatcher because getFromLocation blocks; it takes only the first
        // result's locality, and any exception yields null.
        val reverseLocationName = withContext(Dispatchers.IO) {
            runCatching {
                @Suppress("DEPRECATION")
                Geocoder(context).getFromLocation(latitude, longitude, 1)?.firstOrNull()?.locality
            }.getOrNull()
        }

        // Prefer the geocoder's name, fall back to the weather API's place search.
        val resolved = reverseLocationName
            ?.let { it to "geocoder" }
            ?: WeatherApi.resolveLocationName(latitude, longitude)?.let { it to "search" }

        // If the location changed during the lookups, the shown name is returned and nothing is
        // written.
        if (!isStillCurrent()) return displayed

        resolved?.let { (name, origin) ->
            context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                .edit()
                .putString("last_location", name)
                .putString("last_location_origin", origin)
                .putLong("last_location_checked_at", now)
                .apply()
            // Returns from resolveLocation itself, since let is inline.
            return name
        }

        // An empty name after trimming, or one that matches a placeholder, becomes null.
        val placeName = displayed.trim().let { it.takeIf { t -> t.isNotEmpty() && !WeatherPlaceName.isStandIn(t, unset) } }
        // A name that came from the place search is marked as checked again.
        if (placeName != null && triedForRequest == "search") {
            context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
                .edit().putLong("last_location_checked_at", now).apply()
        }
        // Falls back to a string resource when the stored name is empty or a placeholder.
        return placeName ?: context.getString(R.string.rt_location)
    }
}
