/*
 * Toggles Do Not Disturb from a widget tap. When notification-policy access is granted, it
 * switches between allowing all interruptions and priority-only, then redraws every focus-mode
 * widget.
 */
package com.cyvinix.one4widgets.widgets

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import app.widget.render.WidgetUpdater
import app.widget.ui.Util

class FocusModeWidget : BaseWidgetProvider() {
    /**
     * An unknown filter counts as all-on, so the first tap moves to priority-only. Without policy
     * access, or if a SecurityException occurs, the filter stays as it was, but the widgets are
     * still redrawn.
     */
    override fun processWidgetIntent(context: Context, intent: Intent) { super.processWidgetIntent(context, intent); if (intent.action == "com.cyvinix.one4widgets.FOCUS_TOGGLE") { val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager; if (notificationManager.isNotificationPolicyAccessGranted) { try { val currentFilter = notificationManager.currentInterruptionFilter; val isFocusOff = (currentFilter == NotificationManager.INTERRUPTION_FILTER_ALL) || (currentFilter == NotificationManager.INTERRUPTION_FILTER_UNKNOWN); notificationManager.setInterruptionFilter(if (isFocusOff) NotificationManager.INTERRUPTION_FILTER_PRIORITY else NotificationManager.INTERRUPTION_FILTER_ALL) } catch (e: SecurityException) { /* filter change not permitted; leave it unchanged */ } }; val manager = AppWidgetManager.getInstance(context); val ids = Util.getWidgetIds(context, FocusModeWidget::class.java, manager); for (id in ids) WidgetUpdater.updateFocusMode(context, manager, id) } }
    /**
     * Periodic and system updates only redraw each id.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) { for (id in appWidgetIds) WidgetUpdater.updateFocusMode(context, appWidgetManager, id) }
}
