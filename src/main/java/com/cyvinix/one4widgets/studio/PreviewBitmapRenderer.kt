/*
 * Draws a document into a preview bitmap. It builds a previewing snapshot, loads the document's
 * assets, and paints a gradient placeholder photo. Image nodes that have a binding are pointed at
 * that photo, and the whole copy is drawn at a fixed width of 320.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.core.graphics.applyCanvas
import app.widget.action.PaintFactory

internal class PreviewBitmapRenderer(private val context: Context, private val document: WidgetDocument) {
    fun render(): Bitmap {
        val snapshot = HomeWidgetStore.buildSnapshot(context, document, previewing = true)
        val bitmaps = WidgetRenderer.loadAssets(context, document, snapshot).toMutableMap()
        val photo = Bitmap.createBitmap(192, 160, Bitmap.Config.ARGB_8888).applyCanvas {
            drawRect(0f, 0f, width.toFloat(), height.toFloat(), Paint().apply {
                shader = LinearGradient(0f, 0f, 192f, 160f, intArrayOf(0xffacc7ba.toInt(), 0xff527477.toInt(), 0xff223840.toInt()), null, Shader.TileMode.CLAMP)
            })
            drawCircle(137f, 43f, 20f, PaintFactory.fill(1, 0xffe7ddb1.toInt()))
        }
        // Bound image nodes show the generated placeholder photo in the preview.
        val previewDocument = document.copy(nodes = document.nodes.map { node ->
            if (node.kind == NodeKind.IMAGE && node.content.binding.isNotBlank()) {
                // This key must match the map entry added below, or the node would have no bitmap.
                node.copy(asset = "preview-photo")
            } else {
                node
            }
        })
        bitmaps["preview-photo"] = photo
        val width = 320
        // Height keeps the canvas aspect ratio within 80 to 340 pixels: a 400x200 canvas gives
        // 160, while a 100x400 canvas gives 1280, clamped to 340.
        val height = (width * document.canvas.height.toFloat() / document.canvas.width).toInt().coerceIn(80, 340)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        WidgetRenderer.drawDocument(context, Canvas(bitmap), previewDocument, snapshot, width.toFloat(), height.toFloat(), bitmaps)
        // The placeholder is only needed while drawing, so it is recycled here; the returned
        // bitmap is separate.
        photo.recycle()
        return bitmap
    }
}
