package com.cyvinix.one4widgets.studio

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyvinix.one4widgets.R

/**
 * Resolves a human-readable label for a picker value of the studio.
 * The [kind] parameter selects the label type:
 *   - 0: Font, or the per-node choice when null
 *   - 1: Formula key, or the insert label when blank
 *   - 2: Font name
 *   - 5: Size layout, or the base layout when null
 *   - others: Label of a formula key
 */
class StudioLabelProvider(
    private val document: WidgetDocument,
    private val kind: Int
) {
    @Composable
    operator fun invoke(value: Any?): String {
        val label = when (kind) {
            0 -> {
                val font = value as String?
                if (font == null) {
                    stringResource(R.string.quick_individual)
                } else if (!font.endsWith(".font")) {
                    if (font == "system") {
                        stringResource(R.string.studio_system_font)
                    } else {
                        font.replaceFirstChar { it.uppercase() }
                    }
                } else {
                    // Imported fonts are shown under their stored name
                    document.fontNames[font] ?: stringResource(R.string.studio_imported_font)
                }
            }
            1 -> {
                val insertId = value as String
                if (insertId.isBlank()) {
                    stringResource(R.string.studio_formula_insert)
                } else {
                    // Shown as "label · key".
                    val formulaName = FormulaUtils.labelFor(document, insertId)
                    "$formulaName · $insertId"
                }
            }
            2 -> {
                val fontFamily = value as String
                document.fontNames[fontFamily] ?: fontFamily.replaceFirstChar { it.uppercase() }
            }
            // Kinds 3 and 4 resolve the same way as the default branch.
            3 -> {
                val key = value as String
                FormulaUtils.labelFor(document, key)
            }
            4 -> {
                val key = value as String
                FormulaUtils.labelFor(document, key)
            }
            5 -> {
                val sizeLayout = value as String?
                if (sizeLayout == null) {
                    stringResource(R.string.studio_base_layout)
                } else {
                    // first throws NoSuchElementException when no size layout has this id.
                    document.sizeLayouts.first { it.id == sizeLayout }.name
                }
            }
            else -> {
                val key = value as String
                FormulaUtils.labelFor(document, key)
            }
        }
        return label
    }

    companion object {
        /** The labels of [kind] for [document] as the composable function the option pickers take (StudioControls.selectField). */
        @JvmStatic
        fun labelFunction(document: WidgetDocument, kind: Int): @Composable (Any?) -> String = { StudioLabelProvider(document, kind)(it) }
    }
}
