/*
 * Saves the widget document on the IO dispatcher, then opens the editor for that project with the
 * widget id and a configuration flag. When reconfiguring, it starts the editor in a new task,
 * returns RESULT_OK with the widget id and finishes; otherwise it launches the editor through the
 * activity's configLauncher.
 */
package com.cyvinix.one4widgets.studio

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigApplier(
    private val activity: StudioWidgetConfigActivity,
    private val document: WidgetDocument,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = apply()

    suspend fun apply() {
        // The save completes before any intent is built or activity started.
        withContext(Dispatchers.IO) {
            (SaveDocumentAction(activity, document, null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }

        val intent = Intent(activity, StudioEditorActivity::class.java)
            .putExtra("project_id", document.id)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.appWidgetId)
            .putExtra("configuration", true)

        if (activity.reconfiguring) {
            // FLAG_ACTIVITY_NEW_TASK is added only on this path; configLauncher gets the intent
            // unchanged.
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.appWidgetId))
            activity.finish()
        } else {
            activity.configLauncher.launch(intent)
        }
    }
}
