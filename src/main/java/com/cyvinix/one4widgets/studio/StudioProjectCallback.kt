package com.cyvinix.one4widgets.studio

/**
 * The project screen's requests that need its activity (StudioProjectLambda hands them to
 * StudioPanels.projectScreen): kind 0 picks the image for a media slot ("icon", "cover", else the
 * surface texture; StudioProjectResultHandler kind 3 stores it), kind 1 picks the signing-key
 * backup to restore with the given password (kind 1 of the handler reads it from searchText), and
 * kind 2 builds the pack in the given format as a model operation; the export destination is
 * asked for once the built file is pending (ExportDocumentLauncher).
 */
class StudioProjectCallback(
    private val activity: StudioProjectActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val model = activity.model
        when (kind) {
            0 -> {
                activity.mediaKind = value as String
                activity.audioPicker.launch(arrayOf("image/*"))
            }
            1 -> {
                model.searchText = value as String
                activity.documentPicker.launch(arrayOf("application/octet-stream", "*/*"))
            }
            else -> {
                val export: suspend () -> Unit = { ExportPackCoroutine(model, value as StudioPackFormat)() }
                @Suppress("UNCHECKED_CAST")
                model.runOperation(export as Function1<Any?, Any?>, false)
            }
        }
    }
}
