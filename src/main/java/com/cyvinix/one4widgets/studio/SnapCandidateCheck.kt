package com.cyvinix.one4widgets.studio

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.abs

// False once the pointer lifts, disappears or moves past touch slop, true once it has been held for timeoutMs.
suspend fun AwaitPointerEventScope.snapCandidateCheck(source: PointerInputChange, timeoutMs: Long): Boolean {
    while (true) {
        // The Initial pass sees the event before child handlers can consume it.
        val state = awaitPointerEvent(PointerEventPass.Initial)
        val current = state.changes.firstOrNull { it.id == source.id }
            ?: return false
        val elapsedTime = current.uptimeMillis - source.uptimeMillis
        // Only vertical movement counts against the slop; horizontal drift is ignored.
        val elapsedDistance = abs(current.position.y - source.position.y)
        val threshold = viewConfiguration.touchSlop

        when {
            // Release and slop are checked before elapsed time, so a move at the deadline still
            // returns false.
            !current.pressed || elapsedDistance > threshold -> return false

            elapsedTime >= timeoutMs -> return true
        }
    }
}
