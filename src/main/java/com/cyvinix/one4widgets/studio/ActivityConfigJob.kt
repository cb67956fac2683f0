/*
 * Loads the widget size and any saved project off the main thread and publishes the size to the
 * activity; when a project exists, its draft is applied once in a coroutine on the activity's
 * lifecycle scope.
 */
package com.cyvinix.one4widgets.studio

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityConfigJob(private val activity: StudioWidgetConfigActivity)
{
    suspend fun run() {
        // A null load result finishes the activity and ends the job.
        val (widgetSize, project) = withContext(Dispatchers.IO, LoadWidgetSize(activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Pair<String, StudioProject>?)
                ?: run {
                    activity.finish()
                    return
                }

        activity.settingsState.value = widgetSize
        activity.reconfiguring = project != null
        val configuredProject = project ?: return
        // Apply the existing configuration only once.
        if (activity.launched) return
        activity.launched = true
        activity.lifecycleScope.launch(block = ConfigApplier(activity, configuredProject.draft))
    }
}
