package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Builds the document map off the main thread and publishes it; a missing document yields an empty map.
suspend fun documentMapLoader(
    renderState: MutableState<*>,
    context: Context,
    document: WidgetDocument?,
    target: MutableState<Map<String, Any?>>
) {
    // The load runs on IO, but the assignment to target happens back on the caller's dispatcher.
    target.value =
        if (document == null) emptyMap()
        else withContext(Dispatchers.IO, WidgetRenderJob(renderState, context, document, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Map<String, Any?>)
}
