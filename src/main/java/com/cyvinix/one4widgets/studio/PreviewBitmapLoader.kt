/*
 * Renders a document preview bitmap on the Default dispatcher and publishes it as the value of a
 * produceState scope.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class PreviewBitmapLoader(private val context: Context, private val document: WidgetDocument) {
    suspend fun load(state: ProduceStateScope<Bitmap?>) {
        state.value = withContext(Dispatchers.Default) { PreviewBitmapRenderer(context, document).render() }
    }
}
