/*
 * Turns one input into a widget value, chosen by the integer index each instance holds. Index 0
 * wraps a string in parentheses. Indexes 1 to 9 read stored values, the calendar or uptime and
 * build a Forecast from a progress fraction, formatted text and a label. Indexes 10 to 14 yield
 * Booleans about device state, and all higher indexes convert a number between units. The
 * companion object holds one shared instance per index, so callers pick a mapper by name and
 * invoke it; the input type must match the branch or the cast throws.
 */
package app.widget.render

import app.widget3.Flashlight
import app.widget3.TempUnits

import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock

import com.google.android.gms.internal.ads.Xp
import com.cyvinix.one4widgets.R

import textutils.MathUtils

import java.util.Calendar
import java.util.Locale

/**
 * Implements a one-argument function type, so a mapper can be passed wherever an (Any?) -> Any? is
 * expected; index is fixed at construction and selects the branch on every call.
 */
class RingDataMapper(val index: Int) : (Any?) -> Any? {

    /**
     * The result type depends on index: String for 0, Forecast for 1 to 9, Boolean for 10 to 14,
     * and Double for every other index, including negative ones, which fall to the else branch.
     */
    override fun invoke(value: Any?): Any? {
        return when (index) {
            // A null or non-String input throws at the cast; for example "abc" yields "(abc)".
            0 -> "(${value as String})"
            1 -> {
                val context = value as Context
                val prefs = context.getSharedPreferences("health_data", Context.MODE_PRIVATE)
                val activeMins = prefs.getInt("active_minutes", 0)
                val goal = prefs.getInt("active_goal_minutes", 60)
                // A stored goal below 1 is replaced by 1, so the division never uses zero or a
                // negative goal. With 45 minutes against the default 60 the fraction is 0.75; it
                // is not clamped here, so passing the goal gives values above 1.
                val safeGoal = if (goal < 1) 1 else goal
                val formatted = Xp.n("m", activeMins)
                val label = context.getString(R.string.ring_active)
                Forecast(activeMins.toFloat() / safeGoal, formatted, label)
            }
            2 -> {
                val context = value as Context
                val prefs = context.getSharedPreferences("health_data", Context.MODE_PRIVATE)
                val burned = prefs.getInt("calories_burned", 0)
                val goal = prefs.getInt("daily_goal_calories", 2000)
                // Same guard as the active ring; 500 burned against the default 2000 gives 0.25.
                val safeGoal = if (goal < 1) 1 else goal
                val formatted = burned.toString()
                val label = context.getString(R.string.ring_calories)
                Forecast(burned.toFloat() / safeGoal, formatted, label)
            }
            3 -> {
                val context = value as Context
                val cal = Calendar.getInstance()
                val month = cal.get(Calendar.MONTH)
                // Calendar months are zero-based, so May (4) gives quarter 1, whose start is set
                // to April 1 at midnight and whose label is built from "Q" and 2.
                val quarter = month / 3
                val qStart = cal.clone() as Calendar
                qStart.set(Calendar.MONTH, quarter * 3)
                qStart.set(Calendar.DAY_OF_MONTH, 1)
                qStart.set(Calendar.HOUR_OF_DAY, 0)
                qStart.set(Calendar.MINUTE, 0)
                qStart.set(Calendar.SECOND, 0)
                val qEnd = qStart.clone() as Calendar
                // Adding three months to the quarter's start gives the next quarter's start, so
                // progress is elapsed time over the quarter's length, about 0.5 halfway through.
                qEnd.add(Calendar.MONTH, 3)
                val progress = (cal.timeInMillis - qStart.timeInMillis).toFloat() / (qEnd.timeInMillis - qStart.timeInMillis)
                val formatted = Xp.n("%", (progress * 100).toInt())
                val label = MathUtils.formatLabel("Q", quarter + 1)
                Forecast(progress, formatted, label)
            }
            4 -> {
                val context = value as Context
                val prefs = context.getSharedPreferences("sleep_data", Context.MODE_PRIVATE)
                val totalMins = prefs.getInt("total_minutes", 0)
                // Zero, negative or missing totals show the placeholder string instead of hours
                // and minutes; 450 minutes shows "7h 30m".
                val formatted = if (totalMins > 0) {
                    val h = totalMins / 60
                    val m = totalMins % 60
                    "${h}h ${m}m"
                } else {
                    context.getString(R.string.value_placeholder)
                }
                val label = context.getString(R.string.ring_sleep)
                // The divisor 480 is fixed, so 240 minutes gives 0.5 and more than 480 gives a
                // fraction above 1.
                Forecast(totalMins / 480.0f, formatted, label)
            }
            5 -> {
                val context = value as Context
                // elapsedRealtime counts milliseconds since boot, including time spent in deep
                // sleep.
                val uptimeMs = SystemClock.elapsedRealtime()
                val hours = uptimeMs / 3600000L
                // From 24 hours on, minutes are dropped: 90,000,000 ms is 25 hours and shows "1d
                // 1h", while 5,400,000 ms shows "1h 30m".
                val formatted = if (hours >= 24L) {
                    val d = hours / 24L
                    val remH = hours % 24L
                    "${d}d ${remH}h"
                } else {
                    val mins = uptimeMs / 60000L % 60L
                    "${hours}h ${mins}m"
                }
                val label = context.getString(R.string.ring_uptime)
                // The ring shows only the part of the current 24-hour period: 90,000,000 ms leaves
                // 3,600,000, about 0.042.
                Forecast((uptimeMs % 86400000L).toFloat() / 86400000L, formatted, label)
            }
            6 -> {
                val context = value as Context
                val prefs = context.getSharedPreferences("hydration", Context.MODE_PRIVATE)
                val current = prefs.getFloat("current_ml", 0.0f)
                val goal = prefs.getFloat("goal_ml", 2500.0f)
                // Goals below 1 ml become 1 ml, so the division never uses zero.
                val safeGoal = if (goal < 1.0f) 1.0f else goal
                // Millilitres are shown as litres to one decimal with the device locale's
                // separator, so 1500 gives "1.5L" and, against 2500, progress 0.6.
                val formatted = String.format(Locale.getDefault(), "%.1fL", current / 1000.0f)
                val label = context.getString(R.string.ring_water)
                Forecast(current / safeGoal, formatted, label)
            }
            7 -> {
                val context = value as Context
                // A stored -1 means no wind value is present; any negative value shows the
                // placeholder and an empty ring.
                val windKmh = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE).getInt("last_wind_kph", -1)
                val formattedWind = if (windKmh >= 0) TempUnits.convertSpeed(context, windKmh).toString() else context.getString(R.string.value_placeholder)
                val label = TempUnits.speedUnit(context)
                // Progress uses the raw stored kph value, not the converted one, so 30 gives 0.5
                // whatever unit the text is shown in.
                val progress = if (windKmh >= 0) windKmh / 60.0f else 0.0f
                Forecast(progress, formattedWind, label)
            }
            8 -> {
                val context = value as Context
                val prefs = context.getSharedPreferences("pomodoro_data", Context.MODE_PRIVATE)
                val sessions = prefs.getInt("sessions_completed", 0)
                var label = context.getString(R.string.ring_focus)
                // Progress is completed sessions over 4, so 2 sessions give 0.5, and the fraction
                // is not clamped.
                Forecast(sessions.toFloat() / 4.0f, sessions.toString(), label)
            }
            9 -> {
                val context = value as Context
                val prefs = context.getSharedPreferences("habits", Context.MODE_PRIVATE)
                val streak = prefs.getInt("habit_1_streak", 0)
                // A missing or null name becomes an empty string, and any blank name falls back to
                // the generic streak label.
                var name = prefs.getString("habit_1_name", "") ?: ""
                if (name.isBlank()) {
                    name = context.getString(R.string.ring_streak)
                }
                val formatted = streak.toString()
                // A 15-day streak gives 0.5 against the fixed 30.
                Forecast(streak.toFloat() / 30.0f, formatted, name)
            }
            10 -> {
                val context = value as Context
                try {
                    // The as? cast turns any other type into null. A null manager or adapter then
                    // compares unequal to true and yields false, and any exception thrown while
                    // querying also yields false.
                    val btManager = context.getSystemService("bluetooth") as? BluetoothManager
                    btManager?.adapter?.isEnabled == true
                } catch (e: Exception) {
                    false
                }
            }
            11 -> {
                val context = value as Context
                try {
                    val nm = context.getSystemService("notification") as? NotificationManager
                    // True only when the manager exists and its current interruption filter is
                    // anything other than 1; an exception yields false.
                    nm != null && nm.currentInterruptionFilter != 1
                } catch (e: Exception) {
                    false
                }
            }
            12 -> {
                val context = value as Context
                Flashlight.isOn(context)
            }
            13 -> {
                val context = value as Context
                try {
                    val cm = context.getSystemService("connectivity") as? ConnectivityManager
                    // With no active network, or no capabilities for it, caps is null and the
                    // result is false; otherwise the network must report transport 1.
                    val caps = cm?.getNetworkCapabilities(cm.activeNetwork)
                    caps != null && caps.hasTransport(1)
                } catch (e: Exception) {
                    false
                }
            }
            14 -> {
                // The Context cast still runs, so a non-Context input throws before false is
                // returned.
                val context = value as Context
                false
            }
            // Each conversion casts to Number, so Int, Long, Float or Double inputs all work and
            // anything else throws. For example, index 16 turns 25 into 77.0 and index 17 turns
            // 212 into 100.0. The else branch serves index 26 and any unlisted index, multiplying
            // by 2.54.
            15 -> (value as Number).toDouble() / 2.54
            16 -> ((value as Number).toDouble() * 9.0) / 5.0 + 32.0
            17 -> (((value as Number).toDouble() - 32.0) * 5.0) / 9.0
            18 -> (value as Number).toDouble() * 0.621371
            19 -> (value as Number).toDouble() * 1.609344
            20 -> (value as Number).toDouble() * 2.204623
            21 -> (value as Number).toDouble() * 0.453592
            22 -> (value as Number).toDouble() * 3.28084
            23 -> (value as Number).toDouble() * 0.3048
            24 -> (value as Number).toDouble() * 0.264172
            25 -> (value as Number).toDouble() * 3.785412
            else -> (value as Number).toDouble() * 2.54
        }
    }

    /**
     * One shared instance per index. The names match the branch each index selects, and inchesToCm
     * relies on the else branch.
     */
    companion object {
        val PARENTHESIZE = RingDataMapper(0)
        val RING_ACTIVE = RingDataMapper(1)
        val RING_CALORIES = RingDataMapper(2)
        val RING_QUARTER = RingDataMapper(3)
        val RING_SLEEP = RingDataMapper(4)
        val RING_UPTIME = RingDataMapper(5)
        val RING_HYDRATION = RingDataMapper(6)
        val RING_WIND = RingDataMapper(7)
        val RING_FOCUS = RingDataMapper(8)
        val RING_HABIT = RingDataMapper(9)
        val BLUETOOTH_ENABLED = RingDataMapper(10)
        val DO_NOT_DISTURB = RingDataMapper(11)
        val FLASHLIGHT_ON = RingDataMapper(12)
        val WIFI_CONNECTED = RingDataMapper(13)
        val ALWAYS_FALSE = RingDataMapper(14)
        val cmToInches = RingDataMapper(15)
        val celsiusToFahrenheit = RingDataMapper(16)
        val fahrenheitToCelsius = RingDataMapper(17)
        val kmToMiles = RingDataMapper(18)
        val milesToKm = RingDataMapper(19)
        val kgToPounds = RingDataMapper(20)
        val poundsToKg = RingDataMapper(21)
        val metersToFeet = RingDataMapper(22)
        val feetToMeters = RingDataMapper(23)
        val litersToGallons = RingDataMapper(24)
        val gallonsToLiters = RingDataMapper(25)
        val inchesToCm = RingDataMapper(26)
    }
}
