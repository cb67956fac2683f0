package com.cyvinix.one4widgets.studio

/**
 * One-argument setters of studio editor state, told apart by [mode]; [owner] is what the setter
 * writes to. Mode 14 shows or hides the layer arrows: ToolbarSectionItems' "layer arrows" switch
 * hands its Boolean to the view model's layerArrowsVisible state. (Mode 0, the icon arrangement
 * switch of IconArrangementContent, is built only there, and no file constructs that content.)
 * SurfaceThemeController takes two setters as its document-change and saved callbacks; only the
 * written StudioPanels.MotionImport constructs one, so their modes are guesses: 15 takes the
 * imported surface's document as an edit, 16 shows the import's message. Other modes do nothing.
 */
class StudioStateSetter(
    private val owner: Any?,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            14 -> (owner as StudioEditorViewModel).layerArrowsVisible.value = value as Boolean
            15 -> (owner as StudioEditorViewModel).applyEdit(value as WidgetDocument)
            16 -> (owner as StudioEditorViewModel).setNodeErrorMessage(value as String?)
            else -> Unit
        }
    }
}
