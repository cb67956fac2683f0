package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetSettingsLoader(
    private val document: WidgetDocument,
    private val settings: WidgetSettings,
    private val context2: Context)
{
    suspend fun run(value: ProduceStateScope<Any?>) {
        // Asset validation runs on the IO dispatcher; only its result is written back to the
        // produced state.
        val missingAssetIds = withContext(Dispatchers.IO, MissingAssetValidator(document, settings, context2))
        value.value = missingAssetIds
    }
}
