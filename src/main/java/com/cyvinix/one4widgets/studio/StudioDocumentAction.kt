package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The pack design card's copy button (DocumentCardContent, kind 3): a copy of [document] is saved as
 * a new project and handed to [onCopy] (the editor opens it), as openDocumentCopy does; [busy] is on
 * meanwhile and a failure's message goes to [errorMessage].
 */
class StudioDocumentAction(
    private val document: WidgetDocument,
    private val onCopy: (WidgetDocument) -> Unit,
    private val context: Context,
    private val scope: CoroutineScope,
    private val errorMessage: MutableState<String?>,
    private val busy: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        FormulaUtils.saveDraft(onCopy, context, scope, errorMessage, busy, document.independentCopy(), null, null)
    }
}
