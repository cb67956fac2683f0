package com.cyvinix.one4widgets.studio

/**
 * Each instance edits one field of a style. caseIndex picks which StudioStyle field the incoming
 * value replaces and which call applies the result. Cases 0–8 use StudioStyleApplier; 9–24 and
 * else use StudioNamedStyleUpdate.
 */
class StudioStyleUpdater(
    val editor: StudioEditorViewModel,
    val document: WidgetDocument,
    val namedStyle: StudioNamedStyle,
    val style: StudioStyle,
    val caseIndex: Int
) : (Any) -> Unit {
    /**
     * Takes the same arguments with style first and only reorders them into the primary
     * constructor.
     */
    constructor(
        style: StudioStyle,
        editor: StudioEditorViewModel,
        document: WidgetDocument,
        namedStyle: StudioNamedStyle,
        caseIndex: Int
    ) : this(editor, document, namedStyle, style, caseIndex)

    /**
     * value must be the type the case casts to, or a ClassCastException is thrown. That is Number
     * for numeric fields, String for family and names, Boolean for align and List<Float> for
     * gradient stops. Number lets an Int or Double be widened to Float or Long.
     */
    override fun invoke(value: Any): Unit {
        // Several fields appear twice, once through an ...Update call and once through the plain
        // call. For example, padding uses 8 and 0, and font size uses 5 and 6.
        when (caseIndex) {
            0 -> {
                StudioStyleApplier.applyStyle(editor,
                    document,
                    namedStyle,
                    style.copy(padding = (value as Number).toFloat()))
            }
            1 -> {
                StudioStyleApplier.applyStyleUpdate(editor,
                    document,
                    namedStyle,
                    style.copy(borderWidth = (value as Number).toFloat()))
            }
            2 -> {
                StudioStyleApplier.applyStyle(editor,
                    document,
                    namedStyle,
                    style.copy(borderWidth = (value as Number).toFloat()))
            }
            3 -> {
                // Renames the named style only when the trimmed name has 1 to 80 characters.
                val newName = value as String
                // The stored name is trimmed, so "  Title " becomes "Title". A blank name skips
                // the commit entirely.
                if (newName.trim().length in 1..80) {
                    editor.commitDocument(HomeWidgetStore.replaceNamedStyle(document, namedStyle.id,
                        style,
                        newName.trim()))
                }
            }
            4 -> {
                StudioStyleApplier.applyStyle(editor,
                    document,
                    namedStyle,
                    style.copy(family = value as String))
            }
            5 -> {
                StudioStyleApplier.applyStyleUpdate(editor,
                    document,
                    namedStyle,
                    style.copy(fontSize = (value as Number).toFloat()))
            }
            6 -> {
                StudioStyleApplier.applyStyle(editor,
                    document,
                    namedStyle,
                    style.copy(fontSize = (value as Number).toFloat()))
            }
            7 -> {
                StudioStyleApplier.applyStyle(editor,
                    document,
                    namedStyle,
                    style.copy(align = value as Boolean))
            }
            8 -> {
                StudioStyleApplier.applyStyleUpdate(editor,
                    document,
                    namedStyle,
                    style.copy(padding = (value as Number).toFloat()))
            }
            9 -> {
                StudioNamedStyleUpdate.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(cornerRadius = (value as Number).toFloat()))
            }
            10 -> {
                StudioNamedStyleUpdate.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(family = value as String))
            }
            11 -> {
                // A numeric size also resets fontSizeKey, here and in case 12.
                StudioNamedStyleUpdate.applyNamedStyleUpdate(editor,
                    document,
                    namedStyle,
                    style.copy(fontSize = (value as Number).toFloat(), fontSizeKey = ""))
            }
            12 -> {
                StudioNamedStyleUpdate.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(fontSize = (value as Number).toFloat(), fontSizeKey = ""))
            }
            13 -> {
                StudioNamedStyleUpdate.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(align = value as Boolean))
            }
            14 -> {
                StudioNamedStyleUpdate.applyNamedStyleUpdate(editor,
                    document,
                    namedStyle,
                    style.copy(padding = (value as Number).toFloat()))
            }
            15 -> {
                StudioNamedStyleUpdate.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(padding = (value as Number).toFloat()))
            }
            16 -> {
                StudioNamedStyleUpdate.applyNamedStyleUpdate(editor,
                    document,
                    namedStyle,
                    style.copy(borderWidth = (value as Number).toFloat()))
            }
            17 -> {
                StudioNamedStyleUpdate.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(borderWidth = (value as Number).toFloat()))
            }
            // The List<Float> cast is unchecked, so element types are not verified at this point.
            18 -> {
                StudioNamedStyleUpdate.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(gradientStops = value as List<Float>))
            }
            19 -> {
                StudioNamedStyleUpdate.applyNamedStyleUpdate(editor,
                    document,
                    namedStyle,
                    style.copy(gradientStops = value as List<Float>))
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
            21 -> {
                // A custom text color resets colorKey and marks the source CUSTOM. Case 22 sets
                // only the background source.
                StudioNamedStyleUpdate.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(color = (value as Number).toLong(), colorKey = "", colorSource = StudioColorSource.CUSTOM))
            }
            22 -> {
                StudioNamedStyleUpdate.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(backgroundColor = (value as Number).toLong(), backgroundColorSource = StudioColorSource.CUSTOM))
            }
            23 -> {
                // The value is a percentage: 40 becomes backgroundAlpha 0.4f, here and in case 24.
                StudioNamedStyleUpdate.applyNamedStyleUpdate(editor,
                    document,
                    namedStyle,
                    style.copy(backgroundAlpha = (value as Number).toFloat() / 100f))
            }
            24 -> {
                StudioNamedStyleUpdate.applyNamedStyle(editor,
                    document,
                    namedStyle,
                    style.copy(backgroundAlpha = (value as Number).toFloat() / 100f))
            }
            else -> {
                // Any caseIndex above 24 or below 0 lands here and sets cornerRadius. Case 9 is
                // the plain counterpart.
                StudioNamedStyleUpdate.applyNamedStyleUpdate(editor, document, namedStyle, style.copy(cornerRadius = (value as Number).toFloat()))
            }
        }
    }
}
