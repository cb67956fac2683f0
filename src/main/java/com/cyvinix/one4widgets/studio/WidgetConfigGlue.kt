package com.cyvinix.one4widgets.studio

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Java-callable glue for [StudioWidgetConfigActivity]: starts its suspend [ActivityConfigJob]. */
object WidgetConfigGlue {
    /** Loads the widget's size and project in the activity's lifecycle scope, cancelled with the activity. */
    @JvmStatic
    fun launchConfigJob(activity: StudioWidgetConfigActivity) {
        activity.lifecycleScope.launch { ActivityConfigJob(activity).run() }
    }
}
