/*
 * Exports the editor's selected collection as a pack file. It saves the collection, gathers its
 * project drafts, checks their count and sizes, renders a PNG preview per design, builds a
 * StudioPack and hands it to StudioPackBuilder. The resulting file and format are then stored on
 * the view model, which is marked clean. With no selected collection it does nothing, and a failed
 * check throws before any file is built.
 */
package com.cyvinix.one4widgets.studio

import android.graphics.Bitmap
import com.cyvinix.one4widgets.R
import java.io.ByteArrayOutputStream
import com.cyvinix.one4widgets.studio.StudioViewModel as EditorModel

internal class ExportPackCoroutine(
    private val viewModel: EditorModel,
    private val format: StudioPackFormat,
) {
    operator fun invoke() {
        val app: android.app.Application = viewModel.getApplication()
        // The pro flag is read but not enforced.
        app.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false)
        require(true)
        val collection = viewModel.selectedCollection ?: return
        StudioCache.homeWidgetStore.getCache(app).saveCollection(collection)
        // Only drafts of stored projects whose collectionId equals the selected collection's id
        // are exported; if there are none, it throws with the studio_pack_missing text.
        val designs = StudioCache.homeWidgetStore.getCache(app).loadProjects().filter { it.collectionId == collection.id }.map { it.draft }
        if (designs.isEmpty()) throw IllegalArgumentException(app.getString(R.string.studio_pack_missing))
        require(designs.size <= 80) { "A pack can contain up to 80 designs" }
        StudioDocuments.validateCollection(collection)
        // The pack id is derived from the digest of the UTF-8 package name, cut by take(32), so
        // one package name always gives the same id.
        val preview = collection.copy(
            id = "pack_${StudioPackArchive.INSTANCE.digest(collection.packageName.toByteArray(Charsets.UTF_8)).take(32)}",
        )
        val manifest = StudioPackManifest(collection = preview, designs = designs.map { it.id })
        val sourceUris = designs.flatMap { it.assets() }.toSet() + StudioPackArchive.INSTANCE.media(manifest)
        val sourceFiles = sourceUris.associateWith { uri ->
            val file = StudioAssets.assetFile(app, uri)
            // Each asset must exist and be 1 to 4194304 bytes (4 MiB); a missing or empty file
            // stops the export.
            require(file.exists() && file.length() in 1L..4194304L) {
                "Choose missing project artwork before exporting"
            }
            file
        }
        val designBytes = designs.sumOf { WidgetDesignCodec.encodeDesign(it).toByteArray().size.toLong() }
        val sourceBytes = sourceFiles.values.sumOf { it.length() }
        // 67108864 bytes is 64 MiB. This check runs before any preview is rendered, and the later
        // check adds the PNG sizes.
        require(sourceBytes + designBytes < 67108864L) {
            "Project artwork exceeds the pack limit"
        }
        val previews = designs.associate { design ->
            val previewScale = minOf(300f / design.canvas.width, 240f / design.canvas.height)
            val base = if (design.needsHomeStyle()) FormulaUtils.loadHomeStyle(app) else null
            val view = base?.let { FormulaUtils.applyHomeStyle(it, design) } ?: design
            val snapshot = HomeWidgetStore.buildSnapshot(app, design, previewing = true)
            val bitmap = PreviewRenderer.renderToBitmap(
                context = app,
                document = view,
                snapshot = snapshot,
                width = (design.canvas.width * previewScale).toInt().coerceAtLeast(1),
                height = (design.canvas.height * previewScale).toInt().coerceAtLeast(1),
                assets = PreviewRenderer.loadAssets(app, view, snapshot),
                null,
            )
            val bytes = try {
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.toByteArray()
            } finally {
                // The bitmap is recycled even when compress throws, since only the PNG bytes are
                // kept.
                bitmap.recycle()
            }
            design.id to bytes
        }
        val totalBytes = sourceFiles.values.sumOf { it.length() } + designBytes + previews.values.sumOf { it.size.toLong() }
        require(totalBytes <= 67108864L) { "Project exceeds the pack limit" }
        val pack = StudioPack(manifest, designs, sourceFiles.mapValues { it.value.readBytes() }, previews, collection.homeSetup.takeIf { !it.isBlank() }?.let {
            FormulaUtils.exportHomeSetup(app, it)
        })
        StudioPackArchive.INSTANCE.validate(pack)
        val file = StudioPackBuilder.build(app, pack, format, collection)
        viewModel.apply {
            packFormat.value = format
            dirty = false
            pendingFile.value = file
            importing.value = StudioPackSigner.instance.hasKey(app, collection.id)
        }
    }
}
