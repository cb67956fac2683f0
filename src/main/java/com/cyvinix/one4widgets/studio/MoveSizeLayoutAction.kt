/*
 * Moves one size layout a single step and commits the reordered document: arg 0 moves it earlier,
 * and any other arg moves it later.
 */
package com.cyvinix.one4widgets.studio

import kotlin.jvm.internal.Lambda

internal class MoveSizeLayoutAction(
    private val index: Int,
    private val arg: Int,
    private val editor: StudioEditorViewModel,
    private val document: WidgetDocument,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (arg) {
            // index must be at least 1. For [A, B, C] and index 2, removeAt gives [A, B] and add
            // at 1 gives [A, C, B].
            0 -> editor.commitDocument(
                document.copy(
                    sizeLayouts = document.sizeLayouts.toMutableList().apply { add(index - 1, removeAt(index)) },
                ),
            )
            else -> editor.commitDocument(
                document.copy(
                    sizeLayouts = document.sizeLayouts.toMutableList().apply { add(index + 1, removeAt(index)) },
                ),
            )
        }
    }
}
