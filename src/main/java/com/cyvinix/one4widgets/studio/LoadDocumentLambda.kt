/*
 * Loads a widget document on the IO dispatcher through WidgetDocumentLoadJob. It then starts
 * ConfigApplier with the result in the activity's lifecycle scope, but only once per activity.
 */
package com.cyvinix.one4widgets.studio

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads [document] and applies it to [activity] once. */
internal class LoadDocumentLambda(
    private val activity: StudioWidgetConfigActivity,
    private val document: WidgetDocument,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val result = withContext(
            Dispatchers.IO,
            WidgetDocumentLoadJob(activity, document, null) as suspend CoroutineScope.() -> Any?,
        )
        // The launched flag on the activity allows one apply. The first load to finish sets it and
        // launches ConfigApplier, and later loads are dropped.
        if (!activity.launched) {
            activity.launched = true
            // A result that is not a WidgetDocument throws ClassCastException here.
            activity.lifecycleScope.launch(block = ConfigApplier(activity, result as WidgetDocument))
        }
        return Unit
    }
}
