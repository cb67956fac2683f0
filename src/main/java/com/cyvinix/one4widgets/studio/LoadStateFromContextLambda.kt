/*
 * Fills a Compose produceState value with what LauncherAppsLoader returns, running the loader on
 * the IO dispatcher.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Produces the state loaded for [context] off the main thread. */
internal class LoadStateFromContextLambda(
    private val context: Context,
) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(p1: ProduceStateScope<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val installed = withContext(Dispatchers.IO, LauncherAppsLoader(context, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        // Until this assignment, readers see the produceState initial value. An exception from the
        // loader leaves that value in place.
        p1.value = installed
        return Unit
    }
}
