package com.cyvinix.one4widgets.studio

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Lambda

/**
 * One-argument callbacks of the studio editor activity, told apart by [kind].
 *
 * Picker results (the argument is the picked Uri, null when nothing was picked):
 * 0 font for [StudioEditorActivity.fontNode], 1 replacement image for the selected node,
 * 7 new image node, 8 photo for [StudioEditorActivity.photoNode], 9 pack archive,
 * 10 SVG artwork for [StudioEditorActivity.vectorNode].
 *
 * Editor requests handed to the editor screen: 2 pick a photo for the node id, 3 pick a font for
 * the target (a node id or "style:" key), 4 pick SVG artwork for the node id, 5 open the paywall
 * with a reason (null describes the document), 6 export the document (true overwrites).
 */
class StudioEditorCallback(
    private val activity: StudioEditorActivity,
    private val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                activity.photoNode = value as String
                activity.photoPicker.invoke(arrayOf("image/*"))
            }
            3 -> {
                activity.fontNode = value as String
                activity.fontPicker.invoke(arrayOf("font/ttf", "font/otf", "application/octet-stream"))
            }
            4 -> {
                activity.vectorNode = value as String
                activity.vectorPicker.invoke(arrayOf("image/svg+xml"))
            }
            5 -> activity.openPaywall(value as String?)
            6 -> {
                // Without a loaded document there is nothing to export.
                val document = activity.model.document ?: return
                val overwrite = value as Boolean
                activity.lifecycleScope.launch { DocumentSaveCoroutine(activity, document, overwrite).invoke(this) }
            }
            else -> onPicked(value as Uri?)
        }
    }

    private fun onPicked(uri: Uri?) {
        // The target is taken and cleared first, so a cancelled pick forgets it too.
        val target = when (kind) {
            0 -> activity.fontNode.also { activity.fontNode = null }
            8 -> activity.photoNode.also { activity.photoNode = null }
            10 -> activity.vectorNode.also { activity.vectorNode = null }
            else -> null
        }
        if (uri == null) return
        val model = activity.model
        activity.lifecycleScope.launch {
            when (kind) {
                0 -> if (target != null) LoadAndApplyDocument(activity, uri, target).run()
                8 -> if (target != null) updateNodeImage(activity, uri, target)
                10 -> if (target != null) NodeImageLoader(activity, uri, target).load()
                9 -> runCatching {
                    val bytes = withContext<ByteArray?>(Dispatchers.IO) {
                        activity.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    } ?: throw IllegalStateException(activity.getString(R.string.studio_import_failed))
                    withContext(Dispatchers.IO, StudioPackImporter2(activity, bytes, null) as suspend CoroutineScope.() -> Any?)
                }.onSuccess {
                    model.setNodeErrorMessage(activity.getString(R.string.studio_pack_ready))
                }.onFailure {
                    model.setNodeErrorMessage(it.message ?: activity.getString(R.string.studio_import_failed))
                }
                else -> runCatching {
                    withContext(Dispatchers.IO, UriImageLoader(activity, uri, null) as suspend CoroutineScope.() -> String)
                }.onSuccess { path ->
                    // Kind 7 adds a new image node; kind 1 replaces the selected node's asset.
                    if (kind == 7) model.pickAsset(newId = path) else model.pickAsset(replacementId = path)
                }.onFailure {
                    model.setNodeErrorMessage(it.message)
                }
            }
        }
    }
}
