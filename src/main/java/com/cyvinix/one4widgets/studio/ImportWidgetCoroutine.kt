package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Imports an asset off the main thread and inserts it into the open document as an image node. */
class ImportWidgetCoroutine(
    private val viewModel: StudioEditorViewModel,
    private val assetId: String,
    private val sourcePath: String,
    private val targetName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading stays true only while the IO import runs. The finally block clears it even when
        // the import or the insertion throws.
        viewModel.loading = true
        try {
            val _result = withContext(Dispatchers.IO) {
                importAssetBlock(viewModel, assetId)
            }
            viewModel.loading = false
            // With no open document the file is imported but not inserted, and the editor state
            // below is left as it was.
            val imported = viewModel.layoutDocument?.let {
                StudioEditorHelpers.addImageNode(it, assetId = assetId, sourcePath = sourcePath, localAssetFilename = _result, targetName = targetName)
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
        } catch (error: Exception) {
            viewModel.nodeErrorMessage = error.message
        } finally {
            viewModel.loading = false
        }
    }
}
