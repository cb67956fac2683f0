/*
 * Loads a saved style on the IO dispatcher and applies it to the editor's open document as one
 * edit. It then reports either success or that the style is unavailable through the editor's node
 * message. The busy flag is cleared in a finally block, so it drops even when loading throws or no
 * document is open.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyHomeStyle(
    editor: StudioEditorViewModel,
    context: Context,
    busyState: MutableState<Boolean>,
) {
    try {
        val style = withContext(Dispatchers.IO) { FormulaUtils.loadDefaults(context) }
        if (style == null) {
            editor.setNodeErrorMessage(context.getString(R.string.studio_home_style_unavailable))
        } else {
            // With no open document the function returns without any message, but the finally
            // block still clears the busy flag.
            val document = editor.layoutDocument ?: return
            // The home follow flags are set to false after the style is applied, so whatever the
            // style set for those three flags is replaced.
            editor.applyEdit(
                style.applyToDocument(document).copy(
                    home = document.home.copy(
                        followColors = false,
                        followFont = false,
                        followCorners = false,
                    )
                )
            )
            editor.setNodeErrorMessage(context.getString(R.string.studio_home_style_applied))
        }
    } finally {
        busyState.value = false
    }
}
