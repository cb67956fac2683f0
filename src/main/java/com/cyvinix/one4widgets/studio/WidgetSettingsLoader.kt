/*
 * Runs MissingAssetValidator on the document and settings on the IO dispatcher and publishes its
 * result as the value of a Compose produceState.
 */
package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetSettingsLoader(
    private val document: WidgetDocument,
    private val settings: DataSnapshot,
    private val context2: Context)
{
    suspend fun run(value: ProduceStateScope<Any?>) {
        val missingAssetIds = withContext(Dispatchers.IO, MissingAssetValidator(document, settings, context2, null) as suspend CoroutineScope.() -> Any?)
        // The assignment runs back on the caller's context and updates the produced state.
        value.value = missingAssetIds
    }
}
