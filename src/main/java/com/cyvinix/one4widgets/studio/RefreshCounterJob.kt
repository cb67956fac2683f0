/*
 * Runs PackUninstallTask on the IO dispatcher, then bumps a Compose counter so observers recompose
 * after it finishes.
 */
package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshCounterJob(
    private val context: Context,
    private val target: InstalledPack,
    private val counter: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    /** As StudioImportAction builds it, for FormulaUtils.runImport to launch: the completion is launch's own. */
    constructor(context: Context, target: InstalledPack, counter: MutableState<Int>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(context, target, counter)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        withContext(Dispatchers.IO, PackUninstallTask(context, target, null) as suspend CoroutineScope.() -> Any?)
            // Reached only if the task returns without throwing.
            counter.value++
    }
}
