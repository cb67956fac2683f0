package lorvidor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.cyvinix.one4widgets.studio.StudioEditorViewModel

/**
 * The editor sheet's button action, written from its one caller (StudioContentLambda kind 0, a
 * delete button enabled while [items] is non-empty): kind 1 deletes the layers whose ids [items]
 * lists from the open document. No file shows more; a plain reading of the call site.
 */
class SheetContent(
    private val viewModel: StudioEditorViewModel,
    private val name: String,
    private val items: State<List<*>>,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind != 1) return
        val document = viewModel.document ?: return
        viewModel.commitDocument(items.value.fold(document) { doc, id -> doc.delete(id.toString()) })
    }
}
