package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The template card's Start building button (StudioPanelContent kind 1): [openDocumentCopy] of the
 * template's [document], filed in [collection]; the card's [dialogState] is cleared, [busy] is on
 * meanwhile and a failure's message goes to [errorMessage].
 */
class StartBuildingAction(
    private val document: WidgetDocument,
    private val collection: StudioCollection?,
    private val dialogState: MutableState<Any?>,
    private val onOpen: (WidgetDocument) -> Unit,
    private val context: Context,
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
) : () -> Unit {
    override fun invoke() = openDocumentCopy(document, collection, dialogState, onOpen, context, scope, busy, errorMessage)
}
