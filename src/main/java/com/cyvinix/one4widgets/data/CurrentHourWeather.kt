package com.cyvinix.one4widgets.data

import kotlin.math.abs

/**
 * "Current weather ≈ the weather for the current forecast hour".
 *
 * Forecast step times are epoch SECONDS; all other times passed in are
 * epoch MILLIS, and every comparison is done in millis.
 */
internal object CurrentHourWeather {

    /**
     * The held fields for one reading. [stepEpoch] is the epoch-second
     * forecast step the reading came from; 0 = not taken from a step, the
     * stored value is used unchanged.
     */
    internal data class Reading(
        val tempC: Double,
        val feelsC: Double,
        val conditionCode: Int,
        val isDay: Boolean,
        val stepEpoch: Long,
    )

    /** One hour in millis; also the tolerance of [nearestStep]. */
    const val HOUR_MS = 3600_000L

    /** Max distance between two fetch times for them to count as the same fetch. */
    const val SAME_FETCH_MS = 300_000L  // 5 min

    /**
     * Hour slot containing [epochMs], in hourly steps since the epoch.
     * Shifted so the slot switches half an hour before the hour boundary.
     */
    fun hourSlot(epochMs: Long): Long = Math.floorDiv(epochMs + HOUR_MS / 2 - 1, HOUR_MS)

    /**
     * The step whose epoch (from [epochSecondsOf]) is nearest [epochMs], or
     * null when the list is empty or even the nearest one is more than an
     * hour away.
     */
    fun <T> nearestStep(
        steps: List<T>,
        epochMs: Long,
        epochSecondsOf: (T) -> Number,
    ): T? {
        // On a tie, the first step in list order wins, since minByOrNull keeps the first smallest
        // value.
        val closest = steps.minByOrNull {
            // Step epochs are seconds, so multiplying by 1000 compares them in millis; toLong
            // drops any fraction first.
            abs(epochSecondsOf(it).toLong() * 1000L - epochMs)
        } ?: return null
        // Inclusive: a step exactly one hour away is still kept.
        val kept = abs(epochSecondsOf(closest).toLong() * 1000L - epochMs) <= HOUR_MS
        return closest.takeIf { kept }
    }

    /**
     * [held] re-aimed at the forecast step nearest [epochMs], or unchanged
     * when it was not taken from a step, there are no hours, the hours are
     * not from the same fetch as [held], no step is near enough, or the
     * nearest step is the one [held] already came from.
     *
     * The temperature and condition code are taken from the step; the
     * feels-like value keeps its offset to the temperature; isDay comes
     * from the step when it has one, else from [held].
     */
    fun readingAt(
        held: Reading,
        heldFetchedAt: Long,
        hours: List<HourForecast>,
        servedFetchedAt: Long,
        epochMs: Long,
    ): Reading {
        if (held.stepEpoch <= 0L) return held           // not taken from a forecast step
        if (hours.isEmpty()) return held
        // A fetch time of zero or below means unknown, so same-fetch cannot be checked.
        if (heldFetchedAt <= 0L || servedFetchedAt <= 0L) return held
        // Only re-aim when the hours come from the same fetch as the held reading.
        if (abs(servedFetchedAt - heldFetchedAt) > SAME_FETCH_MS) return held
        val step = nearestStep(hours, epochMs) { it.epoch } ?: return held
        // Still the step the held value came from: keep it as is.
        if (step.epoch == held.stepEpoch) return held

        // Keeps the feels-like gap: held temp 10.0 and feels 7.0 with step temp 13.0 give feels
        // 10.0.
        val feelsC = held.feelsC + (step.temp - held.tempC)
        val isDay = step.isDay ?: held.isDay
        // The new stepEpoch makes a later call aimed at the same step return this reading
        // unchanged.
        return Reading(
            tempC = step.temp,
            feelsC = feelsC,
            conditionCode = step.conditionCode,
            isDay = isDay,
            stepEpoch = step.epoch,
        )
    }
}
