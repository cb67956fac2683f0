// StudioNodeUpdater's modes 8, 10 and the default, moved verbatim: they set node layout clip and a 0..1 Float node progress, which StudioNodeLayout and StudioNode do not have. Listed, never built.
package com.cyvinix.one4widgets.studio

internal class StudioNodeUpdaterUncalled(
    private val editor: StudioEditorViewModel,
    private val node: StudioNode,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (mode) {
            8 -> editor.replaceNode(node.copy(layout = node.layout.copy(clip = input as Boolean)))

            // This only previews the change. The else branch commits the same 0–1 progress, e.g.
            // 25 becomes 0.25.
            10 -> editor.previewNode(node.copy(progress = (input as Number).toFloat() / 100))

            else -> editor.replaceNode(node.copy(progress = (input as Number).toFloat() / 100))
        }
    }
}
