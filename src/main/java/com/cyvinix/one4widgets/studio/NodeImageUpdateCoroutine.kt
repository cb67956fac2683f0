/*
 * Loads an image from a picked URI through UriImageLoader on the IO dispatcher, which yields a
 * path string. On success that path becomes the asset of the node with the given id; if no such
 * node exists by then, the path is dropped silently.
 */
package com.cyvinix.one4widgets.studio

import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateNodeImage(activity: StudioEditorActivity, uri: Uri, nodeId: String) {
    runCatching {
        withContext(Dispatchers.IO, UriImageLoader(activity, uri, null) as suspend CoroutineScope.() -> String)
    }.onSuccess { path ->
        val node = activity.model.layoutDocument?.nodes?.firstOrNull { it.id == nodeId } ?: return@onSuccess
        activity.model.updateNode(node.copy(asset = path))
    }.onFailure {
        // Cancellation is rethrown rather than shown, so only real failures reach the node error
        // message.
        if (it is CancellationException) throw it
        activity.model.setNodeErrorMessage(it.message)
    }
}
