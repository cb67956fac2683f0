package com.cyvinix.one4widgets.studio

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A design drawn as a picture in the space it is given (a block or template card): the document
 * is rendered with preview data off the main thread at the box's pixel size, and shows nothing
 * until the first render is done or when the box has no size.
 */
@Composable
fun WidgetDocumentPreview(document: WidgetDocument, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    BoxWithConstraints(modifier) {
        val density = LocalDensity.current
        val width = with(density) { maxWidth.roundToPx() }
        val height = with(density) { maxHeight.roundToPx() }
        val bitmap by produceState<Bitmap?>(null, document, width, height) {
            if (width <= 0 || height <= 0 || width > 4096 || height > 4096) return@produceState
            value = withContext(Dispatchers.Default) {
                runCatching {
                    val snapshot = HomeWidgetStore.buildSnapshot(context, document, true)
                    val assets = WidgetRenderer.loadAssets(context, document, snapshot)
                    WidgetRenderer.renderDocument(context, document, snapshot, width, height, assets, density.density)
                }.getOrNull()
            }
        }
        bitmap?.let { Image(it.asImageBitmap(), contentDescription = document.title, contentScale = ContentScale.Fit) } ?: Box(Modifier)
    }
}
