package com.cyvinix.one4widgets.studio

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The versions section's save button (StudioContentLambda3 kind 6): stores the open document as a
 * manual checkpoint under the typed name (trimmed by StudioCache.saveCheckpoint), then clears the
 * name field and hides the keyboard. The name is read when the button is clicked.
 */
class SaveVersionAction(
    private val viewModel: StudioEditorViewModel,
    private val nameState: MutableState<String>,
    private val keyboard: SoftwareKeyboardController?,
) : () -> Unit {
    override fun invoke() {
        val document = viewModel.document ?: return
        val name = nameState.value
        viewModel.setLoading(true)
        viewModel.viewModelScope.launch {
            ReloadDocumentJob(viewModel, {
                nameState.value = ""
                keyboard?.hide()
            }, name, document, null, null).run()
        }
    }
}
