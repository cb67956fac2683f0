package com.cyvinix.one4widgets.studio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.Typeface
import java.util.concurrent.ConcurrentHashMap

/**
 * The editor's preview side of the studio renderer: the design drawn without its background (the
 * home preview lays it over the wallpaper or glass), and the text layers that overflow, as boxes
 * to mark in the preview. Typefaces, images and plain renders are WidgetRenderer's.
 */
object PreviewRenderer {
    /** The renderer's typeface cache (StudioAssets evicts a replaced font's entries). */
    @JvmField
    val fontCache: ConcurrentHashMap<String, Typeface> = WidgetRenderer.fontCache

    @JvmStatic
    fun getTypeface(context: Context, font: String, bold: Boolean): Typeface = WidgetRenderer.getTypeface(context, font, bold)

    @JvmStatic
    fun loadAssets(context: Context, document: WidgetDocument, snapshot: DataSnapshot): Map<String, Bitmap> =
        WidgetRenderer.loadAssets(context, document, snapshot)

    /** The images the preview of [document] draws with. */
    @JvmStatic
    fun collectImages(context: Context, document: WidgetDocument, snapshot: DataSnapshot): Map<String, Bitmap> =
        WidgetRenderer.loadAssets(context, document, snapshot)

    @JvmStatic
    fun renderToBitmap(
        context: Context, document: WidgetDocument, snapshot: DataSnapshot, width: Int, height: Int,
        assets: Map<String, Bitmap>, density: Float?,
    ): Bitmap = WidgetRenderer.renderDocument(context, document, snapshot, width, height, assets, density)

    /** [document]'s layers alone, in a new [width] x [height] bitmap; [density] as in WidgetRenderer.drawDocument. */
    @JvmStatic
    fun renderWithoutBackground(
        context: Context, document: WidgetDocument, snapshot: DataSnapshot, width: Int, height: Int,
        images: Map<String, Bitmap>, density: Float,
    ): Bitmap = WidgetRenderer.renderDocument(
        context, document, snapshot.copy(values = snapshot.values + ("studio.skipBackground" to "true")),
        width, height, images, density,
    )

    /** The overflowing text layers of a [width] x [height] drawing, by layer id with their box in its pixels. */
    @JvmStatic
    fun findTextOverflows(
        context: Context, document: WidgetDocument, snapshot: DataSnapshot, width: Float, height: Float, density: Float?,
    ): List<Pair<String, RectF>> {
        val (viewport, overflowing) = WidgetRenderer.overflowingText(context, document, snapshot, width, height, density)
        return overflowing.map { it.node.id to WidgetRenderer.pixelBox(it, viewport) }
    }
}
