/*
 * Fills a Compose produceState value with what WidgetPreviewRenderer produces for the document,
 * running the render on the IO dispatcher.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Produces the state rendered for [document] off the main thread. */
internal class LoadStateWithDocumentLambda(
    private val context: Context,
    private val document: WidgetDocument,
) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(p1: ProduceStateScope<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val rendered = withContext(
            Dispatchers.IO,
            WidgetPreviewRenderer(context, document, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?,
        )
        // The state changes only after the render finishes. An exception from the renderer skips
        // this line and keeps the previous value.
        p1.value = rendered
        return Unit
    }
}
