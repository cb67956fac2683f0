package com.cyvinix.one4widgets.studio

import android.appwidget.AppWidgetManager
import kotlinx.coroutines.sync.withLock

/**
 * Executes the widget update within the session's mutex. A widget without a
 * binding gets the document bound to it; otherwise Pro access is checked and
 * the document is saved. Returns the stored project.
 */
class WidgetUpdateTask(
    private val session: StudioEditorViewModel,
    private val savedDocument: WidgetDocument
) {
    /**
     * The session mutex serializes saves, so binding and saving cannot interleave.
     */
    suspend fun run(): StudioProject = session.mutex.withLock {
        val context = session.appContext()
        val cache = StudioCache.homeWidgetStore.getCache(context)
        val widgetId = session.appWidgetId()

        // Validate the widget is installed on home screen (the first commit's isWidgetPlaced: the
        // id is still bound to a studio provider; isWidgetOnHome asks only the One4Home launcher)
        if (widgetId != null && !StudioWidgetManager.isStudioWidget(context, widgetId)) {
            throw IllegalStateException("This widget is no longer on the home screen")
        }

        // The first save for a widget binds it. This path runs no Pro check and passes the stored
        // Pro flag, which defaults to false, to bindWidget.
        if (widgetId != null && cache.findInstance(widgetId) == null) {
            val widgetName = AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId).provider.className

            cache.createInstance(
                widgetId,
                widgetName,
                savedDocument,
                context.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false)
            )
        } else {
            // Reject if the widget or the design is not allowed without Pro
            if (widgetId != null && (!cache.hasAccess(
                    widgetId,
                    context.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false)
                ) || StudioProFeatures.hasProFeatures(savedDocument) && !context.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false))) {
                throw IllegalArgumentException("This design requires Pro")
            }

            // Save the document and return the stored project
            cache.publishDocument(savedDocument, false)
            // !! throws NullPointerException if the project is not found after saving.
            cache.loadProject(savedDocument.id)!!
        }
    }
}
