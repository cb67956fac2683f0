/*
 * Turns one value from a style editor control into a change to a named style. The caseIndex fixed
 * at construction picks the StudioStyle field that the value replaces. It also picks the route:
 * StudioPanels.applyNamedStyle, StudioPanels.updateNamedStyle, or, for renames, a direct commit of
 * a document rebuilt by HomeWidgetStore.replaceNamedStyle.
 */
package com.cyvinix.one4widgets.studio

/**
 * As an (Any) -> Unit it can be passed wherever such a callback is expected; the value's expected
 * type depends on caseIndex, and a value of the wrong type throws ClassCastException at the cast.
 */
class StudioStyleUpdater(
    val editor: StudioEditorViewModel,
    val document: WidgetDocument,
    val namedStyle: StudioNamedStyle,
    val style: StudioStyle,
    val caseIndex: Int
) : (Any) -> Unit {
    /**
     * Takes the style first and forwards every argument unchanged to the primary constructor.
     */
    constructor(
        style: StudioStyle,
        editor: StudioEditorViewModel,
        document: WidgetDocument,
        namedStyle: StudioNamedStyle,
        caseIndex: Int
    ) : this(editor, document, namedStyle, style, caseIndex)

    /**
     * Each call copies the style captured at construction rather than the latest one, so the
     * result carries only this call's change on top of that style.
     */
    override fun invoke(value: Any): Unit {
        when (caseIndex) {
            // Numeric cases accept any Number and convert it with toFloat, so an Int 4 and a Float
            // 4.0 both become 4.0f.
            0 -> {
                StudioPanels.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(highlightPadding = (value as Number).toFloat()))
            }
            // Several fields come in pairs, one index routed through updateNamedStyle and one
            // through applyNamedStyle: here strokeWidth is sent to update, and index 2 sends the
            // same copy to apply.
            1 -> {
                StudioPanels.updateNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(strokeWidth = (value as Number).toFloat()))
            }
            2 -> {
                StudioPanels.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(strokeWidth = (value as Number).toFloat()))
            }
            3 -> {
                // Renames the named style only when the trimmed name has 1 to 80 characters.
                val newName = value as String
                // The trimmed text is what gets stored, so "  Title  " is saved as "Title"; a
                // blank or over-long name makes no call at all.
                if (newName.trim().length in 1..80) {
                    // The captured style is passed unchanged, so a rename carries no field edits,
                    // and the result is committed straight through the editor rather than through
                    // StudioPanels.
                    editor.commitDocument(HomeWidgetStore.replaceNamedStyle(document, namedStyle.id,
                        style,
                        newName.trim()))
                }
            }
            4 -> {
                StudioPanels.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(font = value as String))
            }
            5 -> {
                StudioPanels.updateNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(fontSize = (value as Number).toFloat()))
            }
            6 -> {
                StudioPanels.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(fontSize = (value as Number).toFloat()))
            }
            7 -> {
                StudioPanels.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(justifyText = value as Boolean))
            }
            8 -> {
                StudioPanels.updateNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(highlightPadding = (value as Number).toFloat()))
            }
            9 -> {
                StudioPanels.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(radius = (value as Number).toFloat()))
            }
            // Some indices repeat an action exactly: 4 and 10 both apply font, 7 and 13 apply
            // justifyText, 0 and 15 apply highlightPadding, 8 and 14 update it, and 3 and 20 both
            // rename.
            10 -> {
                StudioPanels.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(font = value as String))
            }
            // Unlike indices 5 and 6, this copy also sets fontSizeExpression to an empty string
            // along with the numeric size.
            11 -> {
                StudioPanels.updateNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(fontSize = (value as Number).toFloat(), fontSizeExpression = ""))
            }
            12 -> {
                StudioPanels.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(fontSize = (value as Number).toFloat(), fontSizeExpression = ""))
            }
            13 -> {
                StudioPanels.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(justifyText = value as Boolean))
            }
            14 -> {
                StudioPanels.updateNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(highlightPadding = (value as Number).toFloat()))
            }
            15 -> {
                StudioPanels.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(highlightPadding = (value as Number).toFloat()))
            }
            16 -> {
                StudioPanels.updateNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(strokeWidth = (value as Number).toFloat()))
            }
            17 -> {
                StudioPanels.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(strokeWidth = (value as Number).toFloat()))
            }
            18 -> {
                StudioPanels.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(effects = value as List<StudioEffect>))
            }
            19 -> {
                StudioPanels.updateNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(effects = value as List<StudioEffect>))
            }
            20 -> {
                // Renames the named style only when the trimmed name has 1 to 80 characters.
                val newName = value as String
                if (newName.trim().length in 1..80) {
                    editor.commitDocument(HomeWidgetStore.replaceNamedStyle(document, namedStyle.id,
                        style,
                        newName.trim()))
                }
            }
            // Stores the color as a Long and, in the same copy, sets colorExpression to an empty
            // string and colorSource to CUSTOM.
            21 -> {
                StudioPanels.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(color = (value as Number).toLong(), colorExpression = "", colorSource = StudioColorSource.CUSTOM))
            }
            22 -> {
                StudioPanels.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(strokeColor = (value as Number).toLong(), strokeColorSource = StudioColorSource.CUSTOM))
            }
            // The value is divided by 100 with no clamping, so 75 becomes 0.75f and 100 becomes
            // 1f.
            23 -> {
                StudioPanels.updateNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(opacity = (value as Number).toFloat() / 100f))
            }
            24 -> {
                StudioPanels.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(opacity = (value as Number).toFloat() / 100f))
            }
            else -> {
                // Any index outside 0 to 24, negatives included, lands here and updates radius
                // through updateNamedStyle.
                StudioPanels.updateNamedStyle(editor, document, namedStyle, style.copy(radius = (value as Number).toFloat()))
            }
        }
    }
}
