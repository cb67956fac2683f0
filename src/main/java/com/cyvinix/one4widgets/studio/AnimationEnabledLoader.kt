package com.cyvinix.one4widgets.studio

import android.content.Context
import android.os.PowerManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that decides whether the surface animation should run: only when
 * the document's surface is animated and power save mode is off.
 */
class AnimationEnabledLoader(
    private val animatedState: MutableState<Boolean>,
    private val context: Context,
    private val document: WidgetDocument?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null document, canvas or surface yields false. Power save mode is read only when this
        // runs.
        animatedState.value = document?.canvas?.surface?.animated == true &&
            !(context.getSystemService("power") as PowerManager).isPowerSaveMode
    }
}
