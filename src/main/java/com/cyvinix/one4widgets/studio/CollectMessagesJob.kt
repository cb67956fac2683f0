package com.cyvinix.one4widgets.studio

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectMessagesJob(
    private val context: Context,
    private val messagesState: W.V_2<String?>,
    private val progressState: W.V_2<Int>,
) {
    suspend fun run() {
        val messages = withContext(Dispatchers.IO) { WidgetPackScanner(context).run() }
        // An empty scan keeps earlier messages; progress still advances by one.
        if (messages.isNotEmpty()) messagesState.value = messages.joinToString("\n")
        progressState.value += 1
    }
}
