package com.cyvinix.one4widgets.studio

import android.content.Context
import com.cyvinix.one4widgets.widgets.WidgetRefresh

/**
 * The studio sources' background sync that StudioSourceWorker runs: refreshes every enabled source
 * that a saved design binds to (refreshSource throttles each one itself), then redraws the studio
 * widgets.
 */
fun StudioSourceSyncJob(context: Context) {
    for (source in StudioSourceRefresher.collectEnabledSources(context, null)) {
        StudioSourceRefresher.refreshSource(context, source as StudioSource, false)
    }
    WidgetRefresh.refreshProvider(context, "StudioWideWidget")
}
