package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Imports an asset off the main thread and inserts it into the open document as an image node. */
class ImportWidgetCoroutine(
    private val viewModel: StudioEditorViewModel,
    private val assetId: String,
    private val sourcePath: String,
    private val targetName: String?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading stays true only while the IO import runs. The finally block clears it even when
        // the import or the insertion throws.
        viewModel.loading = true
        try {
            val _result = withContext(Dispatchers.IO,
                SaveAppIconContinuation(viewModel, assetId, null) as suspend CoroutineScope.() -> String
            )
            viewModel.loading = false
            // With no open document the file is imported but not inserted, and the editor state
            // below is left as it was.
            val imported = viewModel.layoutDocument?.let {
                addImageNode(it, assetId = assetId, sourcePath = sourcePath, localAssetFilename = _result, targetName = targetName)
            }
            if (imported != null) {
                val (next, nodeId) = imported
                viewModel.applyEdit(next)
                viewModel.setPrimarySelection(nodeId)
                // The new node becomes the selection, and zoom, focus, insert position and
                // interaction are reset around it.
                viewModel.zoom = 0
                viewModel.focusedIndex = -1
                viewModel.insertIndex = null
                viewModel.interacting = false
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            viewModel.nodeErrorMessage = error.message
        } finally {
            viewModel.loading = false
        }
    }
}

/**
 * [document] with a new image layer showing the app icon saved as [localAssetFilename], named after
 * the app ([sourcePath]) and opening the app [assetId] when tapped. It joins the group of the
 * selected layer [targetName], when there is one. Returns the document and the new layer's id.
 */
private fun addImageNode(
    document: WidgetDocument,
    assetId: String,
    sourcePath: String,
    localAssetFilename: String,
    targetName: String?,
): Pair<WidgetDocument, String> {
    val parentId = document.nodes.firstOrNull { it.id == targetName }?.parentId
    val node = StudioNode(
        name = sourcePath,
        kind = NodeKind.IMAGE,
        parentId = parentId,
        asset = localAssetFilename,
        tap = StudioTap(TapKind.APP, assetId),
    )
    return document.copy(nodes = document.nodes + node) to node.id
}
