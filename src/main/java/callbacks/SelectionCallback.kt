package callbacks

import com.cyvinix.one4widgets.studio.StudioEditorViewModel
import com.cyvinix.one4widgets.studio.SurfaceKind

/**
 * A tap on an entry of a studio strip; StudioContentLambda3's surface kind strip builds kind 9:
 * the open design's canvas takes that surface kind, as one edit. Written from its call site (no
 * other kind is built).
 */
class SelectionCallback(
    private val editor: StudioEditorViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val value: Any?,
) : () -> Unit {
    override fun invoke() {
        val document = editor.document ?: return
        val canvas = document.canvas
        editor.applyEdit(document.copy(canvas = canvas.copy(surface = canvas.surface.copy(kind = value as SurfaceKind))))
    }
}
