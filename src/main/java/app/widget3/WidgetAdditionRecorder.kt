package app.widget3

import android.appwidget.AppWidgetManager
import android.content.Context

/**
 * Counts the widgets the user adds, for the in-app review request: MainActivityTask (its review
 * kind) reads the "rating_prompt" preferences and asks for a review once "pending" is set and
 * "success_count" has reached two, with no review attempted and no failure in the last day.
 * PinResultReceiver records each widget a pin request placed (as WidgetHelper.registry).
 */
class WidgetAdditionRecorder {

    /**
     * Records that [widgetId] of [providerName] was added: one more success, and a review request
     * pending. The receiver also walks ids that were already there (the provider's current ids and
     * its presets), so each id counts once ("added_<id>").
     */
    fun recordWidgetAddition(widgetId: Int, context: Context, providerName: String) {
        val prefs = (context.applicationContext ?: context).getSharedPreferences("rating_prompt", Context.MODE_PRIVATE)
        val key = "added_$widgetId"
        if (prefs.getBoolean(key, false)) return
        prefs.edit()
            .putBoolean(key, true)
            .putInt("success_count", prefs.getInt("success_count", 0) + 1)
            .putBoolean("pending", true)
            .putString("last_provider", providerName)
            .apply()
    }

    /**
     * A configuration activity placed [widgetId] (ClickDispatcher, for FolderAppsConfigActivity):
     * the same record as a pin request's. The provider is read from the widget manager; an id it
     * doesn't know (a negative one) is recorded under the activity's class name.
     */
    fun onWidgetPlaced(context: Context, widgetId: Int) {
        val provider = if (widgetId >= 0) {
            runCatching { AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId)?.provider?.className }.getOrNull()
        } else {
            null
        }
        recordWidgetAddition(widgetId, context, provider ?: context.javaClass.name)
    }
}
