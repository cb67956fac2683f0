package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconArrangeJob(
    private val editor: StudioEditorViewModel,
    private val icons: ArrayList<ResolvedLauncherIcon>,
    private val arrangement: IconArrangement,
    private val layoutId: String,
    private val layoutLabel: String,
) {
    /**
     * loading stays true only while entries load. The finally block clears it again if loading or
     * arranging throws. Errors go to nodeErrorMessage and are not rethrown.
     */
    suspend fun arrange() {
        editor.loading = true
        try {
            try {
                val entries = withContext(Dispatchers.IO) { ProjectEntriesLoader(icons, editor) }
                editor.loading = false

                val current = editor.layoutDocument
                // With no layout document open, the loaded entries are discarded.
                if (current != null) {
                    val arranged = createArrangedLayoutDocument(current, entries, arrangement, layoutId, layoutLabel)
                    val nextDocument = arranged.first
                    val szField = arranged.second
                    editor.applyEdit(nextDocument)
                    editor.setPrimarySelection(szField)
                    editor.zoom = 0
                    editor.focusedIndex = -1
                    editor.insertIndex = null
                    editor.interacting = false
                    // This is cleared after applyEdit, so the arranged layout ends up not marked
                    // as changed.
                    editor.documentChanged.value = false
                }
            } catch (error: Exception) {
                editor.nodeErrorMessage = error.message
            }
        } finally {
            editor.loading = false
        }
    }
}
