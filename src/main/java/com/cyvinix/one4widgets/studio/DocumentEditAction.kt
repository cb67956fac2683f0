/*
 * Turns an action index and an incoming value into an edit of the document. The value is cast to
 * the type that index expects, and a changed copy of the document is handed to the editor:
 * applyEdit for most indices, and previewDocument for 20 and 21. Indices with no branch do
 * nothing, and the call always returns Unit.
 */
package com.cyvinix.one4widgets.studio

class DocumentEditAction(
    private val editor: StudioEditorViewModel,
    private val document: WidgetDocument,
    private val actionIndex: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (actionIndex) {
            0 -> {
                // A value of the wrong type throws ClassCastException here; the same holds for
                // every branch.
                val name = value as String
                // Blank names and names over 120 characters are dropped without notice. For
                // example, a 121-character title leaves the document unchanged.
                if (name.isNotBlank() && name.length <= 120) {
                    editor.applyEdit(document.copy(title = name))
                }
            }
            1 -> editor.applyEdit(HomeWidgetStore.resizeCanvas(document, value as Pair<Int, Int>))
            2 -> editor.applyEdit(document.copy(canvas = value as StudioCanvas))
            9 -> editor.applyEdit(document.copy(canvas = value as StudioCanvas))
            11 -> editor.applyEdit(document.copy(canvas = document.canvas.copy(tap = value as StudioTap)))
            12 -> editor.applyEdit(document.copy(canvas = value as StudioCanvas))
            17 -> {
                val name = value as String
                if (name.isNotBlank() && name.length <= 120) {
                    editor.applyEdit(document.copy(title = name))
                }
            }
            18 -> {
                // Any Number is accepted, so a Pair(3.7, 2L) becomes 3 columns and 2 rows.
                val pair = value as Pair<*, *>
                editor.applyEdit(
                    document.copy(
                        canvas = document.canvas.copy(
                            columns = (pair.first as Number).toInt(),
                            rows = (pair.second as Number).toInt(),
                        ),
                    ),
                )
            }
            19 -> editor.applyEdit(document.copy(canvas = value as StudioCanvas))
            20,
            21,
            -> editor.previewDocument(document.copy(canvas = value as StudioCanvas))
        }
        return Unit
    }
}
