/*
 * Loads a typeface for a font name and weight off the main thread and stores it in a Compose
 * state. Because it is a suspend block taking a scope, it can be passed straight to
 * LaunchedEffect.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import android.graphics.Typeface
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadTypefaceTask(private val context: Context, private val fontName: String, private val bold: Boolean, private val state: MutableState<Typeface?>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The block LaunchedEffect takes (TemplateRowContent's font preview). */
    constructor(context: Context, fontName: String, bold: Boolean, state: MutableState<Typeface?>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(context, fontName, bold, state)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // The state is only written after the load returns, so if the coroutine is cancelled
        // first, the state keeps its old typeface.
        state.value = withContext(Dispatchers.Default) { StudioAssets.loadTypeface(context, fontName, bold) }
    }
}
