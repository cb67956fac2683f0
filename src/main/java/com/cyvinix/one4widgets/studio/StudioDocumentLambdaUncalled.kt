// StudioDocumentLambda's kind 1, moved verbatim: it sets canvas showGrid, a field StudioCanvas does not have. Listed, never built.
package com.cyvinix.one4widgets.studio

import kotlin.jvm.internal.Lambda

class StudioDocumentLambdaUncalled(
    val viewModel: StudioEditorViewModel,
    val document: WidgetDocument,
    val caseIndex: Int,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke(): Unit = when (caseIndex) {
        1 -> viewModel.applyEdit(document.copy(canvas = document.canvas.copy(showGrid = true)))
        else -> Unit
    }
}
