/*
 * Resolves a node into a StudioComponent on the IO dispatcher and stores it in componentsState in
 * place of any entry with the same id. It then reports the saved string through the editor's node
 * error message. Failures other than cancellation show their own message instead.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveComponentJob(
    private val context: Context,
    private val document: WidgetDocument,
    private val node: StudioNode,
    private val editor: StudioEditorViewModel,
    private val componentsState: androidx.compose.runtime.MutableState<List<StudioComponent>>,
) {
    suspend fun run() {
        runCatching {
            withContext(Dispatchers.IO, ResolveNodeCoroutine(context, document, node, null) as suspend CoroutineScope.() -> StudioComponent)
        }.onSuccess { component ->
            val components = listOf(component) +
                componentsState.value.filterNot { it.id == component.id }
            // The saved component moves to the front: saving B over [A, B] gives [B, A].
            componentsState.value = components
            editor.setNodeErrorMessage(context.getString(R.string.studio_saved))
        }.onFailure { error ->
            if (error is CancellationException) throw error
            editor.setNodeErrorMessage(error.message)
        }
    }
}
