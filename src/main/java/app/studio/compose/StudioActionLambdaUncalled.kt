package app.studio.compose

import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.studio.ArtworkChangeApplier
import com.cyvinix.one4widgets.studio.StudioClock
import com.cyvinix.one4widgets.studio.StudioEditorViewModel
import com.cyvinix.one4widgets.studio.StudioNode
import com.cyvinix.one4widgets.studio.WidgetDocument
import com.cyvinix.one4widgets.studio.StudioDocumentState
import com.cyvinix.one4widgets.studio.StudioEditorActions
import com.cyvinix.one4widgets.studio.StudioGridContent

/**
 * Kinds/members of StudioActionLambda that no file of the program constructs or calls, moved verbatim;
 * left out of the build (README). The files that build a StudioActionLambda pass kinds 4, 5 (the
 * four-argument constructor), 7, 12, 14, 15, 19 and 23 (E.StudioPanelBodies, the versions dialog); kinds 9, 16 and 18
 * (and bindGlobalToNode, which only kind 18 runs) are here. They use names the studio model does not have
 * (StudioDocumentState, StudioEditorActions, style colorGlobal/sizeGlobal).
 * The import of StudioGridContent, which no line of StudioActionLambda used, came along.
 */
@Suppress("UNCHECKED_CAST")
class StudioActionLambdaUncalled(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val stateIndex: Int,
) : () -> Any? {

    private fun bindGlobalToNode(): Any {
        // The target is read from state when the callback fires, not when it was created. "color"
        // and "size" bind style globals, and any other value, null included, binds textGlobal.
        val target = (fourthCapture as MutableState<*>).value as String?
        val node = secondCapture as StudioNode
        val key = thirdCapture as String
        val updated = if (target == "color") {
            node.copy(style = node.style.copy(colorGlobal = key))
        } else if (target == "size") {
            node.copy(style = node.style.copy(sizeGlobal = key))
        } else {
            node.copy(textGlobal = key)
        }
        (firstCapture as StudioEditorViewModel).updateNode(updated)
        return Unit
    }

    override fun invoke(): Any? {
        return when (stateIndex) {
            9 -> {
                val document = secondCapture as WidgetDocument
                val node = thirdCapture as StudioNode
                val state = fourthCapture as StudioDocumentState
                // If applyChange throws, the message is shown and nothing is committed.
                val result = runCatching { ArtworkChangeApplier.applyChange(document, node.id, state) }
                val viewModel = firstCapture as StudioEditorViewModel
                result.onSuccess { viewModel.commitDocument(it) }
                result.onFailure { viewModel.showError(it.message) }
                Unit
            }
            16 -> {
                // The state value is cast to non-null String, so a null value throws.
                val value = (secondCapture as MutableState<*>).value as String
                val clock = (firstCapture as StudioClock).copy(text = value)
                val node = fourthCapture as StudioNode
                StudioEditorActions.updateClock(thirdCapture as StudioEditorViewModel, node, clock)
                Unit
            }
            18 -> bindGlobalToNode()
            else -> Unit
        }
    }
}
