/*
 * Flips one boolean text-style flag on a node and passes the updated node to the editor model.
 * Kind picks the flag: 0 justification, 1 italic, 2 underline, and any other value strikethrough.
 */
package com.cyvinix.one4widgets.studio

class TextStyleToggle(
    private val kind: Int,
    private val model: StudioEditorViewModel,
    private val node: StudioNode,
    private val style: StudioStyle,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Toggling justification on or off also resets the alignment to START.
                val next = style.copy(justifyText = !style.justifyText, alignment = TextAlignment.START)
                model.updateNode(node.copy(style = next))
            }

            1 -> {
                val next = style.copy(italic = !style.italic)
                model.updateNode(node.copy(style = next))
            }

            2 -> {
                val next = style.copy(underline = !style.underline)
                model.updateNode(node.copy(style = next))
            }

            else -> {
                val next = style.copy(strikethrough = !style.strikethrough)
                model.updateNode(node.copy(style = next))
            }
        }
    }
}
