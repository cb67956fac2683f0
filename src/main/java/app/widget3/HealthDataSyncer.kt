/*
 * Reads today's health figures from Health Connect and stores them in shared preferences, plus a
 * 14-day daily history, for the widgets to show. A sync goes through syncHealthData, which holds a
 * mutex around syncToPreferences. That method gets a client, checks permissions and whether it may
 * read now, and runs one private reader per metric. Each reader turns any exception or missing
 * value into null, so a failed metric leaves its stored values alone while the others are still
 * written. writeDailyHistory runs last and aggregates only the record types whose read permission
 * was granted.
 */
package app.widget3

import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.HealthConnectFeatures
import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.units.Energy
import androidx.lifecycle.Lifecycle
import com.cyvinix.one4widgets.studio.HomeWidgetStore
import com.cyvinix.one4widgets.studio.StudioCache
import java.time.LocalDate
import kotlinx.coroutines.sync.withLock

object HealthDataSyncer {
    val supportedRecordTypes = setOf(
        HealthPermission.getReadPermission(StepsRecord::class),
        HealthPermission.getReadPermission(HeartRateRecord::class),
        HealthPermission.getReadPermission(SleepSessionRecord::class),
        HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class),
        HealthPermission.getReadPermission(ActiveCaloriesBurnedRecord::class),
        HealthPermission.getReadPermission(ExerciseSessionRecord::class),
    )
    /**
     * Returns null when the SDK is unavailable or getOrCreate throws, so every caller treats "no
     * client" as "cannot sync".
     */
    fun getClient(context: Context): HealthConnectClient? = if (isSdkAvailable(context)) runCatching { HealthConnectClient.getOrCreate(context) }.getOrNull() else null
    @JvmStatic
    fun isSdkAvailable(context: Context): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && runCatching { HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata") == HealthConnectClient.SDK_AVAILABLE }.getOrDefault(false)
    /**
     * Returns true only when a client exists and the background-read feature reports
     * FEATURE_STATUS_AVAILABLE; a missing client, any other status or an exception gives false.
     */
    fun isUpdateRequired(context: Context): Boolean = try { getClient(context)?.features?.getFeatureStatus(HealthConnectFeatures.FEATURE_READ_HEALTH_DATA_IN_BACKGROUND) == HealthConnectFeatures.FEATURE_STATUS_AVAILABLE } catch (e: Exception) { false }
    /**
     * Null values are skipped, so a day with no data for a metric gets no entry. The inner map for
     * a metric is created on its first value.
     */
    private fun LinkedHashMap<String, MutableMap<String, Float>>.putNestedValue(date: String, key: String, value: Float?) { if (value != null) getOrPut(key) { mutableMapOf() }[date] = value }
    /**
     * Kilocalories are cut to an Int, so 512.9 kcal is stored as 512. A failed request or a metric
     * missing from the result gives null.
     */
    private suspend fun HealthConnectClient.readAggregateInt(metric: AggregateMetric<Energy>, range: TimeRangeFilter): Int? = try { aggregate(AggregateRequest(setOf(metric), timeRangeFilter = range))[metric]?.inKilocalories?.toInt() } catch (e: Exception) { null }
    private suspend fun HealthConnectClient.readAggregateLong(metric: AggregateMetric<Long>, range: TimeRangeFilter): Long? = try { aggregate(AggregateRequest(setOf(metric), timeRangeFilter = range))[metric] } catch (e: Exception) { null }
    /**
     * True if at least one of the six read permissions in supportedRecordTypes is granted, not all
     * of them.
     */
    suspend fun hasSyncPermission(context: Context): Boolean { val client = getClient(context) ?: return false; return try { client.permissionController.getGrantedPermissions().any { it in supportedRecordTypes } } catch (e: Exception) { false } }
    suspend fun hasBackgroundReadPermission(context: Context): Boolean { val client = getClient(context) ?: return false; return try { client.permissionController.getGrantedPermissions().contains("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND") } catch (e: Exception) { false } }
    /**
     * Each session's length is cut to whole minutes before summing, so sessions of 30m59s and 10m
     * give 40. An empty result gives null rather than 0, which leaves the stored active minutes
     * unchanged.
     */
    private suspend fun HealthConnectClient.readActiveMinutes(range: TimeRangeFilter): Int? = try {
        readRecords(ReadRecordsRequest(ExerciseSessionRecord::class, range)).records
            .takeIf { it.isNotEmpty() }
            ?.sumOf { java.time.Duration.between(it.startTime, it.endTime).toMinutes() }
            ?.toInt()
    } catch (e: Exception) {
        null
    }

    // Most recent sleep session between 36 hours ago and today's noon, as total and deep minutes.
    private suspend fun HealthConnectClient.readSleepMinutes(now: java.time.Instant): Pair<Int, Int>? = try {
        val today = LocalDate.now()
        // Noon today in the system zone. Before noon this end point is still in the future.
        val cutoff = today.atTime(java.time.LocalTime.NOON).atZone(java.time.ZoneId.systemDefault()).toInstant()
        val start = now.minus(java.time.Duration.ofHours(36))
        val records = readRecords(ReadRecordsRequest(SleepSessionRecord::class, TimeRangeFilter.between(start, cutoff))).records
        // The session that ends last wins. With no sessions the function returns null and nothing
        // is written.
        val latest = records.maxByOrNull { it.endTime } ?: return null
        // Total is the whole session span, whatever its stages hold: 23:00 to 07:00 gives 480.
        val total = java.time.Duration.between(latest.startTime, latest.endTime).toMinutes().toInt()
        val deep = latest.stages
            .filter { it.stage == SleepSessionRecord.STAGE_TYPE_DEEP }
            .sumOf { java.time.Duration.between(it.startTime, it.endTime).toMinutes() }
            .toInt()
        total to deep
    } catch (e: Exception) {
        null
    }

    /**
     * Samples from every record in the last 24 hours are merged, and the one with the latest
     * timestamp is used.
     */
    private suspend fun HealthConnectClient.readLatestHeartRate(now: java.time.Instant): Int? = try {
        val start = now.minus(java.time.Duration.ofHours(24))
        readRecords(ReadRecordsRequest(HeartRateRecord::class, TimeRangeFilter.between(start, now)))
            .records
            .flatMap { it.samples }
            .maxByOrNull { it.time }
            ?.beatsPerMinute
            ?.toInt()
    } catch (e: Exception) {
        null
    }

    /**
     * Serializes syncs so that two overlapping calls don't interleave their reads and preference
     * writes. Calling syncToPreferences directly does not take this lock.
     */
    private val mutex = kotlinx.coroutines.sync.Mutex()

    suspend fun syncHealthData(context: Context, foreground: Boolean): Boolean {
        return mutex.withLock { syncToPreferences(context, foreground) }
    }

    /**
     * Returns true if at least one metric was read. It returns false on the early exits and when
     * every reader came back null.
     */
    suspend fun syncToPreferences(context: Context, foreground: Boolean): Boolean {
        val client = getClient(context) ?: return false
        // A failure reading the granted permissions ends the sync with false.
        val grantedPermissions = try { client.permissionController.getGrantedPermissions() } catch (e: Exception) { return false }
        if (grantedPermissions.none { it in supportedRecordTypes }) return false
        // Without a started activity in the foreground, reading needs the background permission.
        val canForegroundSync = foreground && (context as? ComponentActivity)?.let { !it.isFinishing && it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) } == true
        val hasBackgroundRead = grantedPermissions.contains("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND")
        if (!canForegroundSync && !hasBackgroundRead) return false
        val zoneId = java.time.ZoneId.systemDefault()
        // The range runs from local midnight today to now, so every figure is a so-far-today
        // total.
        val start = LocalDate.now().atStartOfDay(zoneId).toInstant()
        val instantNow = java.time.Instant.now()
        val range = TimeRangeFilter.between(start, instantNow)
        val prefs = context.getSharedPreferences("health_data", Context.MODE_PRIVATE)
        val stepsPrefs = context.getSharedPreferences("steps", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        var hasChanges = false
        // A count of 0 is still a value and is written. Only a failed or missing aggregate skips
        // this block.
        client.readAggregateLong(StepsRecord.COUNT_TOTAL, range)?.toInt()?.let { healthSteps ->
            hasChanges = true
            val today = LocalDate.now().toString()
            // Keep the higher of the Health Connect count and today's sensor count.
            val sensorSteps = if (stepsPrefs.getString("sensor_date", "") == today) stepsPrefs.getInt("sensor_steps", 0) else 0
            // For example, Health Connect 4200 and sensor 4500 store 4500 with source "sensor". On
            // a tie the source is "healthconnect".
            val bestSteps = maxOf(healthSteps, sensorSteps)
            editor.putInt("steps", bestSteps)
            stepsPrefs.edit()
                .putInt("healthconnect_steps", healthSteps)
                .putString("healthconnect_date", today)
                .putInt("step_count", bestSteps)
                .putString("date", today)
                .putString("source", if (healthSteps >= sensorSteps) "healthconnect" else "sensor")
                .apply()
        }
        (client.readAggregateInt(TotalCaloriesBurnedRecord.ENERGY_TOTAL, range)
            ?: client.readAggregateInt(ActiveCaloriesBurnedRecord.ACTIVE_CALORIES_TOTAL, range))?.let { calories ->
            hasChanges = true
            // Total calories are used first. Active calories are read only when the total
            // aggregate is null. Both keys get the same value.
            editor.putInt("calories", calories)
            editor.putInt("calories_burned", calories)
            editor.putString("calories_source", "healthconnect")
            editor.putString("calories_date", LocalDate.now().toString())
        }
        client.readActiveMinutes(range)?.let { minutes ->
            hasChanges = true
            editor.putInt("active_minutes", minutes)
            editor.putString("active_source", "healthconnect")
            editor.putString("active_date", LocalDate.now().toString())
        }
        client.readLatestHeartRate(instantNow)?.let { bpm ->
            hasChanges = true
            editor.putInt("heart_rate", bpm)
            // The timestamp is the time of this sync, not the time of the sample.
            editor.putLong("heart_rate_at", instantNow.toEpochMilli())
        }
        // One apply commits all health_data edits from the blocks above. Sleep figures go to a
        // separate file afterwards.
        editor.apply()
        client.readSleepMinutes(instantNow)?.let { (total, deep) ->
            hasChanges = true
            context.getSharedPreferences("sleep_data", Context.MODE_PRIVATE).edit()
                .putInt("total_minutes", total)
                .putInt("deep_minutes", deep)
                .putLong("updated_at", instantNow.toEpochMilli())
                .apply()
        }
        // History is written whether or not any of today's metrics changed, and it does not affect
        // the return value.
        writeDailyHistory(context, client, grantedPermissions)
        return hasChanges
    }

    // Daily totals for the last 14 days, keyed by metric and then by date.
    private suspend fun writeDailyHistory(context: Context, client: HealthConnectClient, granted: Set<String>) {
        // Only metrics with a granted read permission go into the request, so one missing
        // permission does not block the others.
        val metrics = mutableSetOf<AggregateMetric<*>>()
        if (HealthPermission.getReadPermission(StepsRecord::class) in granted) metrics.add(StepsRecord.COUNT_TOTAL)
        if (HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class) in granted) metrics.add(TotalCaloriesBurnedRecord.ENERGY_TOTAL)
        if (HealthPermission.getReadPermission(ActiveCaloriesBurnedRecord::class) in granted) metrics.add(ActiveCaloriesBurnedRecord.ACTIVE_CALORIES_TOTAL)
        if (HealthPermission.getReadPermission(ExerciseSessionRecord::class) in granted) metrics.add(ExerciseSessionRecord.EXERCISE_DURATION_TOTAL)
        if (HealthPermission.getReadPermission(SleepSessionRecord::class) in granted) metrics.add(SleepSessionRecord.SLEEP_DURATION_TOTAL)
        if (HealthPermission.getReadPermission(HeartRateRecord::class) in granted) metrics.add(HeartRateRecord.BPM_AVG)
        // With no usable permission, nothing is saved and any earlier history stays as it was.
        if (metrics.isEmpty()) return
        // Any failure in the request or the save is swallowed, and the history is simply not
        // updated.
        runCatching {
            val now = java.time.LocalDateTime.now()
            // Thirteen days back plus today gives 14 one-day buckets. If today is the 20th, the
            // buckets run from the 7th to the 20th, the last one ending now.
            val start = LocalDate.now().minusDays(13).atStartOfDay()
            val request = AggregateGroupByPeriodRequest(
                metrics = metrics,
                timeRangeFilter = TimeRangeFilter.between(start, now),
                timeRangeSlicer = java.time.Period.ofDays(1),
            )
            val history = LinkedHashMap<String, MutableMap<String, Float>>()
            client.aggregateGroupByPeriod(request).forEach { bucket ->
                val date = bucket.startTime.toLocalDate().toString()
                val result = bucket.result
                history.putNestedValue(date, "health.steps", result[StepsRecord.COUNT_TOTAL]?.toFloat())
                // Each day uses total calories and falls back to active calories, as in the daily
                // sync.
                history.putNestedValue(date, "health.calories", (result[TotalCaloriesBurnedRecord.ENERGY_TOTAL] ?: result[ActiveCaloriesBurnedRecord.ACTIVE_CALORIES_TOTAL])?.inKilocalories?.toFloat())
                history.putNestedValue(date, "health.activeMinutes", result[ExerciseSessionRecord.EXERCISE_DURATION_TOTAL]?.toMinutes()?.toFloat())
                history.putNestedValue(date, "health.sleepMinutes", result[SleepSessionRecord.SLEEP_DURATION_TOTAL]?.toMinutes()?.toFloat())
                // Heart rate is the day's average BPM, not the latest reading.
                history.putNestedValue(date, "health.heartRate", result[HeartRateRecord.BPM_AVG]?.toFloat())
            }
            // The map goes metric key, then date, then value, and is saved together with the
            // current epoch millis.
            StudioCache.homeWidgetStore.saveHealthHistory(context, LinkedHashMap<String, Map<String, Any>>(history), System.currentTimeMillis())
        }
    }
}
