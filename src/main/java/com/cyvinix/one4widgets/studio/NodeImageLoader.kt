/*
 * Imports an SVG path from a URI off the main thread and writes the resulting path and its size
 * into one node of the editor's current document. Any failure other than cancellation becomes the
 * model's node error message.
 */
package com.cyvinix.one4widgets.studio

import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NodeImageLoader(
    private val activity: StudioEditorActivity,
    private val uri: Uri,
    private val nodeId: String,
) {
    suspend fun load() {
        val result = runCatching {
            withContext(Dispatchers.Default, SvgPathImporter(activity, uri, null) as suspend CoroutineScope.() -> VectorArtwork)
        }
        // The node is looked up by id only after the import finishes, so if the document or node
        // is gone by then, the result is dropped.
        result.onSuccess { artwork ->
            activity.model.currentDocument()?.nodes?.firstOrNull { it.id == nodeId }?.let { node ->
                activity.model.updateNode(
                    node.copy(
                        path = artwork.path,
                        pathWidth = artwork.width,
                        pathHeight = artwork.height,
                    ),
                )
            }
        }
        result.onFailure {
            // Cancellation is rethrown so runCatching does not swallow it and the coroutine still
            // ends as cancelled.
            if (it is CancellationException) throw it
            activity.model.setNodeErrorMessage(it.message)
        }
    }
}
