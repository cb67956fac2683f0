/*
 * Renders a document's widget preview on the IO dispatcher and publishes the bitmap and its tap
 * hit areas into Compose state.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun refreshPreviewState(
    previewState: MutableState<Bitmap?>,
    previewHits: MutableState<List<Pair<String, android.graphics.RectF>>>,
    doc: WidgetDocument,
    context: Context,
    themeVersion: Int,
    globals: MutableState<StudioHomeStyle?>,
    frameState: MutableState<StudioHomePreview?>
) {
    // Without a home preview frame nothing renders and the previous bitmap stays.
    val frame = frameState.value ?: return
    val (bitmap, hits) = withContext(Dispatchers.IO) { renderWidgetPreview(doc, frame.frame, frame, context, themeVersion, globals) }
    previewState.value = bitmap
    previewHits.value = hits
}
