/*
 * Saves a widget document and then opens it in the studio editor activity. The intent carries the
 * document id and the personalize flag, and it adds the widget id only when one is given.
 */
package com.cyvinix.one4widgets.studio

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class LaunchEditorIntent(
    private val context: Context,
    private val document: WidgetDocument,
    private val personalize: Boolean,
    private val name: String,
    private val appWidgetId: Int?,
) {
    suspend fun launch() {
        // The save is awaited before the intent is built, so if it throws, no activity is started.
        withContext(Dispatchers.Default, WidgetSaveCoroutine(context, document, name, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        val intent = Intent(context, StudioEditorActivity::class.java)
            .putExtra("project_id", document.id)
            .putExtra("personalize", personalize)
        if (appWidgetId != null) intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        context.startActivity(intent)
    }
}
