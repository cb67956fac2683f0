/*
 * Runs a one-minute breathing session from a widget. A toggle broadcast flips breathing_active in
 * health_data preferences and arms or cancels a completion alarm. The alarm's broadcast clears the
 * flag and counts sessions per day. Every change redraws all breathing widgets, and disabling the
 * widget cancels a pending alarm. The completion PendingIntent is built the same way everywhere
 * (request code 1, same component and action), so cancel matches the one that was set.
 */
package com.cyvinix.one4widgets.widgets

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import app.widget.render.WidgetRenderer3
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BreathingWidget : BaseWidgetProvider() {
    override fun processWidgetIntent(context: Context, intent: Intent) {
        super.processWidgetIntent(context, intent)
        when (intent.action) {
            "com.cyvinix.one4widgets.BREATHING_TOGGLE" -> {
                val prefs = context.getSharedPreferences("health_data", Context.MODE_PRIVATE)
                val isActive = prefs.getBoolean("breathing_active", false)
                if (isActive) {
                    prefs.edit().putBoolean("breathing_active", false).apply()
                    // Stopping early cancels the alarm, so no completion is counted.
                    val completePending = PendingIntent.getBroadcast(context, 1, Intent(context, BreathingWidget::class.java).setAction("com.cyvinix.one4widgets.BREATHING_COMPLETE"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(completePending)
                } else {
                    prefs.edit().putBoolean("breathing_active", true).apply()
                    // Due 60 000 ms later on the elapsed-realtime clock, which keeps counting in
                    // deep sleep and ignores wall-clock changes.
                    val targetTime = SystemClock.elapsedRealtime() + (60 * 1000L)
                    val completePending = PendingIntent.getBroadcast(context, 1, Intent(context, BreathingWidget::class.java).setAction("com.cyvinix.one4widgets.BREATHING_COMPLETE"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // On Android 12 and later without exact-alarm permission, an inexact alarm is
                    // used and may fire late.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmMgr.canScheduleExactAlarms()) {
                        alarmMgr.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, targetTime, completePending)
                    } else {
                        alarmMgr.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, targetTime, completePending)
                    }
                }
                // Redraw after the flag change so the widgets show the new state.
                WidgetRenderer3.updateBreathingWidgets(context)
            }
            "com.cyvinix.one4widgets.BREATHING_COMPLETE" -> {
                val prefs = context.getSharedPreferences("health_data", Context.MODE_PRIVATE)
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().time)
                val lastDate = prefs.getString("breathing_date", "")
                // The count restarts each day: if the stored date is not today, or none is stored,
                // the count becomes 1 instead of adding to yesterday's total.
                val freshSessions = if (lastDate != today) 0 else prefs.getInt("breathing_sessions", 0)
                prefs.edit()
                    .putBoolean("breathing_active", false)
                    .putInt("breathing_sessions", freshSessions + 1)
                    .putString("breathing_date", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().time))
                    .apply()
                WidgetRenderer3.updateBreathingWidgets(context)
            }
        }
    }

    /**
     * Clears a scheduled completion when the widget is disabled; breathing_active itself is left
     * as it is.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        val completePending = PendingIntent.getBroadcast(context, 1, Intent(context, BreathingWidget::class.java).setAction("com.cyvinix.one4widgets.BREATHING_COMPLETE"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(completePending)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Each id is rendered on its own.
        for (id in appWidgetIds) WidgetRenderer3.renderBreathing(context, appWidgetManager, id)
    }
}
