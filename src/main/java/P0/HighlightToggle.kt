package P0

import com.cyvinix.one4widgets.studio.StudioEditorViewModel
import com.cyvinix.one4widgets.studio.StudioNode
import com.cyvinix.one4widgets.studio.StudioStyle

/**
 * The text highlight switch (StudioSections.HighlightSection): switched on, the node's text is
 * highlighted in the theme's accent colour; switched off, the highlight colour is cleared, which
 * TextStyling.hasHighlight reads as no highlight.
 */
class HighlightToggle(
    private val model: StudioEditorViewModel,
    private val node: StudioNode,
    private val style: StudioStyle,
    private val themeColor: Long,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        model.updateNode(node.copy(style = style.copy(highlightColor = if (enabled) themeColor else 0L)))
    }
}
