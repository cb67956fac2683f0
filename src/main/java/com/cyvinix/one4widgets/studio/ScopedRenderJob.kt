/*
 * Forwards drag gestures to the editor: each movement passes the offset with density and scale,
 * and the end of the drag is reported separately.
 */
package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density

suspend fun PointerInputScope.trackNodeDrag(editor: StudioEditorViewModel, density: Density, scale: Float) {
    detectDragGestures(
        onDragEnd = { editor.endNodeDrag() },
        onDrag = { _, dragAmount -> editor.dragNode(dragAmount, density, scale) }
    )
}
