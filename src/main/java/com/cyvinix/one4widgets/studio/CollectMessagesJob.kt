/*
 * Runs a WidgetPackScanner on the IO dispatcher as a suspend block that returns message strings,
 * then publishes them newline-joined into messagesState and bumps progressState.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectMessagesJob(
    private val context: Context,
    private val messagesState: androidx.compose.runtime.MutableState<String?>,
    private val progressState: androidx.compose.runtime.MutableState<Int>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the packs header's button (b8.PackRescanAction kind 3) hands it to FormulaUtils.launchTask. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val messages = withContext(Dispatchers.IO, WidgetPackScanner(context, null) as suspend kotlinx.coroutines.CoroutineScope.() -> List<String>)
        // An empty scan leaves the previous messages shown, but progress is still incremented so
        // each finished run is visible.
        if (messages.isNotEmpty()) messagesState.value = messages.joinToString("\n")
        progressState.value += 1
    }
}
