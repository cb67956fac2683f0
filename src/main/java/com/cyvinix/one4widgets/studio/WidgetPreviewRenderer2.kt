/*
 * Renders a bitmap preview of a widget document at the given bounds and reports which text nodes
 * overflow. The document is first re-laid out for the bounds in dp, and when wallpaper glass is
 * on, its canvas surface is replaced with a transparent, solid or glass surface chosen from the
 * document's material or the current draft home style. Corner radius and blur are then rescaled
 * from widget density to preview pixels. The same adjusted document, data snapshot and density
 * scale feed both the render and the overflow check, so overflow boxes match the returned bitmap.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import androidx.compose.runtime.MutableState
import kotlin.math.min

suspend fun renderWidgetPreview(
    document: WidgetDocument,
    bounds: RectF,
    preview: StudioHomePreview,
    context: Context,
    widgetId: Int,
    runtime: MutableState<StudioHomeStyle?>,
): Pair<Bitmap, List<Pair<String, android.graphics.RectF>>> {
    // Pixels become dp by dividing by density times pixelScale, for example 600 px at density 3
    // and pixelScale 1 gives 200 dp.
    val previewDocument = StudioPanels.applySizeLayout(
        document,
        widthDp = bounds.width() / (preview.density * preview.pixelScale),
        heightDp = bounds.height() / (preview.density * preview.pixelScale),
    )
    val dataSnapshot = HomeWidgetStore.buildSnapshot(context, previewDocument, false)
    // The wallpaper is only fetched for wallpaper glass; without it the canvas surface keeps its
    // own settings.
    val previewWallpaper = if (document.home.wallpaperGlass) {
        WidgetPreviewSource.INSTANCE.getPreview(context, widgetId)
    } else {
        null
    }
    val previewDraftStyle = runtime.value
    // A "HOME" material follows the draft style and falls back to "ACRYLIC" until a draft style
    // has been loaded; any other material is used as it stands.
    val surfacePreview = previewDocument.home.run {
        when (material) {
            "HOME" -> previewDraftStyle?.material ?: "ACRYLIC"
            else -> material
        }
    }
    val documentForPreview = if (previewWallpaper == null) {
        previewDocument
    } else {
        val controls = previewDocument.home.run {
            // Without a draft style, or when material controls are not followed, the document's
            // own glass blur, tint and opacity are used unchanged.
            if (previewDraftStyle == null || !followMaterialControls) {
                Triple(
                    glassBlur,
                    glassTint,
                    glassOpacity,
                )
            } else {
                val acrylic = surfacePreview == "ACRYLIC"
                // The tint is forced fully opaque, and for non-acrylic glass the opacity comes
                // from the tint's alpha byte, for example alpha 0x80 gives 128 / 255 ≈ 0.50.
                Triple(
                    if (acrylic) previewDraftStyle.acrylicBlur else previewDraftStyle.glassBlur,
                    previewDraftStyle.materialTint or 0xFF000000L,
                    if (acrylic) {
                        previewDraftStyle.acrylicOpacity
                    } else {
                        (previewDraftStyle.materialTint ushr 24 and 0xFFL) / 255f
                    },
                )
            }
        }
        val (previewBlur, previewTint, previewOpacity) = controls
        previewDocument.copy(
            canvas = when (surfacePreview) {
                "NONE" -> previewDocument.canvas.copy(surface = StudioSurface(kind = SurfaceKind.TRANSPARENT))
                "SOLID" -> previewDocument.canvas.copy(
                    background = previewDraftStyle?.background ?: previewDocument.canvas.background,
                    surface = StudioSurface(),
                )
                else -> previewDocument.canvas.copy(
                    surface = StudioSurface(
                        kind = SurfaceKind.GLASS,
                        asset = "@home-wallpaper",
                        imageFill = true,
                        blur = previewBlur,
                        tint = previewTint,
                        opacity = previewOpacity,
                        coat = 0.5f,
                        borderColor = if (surfacePreview == "ACRYLIC") 0x12FFFFFFL else 0x38FFFFFFL,
                        border = 1f,
                    ),
                )
            },
        )
    }
    // This branch depends only on the wallpaperGlass flag, so it runs even when no wallpaper
    // bitmap was returned.
    val previewBackgroundGlass = document.home.wallpaperGlass
    val resolvedCornerRadius = if (previewBackgroundGlass) {
        val scale = min(
            bounds.width() / documentForPreview.canvas.width,
            bounds.height() / documentForPreview.canvas.height,
        )
        // Converts widget dp into preview pixels, for example density 2.5 and pixelScale 1 at a
        // fit scale of 0.5 give 5.
        val widgetDensity = preview.density * preview.pixelScale / scale
        // A non-negative preview corner is divided by the fit scale, so 24 at scale 0.5 gives 48.
        // A negative corner falls back to the canvas radius, multiplied by widgetDensity only when
        // corners follow the home style.
        val backgroundScale = preview.corner
            .takeIf { it >= 0f }
            ?.div(scale)
            ?: if (document.home.followCorners) {
                documentForPreview.canvas.radius * widgetDensity
            } else {
                documentForPreview.canvas.radius
            }
        documentForPreview.copy(
            canvas = documentForPreview.canvas.copy(
                radius = backgroundScale,
                surface = documentForPreview.canvas.surface.copy(
                    blur = documentForPreview.canvas.surface.blur * widgetDensity,
                ),
            ),
        )
    } else {
        documentForPreview
    }
    val previewImages = if (previewWallpaper == null) {
        PreviewRenderer.collectImages(context, resolvedCornerRadius, dataSnapshot)
    } else {
        // The wallpaper bitmap is added under the same "@home-wallpaper" key that the glass
        // surface above uses as its asset.
        PreviewRenderer.collectImages(context, resolvedCornerRadius, dataSnapshot) +
            mapOf("@home-wallpaper" to previewWallpaper)
    }
    // Output width is capped at 1600 px with height scaled to match, and the density scale shrinks
    // by the same factor. For example, bounds of 2000 × 1000 render at 1600 × 800 with density
    // times pixelScale multiplied by 0.8.
    val outputDensityScale = preview.density * preview.pixelScale *
        bounds.width().toInt().coerceIn(1, 1600) / bounds.width()
    val previewBitmap = PreviewRenderer.renderWithoutBackground(
        context,
        resolvedCornerRadius,
        dataSnapshot,
        bounds.width().toInt().coerceIn(1, 1600),
        (bounds.height() * bounds.width().toInt().coerceIn(1, 1600) / bounds.width()).toInt().coerceAtLeast(1),
        previewImages,
        outputDensityScale,
    )
    // Uses the bitmap's actual size and the same density scale as the render, so the returned
    // boxes line up with the pixels of previewBitmap.
    val overflowingNodes = PreviewRenderer.findTextOverflows(
        context,
        resolvedCornerRadius,
        dataSnapshot,
        previewBitmap.width.toFloat(),
        previewBitmap.height.toFloat(),
        outputDensityScale,
    )
    return previewBitmap to overflowingNodes
}
