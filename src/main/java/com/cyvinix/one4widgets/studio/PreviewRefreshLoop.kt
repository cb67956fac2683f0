/*
 * Rebuilds a preview snapshot in a loop and publishes each result into a Compose state, pacing
 * rebuilds by the tag set.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class PreviewRefreshLoop(
    private val document: WidgetDocument,
    private val context: Context,
    private val renderer: StudioEditorViewModel,
    private val live: Boolean,
    private val scenario: StudioPreviewScenario,
    private val tags: Set<String>
) {
    /**
     * Never returns normally; it stops only when the calling coroutine is cancelled, at the delay
     * or inside withContext.
     */
    suspend operator fun invoke(outputState: MutableState<DataSnapshot?>) {
        while (true) {
            // Building runs on Dispatchers.Default, but the state write happens after withContext
            // returns, back on the caller's context.
            outputState.value = withContext(Dispatchers.Default) {
                (StudioPreviewBuilder(
                    document,
                    context,
                    renderer,
                    live,
                    scenario,
                    null
                ) as suspend CoroutineScope.() -> DataSnapshot)(this)
            }
            // Music content is refreshed every second, everything else every 15 seconds.
            delay(
                if (tags.contains("music")) 1_000L else 15_000L
            )
        }
    }

}
