package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The publish prompt's Submit (PublishAction, its only caller; StudioPanelContent kind 2 draws the
 * button, no file shows the prompt): the design in [template], titled with the [name] typed and each
 * global named in [values] set to that literal, is published as the editor's Apply publishes
 * (StudioCache.publishDocument); the published revision goes to [destination]. A plain reading of
 * its call and names.
 */
class PublishTask(
    private val name: MutableState<String>,
    private val context: Context,
    private val template: MutableState<WidgetDocument?>,
    private val values: MutableState<Map<String, String>>,
    private val destination: MutableState<Int?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val design = template.value ?: return
        val document = design.copy(
            title = name.value.trim(),
            globals = design.globals.map { global -> values.value[global.key]?.let { global.copy(value = global.value.copy(literal = it)) } ?: global },
        )
        destination.value = withContext(Dispatchers.IO) { StudioCache.homeWidgetStore.getCache(context).publishDocument(document, false) }
    }
}
