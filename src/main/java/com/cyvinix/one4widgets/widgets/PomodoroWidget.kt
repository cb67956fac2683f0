/*
 * Runs a pausable 25-minute pomodoro timer from a widget, with its state kept in pomodoro_data
 * preferences. A toggle broadcast either pauses, saving the remaining time and cancelling the
 * completion alarm, or resumes, computing a new end time and arming the alarm. Completion resets
 * the timer to a full 25 minutes and increments sessions_completed. After each change it redraws
 * the pomodoro widgets and refreshes the focus ring and focus card widgets.
 */
package com.cyvinix.one4widgets.widgets

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import app.widget.render.WidgetUpdater3
import app.widget3.WidgetUtils

class PomodoroWidget : BaseWidgetProvider() {
    /**
     * Pausing stores endTime minus now, clamped at 0. Resuming uses that remainder, or a full 1
     * 500 000 ms when none is stored or it is 0. For example, paused with 600 000 ms left and
     * resumed at elapsed time T, the timer ends at T + 600 000. Request code 2 with the COMPLETE
     * action identifies the alarm, so cancel matches the one set. On Android 12 and later without
     * exact-alarm permission, an inexact alarm is used.
     */
    override fun processWidgetIntent(context: Context, intent: Intent) { super.processWidgetIntent(context, intent); when (intent.action) { "com.cyvinix.one4widgets.POMODORO_TOGGLE" -> { val prefs = context.getSharedPreferences("pomodoro_data", Context.MODE_PRIVATE); val isActive = prefs.getBoolean("is_active", false); val now = SystemClock.elapsedRealtime(); if (isActive) { val endTime = prefs.getLong("end_base", now); val remaining = endTime - now; prefs.edit().putBoolean("is_active", false).putLong("remaining", if (remaining > 0) remaining else 0L).apply(); val completePending = PendingIntent.getBroadcast(context, 2, Intent(context, PomodoroWidget::class.java).setAction("com.cyvinix.one4widgets.POMODORO_COMPLETE"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE); (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(completePending) } else { val remaining = prefs.getLong("remaining", 25 * 60L * 1000L); val targetTime = now + (if (remaining > 0) remaining else 25 * 60L * 1000L); prefs.edit().putBoolean("is_active", true).putLong("end_base", targetTime).apply(); val completePending = PendingIntent.getBroadcast(context, 2, Intent(context, PomodoroWidget::class.java).setAction("com.cyvinix.one4widgets.POMODORO_COMPLETE"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE); val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager; if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmMgr.canScheduleExactAlarms()) alarmMgr.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, targetTime, completePending) else alarmMgr.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, targetTime, completePending) }; WidgetUpdater3.updateAllPomodoroWidgets(context); WidgetUtils.refreshWidgets(context, FocusRingWidget::class.java, FocusCardWidget::class.java) }; "com.cyvinix.one4widgets.POMODORO_COMPLETE" -> { val prefs = context.getSharedPreferences("pomodoro_data", Context.MODE_PRIVATE); prefs.edit().putBoolean("is_active", false).putLong("remaining", 25 * 60L * 1000L).putInt("sessions_completed", prefs.getInt("sessions_completed", 0) + 1).apply(); WidgetUpdater3.updateAllPomodoroWidgets(context); WidgetUtils.refreshWidgets(context, FocusRingWidget::class.java, FocusCardWidget::class.java) } } }
    /**
     * Removing the widget cancels any pending completion alarm, using the same request code and
     * action as when it was set.
     */
    override fun onDisabled(context: Context) { super.onDisabled(context); val completePending = PendingIntent.getBroadcast(context, 2, Intent(context, PomodoroWidget::class.java).setAction("com.cyvinix.one4widgets.POMODORO_COMPLETE"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE); (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(completePending) }
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) { for (id in appWidgetIds) WidgetUpdater3.updatePomodoroWidget(context, appWidgetManager, id) }
}
