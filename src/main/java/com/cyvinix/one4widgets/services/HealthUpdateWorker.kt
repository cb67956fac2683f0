/*
 * Keeps today's step count for the health widgets up to date as a WorkManager coroutine job. Each
 * run first syncs Health Connect, then takes one reading from the hardware step counter, and
 * merges the two totals. The sensor state (baseline, last raw value, date, offset and sensor
 * steps) is saved in the "steps" preferences, so each run builds on the values from the last one.
 * The merged steps and estimated calories and active minutes go to "health_data", and then
 * refreshHealthWidgets redraws the widgets.
 */
package com.cyvinix.one4widgets.services

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.widget3.HealthDataSyncer
import app.widget3.RefreshPolicy
import app.widget3.WidgetPresence
import com.cyvinix.one4widgets.studio.StudioWidgetManager
import app.widget3.WidgetUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class HealthUpdateWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Returns success on every path but one: it returns retry when the sensor gives no reading,
     * the sync fails and runAttemptCount is below 2.
     */
    override suspend fun doWork(): Result {
        val ctx = applicationContext
        // The job stops only when no health widget is placed and no studio widget depends on
        // "health".
        if (!WidgetPresence.hasAnyWidget(ctx, WidgetPresence.secondaryWidgetClasses.value as Set<*>) &&
            !StudioWidgetManager.hasDependency(ctx, "health")) {
            WorkManager.getInstance(ctx).cancelUniqueWork("health_update")
            return Result.success()
        }

        // FIRST PRIORITY: keep Health Connect as the durable truth. The live
        // step sensor below must never erase today's synced total.
        val healthSynced = try {
            // Any exception counts as a failed sync. The flag only decides whether widgets refresh
            // and whether to retry, because the steps below are read from prefs either way.
            HealthDataSyncer.syncHealthData(ctx, false)
        } catch (e: Exception) {
            false
        }
        val prefs = ctx.getSharedPreferences("steps", Context.MODE_PRIVATE)
        // Uses Locale.US so the stored date strings compare equal whatever the device locale is.
        // Every "today" check below uses this value.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().time)
        // A Health Connect count is used only if it was stored today, and negative values are
        // raised to 0.
        val hcTodayHealthConnectSteps = if (prefs.getString("healthconnect_date", "") == today) {
            prefs.getInt("healthconnect_steps", 0).coerceAtLeast(0)
        } else {
            null
        }
        // Falls back to the merged step_count when a run today saved it with source
        // "healthconnect".
        val hcSteps = hcTodayHealthConnectSteps
            ?: if (prefs.getString("date", "") == today && prefs.getString("source", "") == "healthconnect") {
                prefs.getInt("step_count", 0).coerceAtLeast(0)
            } else {
                null
            }
        val displaySteps = hcSteps ?: 0

        // On API 29 and above the step counter needs ACTIVITY_RECOGNITION. Without it the run ends
        // here and the stored step totals are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
            if (healthSynced) {
                refreshHealthWidgets(ctx)
                RefreshPolicy.recordUpdate(ctx, "health")
            }
            return Result.success()
        }

        // Read the hardware step counter once, giving up after five seconds.
        val sensorManager = ctx.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        val stepSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val currentHWCounter = if (sensorManager != null && stepSensor != null) {
            // On timeout the inner coroutine is cancelled, invokeOnCancellation unregisters the
            // listener, and the result is null.
            withTimeoutOrNull(5000L) {
                suspendCancellableCoroutine<Float> { cont ->
                    val listener = object : SensorEventListener {
                        override fun onSensorChanged(event: SensorEvent) {
                            // Unregistering on the first event limits the run to one reading. The
                            // isActive check skips resuming after a timeout.
                            sensorManager.unregisterListener(this)
                            if (cont.isActive) cont.resume(event.values[0])
                        }

                        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
                    }
                    sensorManager.registerListener(listener, stepSensor, SensorManager.SENSOR_DELAY_NORMAL)
                    cont.invokeOnCancellation {
                        sensorManager.unregisterListener(listener)
                    }
                }
            }
        } else null

        if (currentHWCounter == null) {
            if (healthSynced) {
                refreshHealthWidgets(ctx)
                RefreshPolicy.recordUpdate(ctx, "health")
            }

            // Retries happen only while runAttemptCount is 0 or 1. From the third attempt on, the
            // run succeeds without data.
            return if (healthSynced || runAttemptCount >= 2) {
                Result.success()
            } else {
                Result.retry()
            }
        }

        // SENSOR BASIS: ancla al primer raw observado para no contar historia basal.
        var sensorBaseline = prefs.getFloat("sensor_baseline", prefs.getFloat("baseline", -1f))
        var sensorLastRaw = prefs.getFloat("sensor_last_raw", prefs.getFloat("last_raw", -1f))
        val sensorDate = prefs.getString("sensor_date", prefs.getString("date", "")) ?: ""
        var sensorStepsToday = prefs.getInt("sensor_steps", (sensorLastRaw - sensorBaseline).toInt().coerceAtLeast(0))
        var sensorEpochSteps = prefs.getInt("sensor_offset", 0).coerceAtLeast(0)

        // The first reading becomes the baseline, so the counts from before this job's first run
        // are not added to today.
        if (sensorBaseline < 0f) {
            // First reading: anchor the baseline.
            sensorBaseline = currentHWCounter
            sensorEpochSteps = 0
        } else if (sensorDate == today) {
            // Same day: if the counter went backwards, carry today's steps into the offset.
            if (sensorLastRaw >= 0f && currentHWCounter < sensorLastRaw) {
                sensorEpochSteps = maxOf(sensorEpochSteps, sensorStepsToday.coerceAtLeast(0))
                sensorBaseline = currentHWCounter
            }
        } else {
            // NEW DAY DETECTION: Reset offset and establish day baseline.
            sensorBaseline = if (sensorLastRaw >= 0f && currentHWCounter < sensorLastRaw) 0f
                else sensorLastRaw.coerceAtLeast(0f)
            sensorEpochSteps = 0
        }

        // Example: counter 8600, baseline 8000 and offset 0 give 600 sensor steps today.
        val currentSensorSessionSteps = (currentHWCounter - sensorBaseline).toInt().coerceAtLeast(0)
        sensorStepsToday = currentSensorSessionSteps + sensorEpochSteps

        // MERGE LOGIC: pick the higher of the Health Connect and sensor totals.
        val steps = maxOf(
            displaySteps,
            sensorStepsToday
        )

        // A tie goes to Health Connect. Without a Health Connect count, the source is always
        // "sensor".
        val source = if (hcSteps != null && hcSteps >= sensorStepsToday) {
            "healthconnect"
        } else {
            "sensor"
        }

        prefs.edit()
            .putFloat("sensor_baseline", sensorBaseline)
            .putFloat("sensor_last_raw", currentHWCounter)
            .putString("sensor_date", today)
            .putInt("sensor_offset", sensorEpochSteps)
            .putInt("sensor_steps", sensorStepsToday)
            .putString("date", today)
            .putInt("step_count", steps)
            .putString("source", source)
            .apply()

        // Rough estimates of 0.04 kcal per step and one active minute per 100 steps. Example: 5200
        // steps give 208 kcal and 52 minutes.
        val calories = (steps * 0.04).toInt()
        val activeMinutes = steps / 100

        // Save to separate health_data store
        val healthPrefs = ctx.getSharedPreferences("health_data", Context.MODE_PRIVATE)
        // Calories or active minutes that Health Connect stored today are not overwritten by these
        // estimates.
        val hcCaloriesToday = healthPrefs.getString("calories_source", "") == "healthconnect" &&
            healthPrefs.getString("calories_date", "") == today
        val hcActiveToday = healthPrefs.getString("active_source", "") == "healthconnect" &&
            healthPrefs.getString("active_date", "") == today

        val healthEdit = healthPrefs.edit()
            .putInt("steps", steps)

        if (!hcCaloriesToday) {
            healthEdit.putInt("calories", calories)
                      .putInt("calories_burned", calories)
                      .putString("calories_source", "estimate")
                      .putString("calories_date", today)
        }

        if (!hcActiveToday) {
            healthEdit.putInt("active_minutes", activeMinutes)
                      .putString("active_source", "estimate")
                      .putString("active_date", today)
        }

        healthEdit.apply()

        // Refresh everything
        refreshHealthWidgets(ctx)
        RefreshPolicy.recordUpdate(ctx, "health")

        return Result.success()
    }

    companion object {
        /**
         * Redraws every placed health widget (the providers whose names WidgetPresence lists for
         * health). Also called after the Health Connect setup's first sync (HealthPermissionCoroutine).
         */
        @JvmStatic
        fun refreshHealthWidgets(ctx: Context) {
            // Keeps only the Class entries in primaryWidgetClasses whose simpleName is in the
            // secondary name set. Other entries are dropped by filterIsInstance.
            val names = WidgetPresence.secondaryWidgetClasses.value as Set<*>
            val providers = (WidgetPresence.primaryWidgetClasses.value as List<*>)
                .filterIsInstance<Class<*>>()
                .filter { it.simpleName in names }
            WidgetUtils.refreshWidgets(ctx, *providers.toTypedArray())
        }
    }
}
