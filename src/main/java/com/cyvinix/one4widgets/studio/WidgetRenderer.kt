package com.cyvinix.one4widgets.studio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.PathParser
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * The studio's drawing helpers that NodeDrawer and the preview code share: typefaces of the
 * built-in families and imported fonts, fill and outline gradients, mask and path geometry, the
 * built-in icons, progress values and text layout inside a layer box. Everything works in design
 * units (the layer's own box); the caller's canvas transform maps them to pixels.
 */
object WidgetRenderer {
    /** Typefaces by "<font>/<bold>"; StudioAssets drops a font's entries when it is replaced. */
    @JvmField
    val fontCache = ConcurrentHashMap<String, Typeface>()

    /**
     * The plain typeface of [font]: an imported "<hash>.font" asset, the platform sans-serif for
     * "system", else the bundled weight of the family closest to 700 (bold) or 400. Unknown
     * families and failed loads give Typeface.DEFAULT.
     */
    @JvmStatic
    fun getTypeface(context: Context, font: String, bold: Boolean): Typeface =
        fontCache.getOrPut("$font/$bold") {
            when {
                font.endsWith(".font") -> StudioAssets.loadTypeface(context, font, bold)
                font == "system" -> Typeface.create("sans-serif", if (bold) Typeface.BOLD else Typeface.NORMAL)
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    val weights = (TextStyling.fontFamilies as Map<String, Map<Int, Int>>)[font]
                    val wanted = if (bold) 700 else 400
                    val res = weights?.entries?.minByOrNull { abs(it.key - wanted) }?.value
                    res?.let { runCatching { ResourcesCompat.getFont(context, it) }.getOrNull() } ?: Typeface.DEFAULT
                }
            }
        }

    /**
     * The gradient fill of [style] over a [width] x [height] box, or null when the artwork has no
     * gradient. It runs from the style color to the artwork's end color.
     */
    @JvmStatic
    fun createFillShader(style: StudioStyle, width: Float, height: Float): Shader? {
        val artwork = style.artwork
        return gradientShader(
            artwork.gradient, style.color, artwork.endColor, artwork.gradientAngle,
            artwork.gradientWidth, artwork.gradientOffset, width, height,
        )
    }

    /**
     * Turns [paint] into the text outline pass: a round-joined stroke of the outline width (drawn
     * under the fill, so only its outer half shows) in the outline color or gradient, its alpha
     * scaled by the layer [opacity].
     */
    @JvmStatic
    fun applyTextOutline(paint: Paint, artwork: StudioArtwork, width: Float, height: Float, opacity: Float) {
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeWidth = artwork.textOutlineWidth * 2f
        paint.clearShadowLayer()
        paint.color = artwork.textOutlineColor.toInt()
        paint.alpha = (((artwork.textOutlineColor ushr 24) and 0xFF) * opacity.coerceIn(0f, 1f)).toInt()
        paint.shader = gradientShader(
            artwork.textOutlineGradient, artwork.textOutlineColor, artwork.textOutlineEndColor,
            artwork.textOutlineGradientAngle, artwork.textOutlineGradientWidth, artwork.textOutlineGradientOffset,
            width, height,
        )
    }

    /**
     * A LINEAR gradient runs along [angle] degrees through the box; [spread] (percent) is how much
     * of the box's extent along that line the color change takes, and [offset] (percent) where its
     * middle sits (50 = the box center). A RADIAL one grows from the center out to [spread] percent
     * of the half diagonal, its middle moved by [offset].
     */
    private fun gradientShader(
        kind: GradientKind, start: Long, end: Long, angle: Float, spread: Float, offset: Float,
        width: Float, height: Float,
    ): Shader? {
        val from = start.toInt()
        val to = end.toInt()
        val share = (spread / 100f).coerceIn(0.01f, 1f)
        val middle = (offset / 100f).coerceIn(0f, 1f)
        val low = (middle - share / 2f).coerceIn(0f, 0.9999f)
        val stops = floatArrayOf(low, (middle + share / 2f).coerceIn(low + 0.0001f, 1f))
        return when (kind) {
            GradientKind.NONE -> null
            GradientKind.LINEAR -> {
                val radians = Math.toRadians(angle.toDouble())
                val dx = cos(radians).toFloat()
                val dy = sin(radians).toFloat()
                // Half the box's extent along the gradient direction.
                val half = (abs(dx) * width + abs(dy) * height) / 2f
                val cx = width / 2f
                val cy = height / 2f
                LinearGradient(
                    cx - dx * half, cy - dy * half, cx + dx * half, cy + dy * half,
                    intArrayOf(from, to), stops, Shader.TileMode.CLAMP,
                )
            }
            GradientKind.RADIAL -> {
                val radius = max(1f, kotlin.math.hypot(width, height) / 2f)
                RadialGradient(width / 2f, height / 2f, radius, intArrayOf(from, to), stops, Shader.TileMode.CLAMP)
            }
        }
    }

    /**
     * The clip of a layer's artwork mask in its own box: an ellipse, a rectangle rounded by the
     * style radius, or the mask path drawn in a 0..100 box and stretched to the layer. No mask, or
     * a path that does not parse, gives null (no clip).
     */
    @JvmStatic
    fun createMaskPath(node: StudioNode): Path? {
        val width = node.bounds.width
        val height = node.bounds.height
        val box = RectF(0f, 0f, width, height)
        return when (node.style.artwork.mask) {
            MaskShape.NONE -> null
            MaskShape.ELLIPSE -> Path().apply { addOval(box, Path.Direction.CW) }
            MaskShape.ROUNDED -> Path().apply { addRoundRect(box, node.style.radius, node.style.radius, Path.Direction.CW) }
            MaskShape.PATH -> node.style.artwork.maskPath.takeIf { it.isNotBlank() }
                ?.let { runCatching { PathParser.createPathFromPathData(it) }.getOrNull() }
                ?.apply { transform(Matrix().apply { setScale(width / 100f, height / 100f) }) }
        }
    }

    /**
     * SVG path data drawn in a [pathWidth] x [pathHeight] box, stretched to [width] x [height].
     * Data that does not parse gives an empty path.
     */
    @JvmStatic
    fun parseScaledPath(data: String, width: Float, height: Float, pathWidth: Float, pathHeight: Float): Path {
        val path = runCatching { PathParser.createPathFromPathData(data) }.getOrNull() ?: return Path()
        path.transform(Matrix().apply { setScale(width / pathWidth.coerceAtLeast(1f), height / pathHeight.coerceAtLeast(1f)) })
        return path
    }

    /** Progress of a layer as 0..1: its progress value over the style maximum (a non-number is 0). */
    @JvmStatic
    fun progressFraction(style: StudioStyle, data: DataSnapshot): Float {
        val value = style.progress.resolve(data).trim().replace(',', '.').toFloatOrNull() ?: 0f
        if (!value.isFinite() || style.maximum <= 0f) return 0f
        return (value / style.maximum).coerceIn(0f, 1f)
    }

    /** The built-in icons (WidgetGlobalKeys.iconNames), as path data on a 24 x 24 grid. */
    private val icons = mapOf(
        "sun" to "M12,7a5,5 0 1,0 0.001,0z M11,1h2v3h-2z M11,20h2v3h-2z M1,11h3v2H1z M20,11h3v2h-3z " +
            "M4.22,5.64l1.42,-1.42 2.12,2.12 -1.42,1.42z M16.24,17.66l1.42,-1.42 2.12,2.12 -1.42,1.42z " +
            "M4.22,18.36l2.12,-2.12 1.42,1.42 -2.12,2.12z M16.24,6.34l2.12,-2.12 1.42,1.42 -2.12,2.12z",
        "moon" to "M12,3c-4.97,0 -9,4.03 -9,9s4.03,9 9,9 9,-4.03 9,-9c0,-0.46 -0.04,-0.92 -0.1,-1.36 -0.98,1.37 " +
            "-2.58,2.26 -4.4,2.26 -2.98,0 -5.4,-2.42 -5.4,-5.4 0,-1.81 0.89,-3.42 2.26,-4.4C12.92,3.04 12.46,3 12,3z",
        "cloud" to "M19.35,10.04C18.67,6.59 15.64,4 12,4 9.11,4 6.6,5.64 5.35,8.04 2.34,8.36 0,10.91 0,14c0,3.31 " +
            "2.69,6 6,6h13c2.76,0 5,-2.24 5,-5 0,-2.64 -2.05,-4.78 -4.65,-4.96z",
        "rain" to "M19.35,7.04C18.67,3.59 15.64,1 12,1 9.11,1 6.6,2.64 5.35,5.04 2.34,5.36 0,7.91 0,11c0,3.31 " +
            "2.69,6 6,6h13c2.76,0 5,-2.24 5,-5 0,-2.64 -2.05,-4.78 -4.65,-4.96z M7,19h2v4H7z M11,19h2v4h-2z M15,19h2v4h-2z",
        "bolt" to "M7,2v11h3v9l7,-12h-4l4,-8z",
        "heart" to "M12,21.35l-1.45,-1.32C5.4,15.36 2,12.28 2,8.5 2,5.42 4.42,3 7.5,3c1.74,0 3.41,0.81 4.5,2.09C13.09,3.81 " +
            "14.76,3 16.5,3 19.58,3 22,5.42 22,8.5c0,3.78 -3.4,6.86 -8.55,11.54L12,21.35z",
        "music" to "M12,3v10.55c-0.59,-0.34 -1.27,-0.55 -2,-0.55 -2.21,0 -4,1.79 -4,4s1.79,4 4,4 4,-1.79 4,-4V7h4V3h-6z",
        "play" to "M8,5v14l11,-7z",
        "pause" to "M6,19h4V5H6v14zM14,5v14h4V5h-4z",
        "previous" to "M6,6h2v12H6zM9.5,12l8.5,6V6z",
        "next" to "M6,18l8.5,-6L6,6v12zM16,6v12h2V6h-2z",
        "calendar" to "M19,4h-1V2h-2v2H8V2H6v2H5c-1.11,0 -1.99,0.9 -1.99,2L3,20c0,1.1 0.89,2 2,2h14c1.1,0 2,-0.9 " +
            "2,-2V6c0,-1.1 -0.9,-2 -2,-2zM19,20H5V9h14v11z",
        "clock" to "M12,2C6.5,2 2,6.5 2,12s4.5,10 10,10 10,-4.5 10,-10S17.5,2 12,2zM16.2,16.2L11,13V7h1.5v5.2l4.5,2.7 -0.8,1.3z",
        "star" to "M12,17.27L18.18,21l-1.64,-7.03L22,9.24l-7.19,-0.61L12,2 9.19,8.63 2,9.24l5.46,4.73L5.82,21z",
        "search" to "M15.5,14h-0.79l-0.28,-0.27C15.41,12.59 16,11.11 16,9.5 16,5.91 13.09,3 9.5,3S3,5.91 3,9.5 5.91,16 " +
            "9.5,16c1.61,0 3.09,-0.59 4.23,-1.57l0.27,0.28v0.79l5,4.99L20.49,19l-4.99,-5zM9.5,14C7.01,14 5,11.99 " +
            "5,9.5S7.01,5 9.5,5 14,7.01 14,9.5 11.99,14 9.5,14z",
        "app_drawer" to "M4,8h4V4H4v4zM10,20h4v-4h-4v4zM4,20h4v-4H4v4zM4,14h4v-4H4v4zM10,14h4v-4h-4v4zM16,4v4h4V4h-4z" +
            "M10,8h4V4h-4v4zM16,14h4v-4h-4v4zM16,20h4v-4h-4v4z",
        "home" to "M10,20v-6h4v6h5v-8h3L12,3 2,12h3v8z",
        "settings" to "M19.14,12.94c0.04,-0.3 0.06,-0.61 0.06,-0.94 0,-0.32 -0.02,-0.64 -0.07,-0.94l2.03,-1.58c0.18,-0.14 " +
            "0.23,-0.41 0.12,-0.61l-1.92,-3.32c-0.12,-0.22 -0.37,-0.29 -0.59,-0.22l-2.39,0.96c-0.5,-0.38 -1.03,-0.7 " +
            "-1.62,-0.94L14.4,2.81c-0.04,-0.24 -0.24,-0.41 -0.48,-0.41h-3.84c-0.24,0 -0.43,0.17 -0.47,0.41L9.25,5.35" +
            "C8.66,5.59 8.12,5.92 7.63,6.29L5.24,5.33c-0.22,-0.08 -0.47,0 -0.59,0.22L2.74,8.87C2.62,9.08 2.66,9.34 " +
            "2.86,9.48l2.03,1.58C4.84,11.36 4.8,11.69 4.8,12s0.02,0.64 0.07,0.94l-2.03,1.58c-0.18,0.14 -0.23,0.41 " +
            "-0.12,0.61l1.92,3.32c0.12,0.22 0.37,0.29 0.59,0.22l2.39,-0.96c0.5,0.38 1.03,0.7 1.62,0.94l0.36,2.54" +
            "c0.05,0.24 0.24,0.41 0.48,0.41h3.84c0.24,0 0.44,-0.17 0.47,-0.41l0.36,-2.54c0.59,-0.24 1.13,-0.56 " +
            "1.62,-0.94l2.39,0.96c0.22,0.08 0.47,0 0.59,-0.22l1.92,-3.32c0.12,-0.22 0.07,-0.47 -0.12,-0.61L19.14,12.94z" +
            "M12,15.6c-1.98,0 -3.6,-1.62 -3.6,-3.6s1.62,-3.6 3.6,-3.6 3.6,1.62 3.6,3.6S13.98,15.6 12,15.6z",
        "battery" to "M15.67,4H14V2h-4v2H8.33C7.6,4 7,4.6 7,5.33v15.33C7,21.4 7.6,22 8.33,22h7.33c0.74,0 1.34,-0.6 " +
            "1.34,-1.33V5.33C17,4.6 16.4,4 15.67,4z",
        "wifi" to "M12,21l11.5,-14.3C23.05,6.35 18.6,3 12,3S0.95,6.35 0.5,6.7L12,21z",
        "phone" to "M6.62,10.79c1.44,2.83 3.76,5.14 6.59,6.59l2.2,-2.2c0.27,-0.27 0.67,-0.36 1.02,-0.24 1.12,0.37 " +
            "2.33,0.57 3.57,0.57 0.55,0 1,0.45 1,1V20c0,0.55 -0.45,1 -1,1 -9.39,0 -17,-7.61 -17,-17 0,-0.55 0.45,-1 " +
            "1,-1h3.5c0.55,0 1,0.45 1,1 0,1.25 0.2,2.45 0.57,3.57 0.11,0.35 0.03,0.74 -0.25,1.02l-2.2,2.2z",
        "mail" to "M20,4H4c-1.1,0 -1.99,0.9 -1.99,2L2,18c0,1.1 0.9,2 2,2h16c1.1,0 2,-0.9 2,-2V6c0,-1.1 -0.9,-2 " +
            "-2,-2zM20,8l-8,5 -8,-5V6l8,5 8,-5v2z",
        "bell" to "M12,22c1.1,0 2,-0.9 2,-2h-4c0,1.1 0.89,2 2,2zM18,16v-5c0,-3.07 -1.64,-5.64 -4.5,-6.32V4c0,-0.83 " +
            "-0.67,-1.5 -1.5,-1.5s-1.5,0.67 -1.5,1.5v0.68C7.63,5.36 6,7.92 6,11v5l-2,2v1h16v-1l-2,-2z",
        "plus" to "M19,13h-6v6h-2v-6H5v-2h6V5h2v6h6v2z",
        "check" to "M9,16.17L4.83,12l-1.42,1.41L9,19 21,7l-1.41,-1.41z",
        "arrow" to "M12,4l-1.41,1.41L16.17,11H4v2h12.17l-5.58,5.59L12,20l8,-8z",
    )

    /** Parsed icon paths, built on first use. */
    private val iconPaths = ConcurrentHashMap<String, Path>()

    /** Draws the built-in icon [name] on the canvas's 24 x 24 grid; an unknown name draws nothing. */
    @JvmStatic
    fun drawIcon(canvas: Canvas, name: String, paint: Paint) {
        val data = icons[name] ?: return
        val path = iconPaths.getOrPut(name) { PathParser.createPathFromPathData(data) }
        canvas.drawPath(path, paint)
    }

    /**
     * Lays out a text layer's resolved content in its box. The text is cased, set in the style's
     * typeface, letter and line spacing, and wrapped to the box width (a CLIP layer keeps its
     * natural width on one line per paragraph). The size is the style size in design units; a
     * FIXED-size style given [fontScale] (output pixels per dp) keeps its size in dp instead, that
     * is fontScale x size / [scale] (pixels per design unit), as NodeDrawer sizes path text. FIT
     * text takes the largest size of its range that fits the box and the line limit (FontFitter);
     * LEGACY auto-fit text shrinks until it fits; ELLIPSIS ends the last allowed line with an
     * ellipsis. Returns the layout and the top offset that places it by the vertical alignment.
     */
    @JvmStatic
    fun layoutText(node: StudioNode, data: DataSnapshot, paint: Paint, scale: Float, fontScale: Float?, context: Context): Pair<StaticLayout, Float> {
        val style = node.style
        val width = node.bounds.width.coerceAtLeast(1f)
        val height = node.bounds.height
        val text = TextStyling.applyTextCase(node.content.resolve(data), style.textCase, data.locale)
        val textPaint = TextPaint(paint).apply {
            isAntiAlias = true
            typeface = TextStyling.typefaceFor(context, style)
            letterSpacing = style.letterSpacing
            if (style.tabularDigits) fontFeatureSettings = "tnum"
        }
        TextStyling.applyDecoration(textPaint, style)
        val alignment = when (style.alignment) {
            TextAlignment.START -> Layout.Alignment.ALIGN_NORMAL
            TextAlignment.CENTER -> Layout.Alignment.ALIGN_CENTER
            TextAlignment.END -> Layout.Alignment.ALIGN_OPPOSITE
        }
        val maxLines = style.maxLines.coerceAtLeast(1)
        fun build(size: Float, limitLines: Boolean): StaticLayout {
            textPaint.textSize = size.coerceAtLeast(1f)
            return TextLayouts.buildTextLayout(style, node, textPaint, text, alignment, maxLines, limitLines)
        }
        val fits: (StaticLayout) -> Boolean = { it.height <= height && it.lineCount <= maxLines }
        val unit = if (style.fontSizeMode == FontSizeMode.FIXED && fontScale != null) fontScale / scale.coerceAtLeast(0.0001f) else 1f
        val fontSize = style.fontSize * unit
        val layout = when {
            // FIT takes the largest size between the style's minimum and maximum that fits.
            style.overflow == TextOverflowPolicy.FIT -> {
                val fitTest = TextFitLambda(textPaint, node, maxLines, style, text, alignment)
                val size = FontFitter.searchBoundary(FontFitter.resolveFontSizeRange(style, scale, fontScale)) { fitTest.invoke(it) as Boolean }
                build(size, !fits(build(size, false)))
            }
            // LEGACY auto-fit (SCALE sizing only) shrinks by 8% a step while the text does not fit,
            // down to 6, as NodeDrawer shrinks path text.
            style.overflow == TextOverflowPolicy.LEGACY && style.autoFit && style.fontSizeMode == FontSizeMode.SCALE -> {
                var size = fontSize
                var candidate = build(size, false)
                while (!fits(candidate) && size > 6f) {
                    size *= 0.92f
                    candidate = build(size, false)
                }
                if (fits(candidate)) candidate else build(size, true)
            }
            style.overflow == TextOverflowPolicy.WRAP -> build(fontSize, false)
            else -> build(fontSize, true)
        }
        val top = when (style.verticalAlignment) {
            TextVerticalAlignment.TOP -> 0f
            TextVerticalAlignment.CENTER -> (height - layout.height) / 2f
            TextVerticalAlignment.BOTTOM -> height - layout.height
        }
        return Pair(layout, top)
    }

    /** Most pixels one decoded design image may take. */
    private const val IMAGE_PIXELS = 1_048_576

    /**
     * The decoded images of a design's ".webp" assets (layer images, palettes, surface frames), by
     * asset key; an asset that cannot be read is left out, so its layer draws its placeholder.
     */
    @JvmStatic
    fun loadAssets(context: Context, document: WidgetDocument, snapshot: DataSnapshot): Map<String, Bitmap> =
        document.assets().filter { it.endsWith(".webp") }
            .mapNotNull { key -> StudioAssets.loadScaledBitmap(IMAGE_PIXELS, context, key)?.let { key to it } }
            .toMap()

    /** The images a widget update draws with (see [loadAssets]). */
    @JvmStatic
    fun prepareAssets(context: Context, document: WidgetDocument, snapshot: DataSnapshot): Map<String, Bitmap> =
        loadAssets(context, document, snapshot)

    /** The images a preview render draws with (see [loadAssets]). */
    @JvmStatic
    fun renderOptions(context: Context, document: WidgetDocument, snapshot: DataSnapshot): Map<String, Bitmap> =
        loadAssets(context, document, snapshot)

    /** The outline of the canvas shape in a [width] x [height] box. */
    private fun canvasShape(canvas: StudioCanvas, width: Float, height: Float): Path = Path().apply {
        val box = RectF(0f, 0f, width, height)
        when (canvas.shape) {
            CanvasShape.ROUNDED_RECTANGLE -> addRoundRect(box, canvas.radius, canvas.radius, Path.Direction.CW)
            CanvasShape.CIRCLE -> addCircle(width / 2f, height / 2f, kotlin.math.min(width, height) / 2f, Path.Direction.CW)
            CanvasShape.OVAL -> addOval(box, Path.Direction.CW)
            CanvasShape.PILL -> kotlin.math.min(width, height).div(2f).let { addRoundRect(box, it, it, Path.Direction.CW) }
        }
    }

    /** The android Matrix of a studio transform (x' = a x + c y + tx, y' = b x + d y + ty). */
    private fun matrixOf(transform: StudioTransform): Matrix = Matrix().apply {
        setValues(floatArrayOf(transform.a, transform.c, transform.translateX, transform.b, transform.d, transform.translateY, 0f, 0f, 1f))
    }

    /**
     * Draws [document] fitted into a [width] x [height] area of [canvas]: the canvas is fitted and
     * anchored (HomeWidgetStore.computeCanvasFit), clipped to its shape, its surface drawn (unless
     * the data asks "studio.skipBackground", the frame picked by "studio.backgroundFrame"), then
     * every visible layer in order through NodeDrawer with its resolved transform and opacity.
     * [density] is the output's pixels per dp, which FIXED-size text keeps its size in; null
     * (editor previews) draws every text at its design size.
     */
    @JvmStatic
    @JvmOverloads
    fun drawDocument(
        context: Context, canvas: Canvas, document: WidgetDocument, snapshot: DataSnapshot,
        width: Float, height: Float, assets: Map<String, Bitmap>, density: Float? = null,
    ) {
        val viewport = HomeWidgetStore.computeCanvasFit(document, width, height)
        val data = snapshot.copy(
            values = snapshot.values + mapOf(
                "studio.viewportWidth" to viewport.width.toString(),
                "studio.viewportHeight" to viewport.height.toString(),
            ),
        )
        val frame = snapshot.values["studio.backgroundFrame"]?.toIntOrNull() ?: 0
        val saved = canvas.save()
        canvas.translate(viewport.x, viewport.y)
        canvas.scale(viewport.scale, viewport.scale)
        canvas.clipPath(canvasShape(document.canvas, viewport.width, viewport.height))
        if (snapshot.values["studio.skipBackground"] != "true") {
            SurfaceRenderer.drawSurface(canvas, document.canvas, assets, frame, viewport.width, viewport.height)
        }
        HomeWidgetStore.collectLayoutIssues(document, data).forEach { resolved ->
            if (resolved.opacity <= 0f) return@forEach
            val matrix = matrixOf(resolved.transform)
            val layer = canvas.save()
            canvas.concat(matrix)
            NodeDrawer(resolved.node, data, context, resolved, viewport, density, assets, document, frame, matrix).invoke(canvas)
            canvas.restoreToCount(layer)
        }
        canvas.restoreToCount(saved)
    }

    /** [document] drawn into a new [width] x [height] bitmap (see [drawDocument]). */
    @JvmStatic
    fun renderDocument(
        context: Context, document: WidgetDocument, snapshot: DataSnapshot, width: Int, height: Int,
        assets: Map<String, Bitmap>, density: Float?,
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        drawDocument(context, Canvas(bitmap), document, snapshot, bitmap.width.toFloat(), bitmap.height.toFloat(), assets, density)
        return bitmap
    }

    /** The same as [renderDocument], for callers holding the renderer instance. */
    fun renderToBitmap(
        context: Context, document: WidgetDocument, snapshot: DataSnapshot, width: Int, height: Int,
        assets: Map<String, Bitmap>, density: Float?,
    ): Bitmap = renderDocument(context, document, snapshot, width, height, assets, density)

    /**
     * Only the canvas surface of [document], fitted and clipped as in [drawDocument], in a new
     * [width] x [height] bitmap; the frame is the data's "studio.backgroundFrame".
     */
    @JvmStatic
    fun renderBackground(
        context: Context, document: WidgetDocument, snapshot: DataSnapshot, width: Int, height: Int,
        assets: Map<String, Bitmap>,
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val viewport = HomeWidgetStore.computeCanvasFit(document, bitmap.width.toFloat(), bitmap.height.toFloat())
        canvas.translate(viewport.x, viewport.y)
        canvas.scale(viewport.scale, viewport.scale)
        canvas.clipPath(canvasShape(document.canvas, viewport.width, viewport.height))
        val frame = snapshot.values["studio.backgroundFrame"]?.toIntOrNull() ?: 0
        SurfaceRenderer.drawSurface(canvas, document.canvas, assets, frame, viewport.width, viewport.height)
        return bitmap
    }

    /**
     * Text layers whose text does not fit their box when [document] is fitted into [width] x
     * [height]: taller than the box, wider than it (CLIP), or cut by an ellipsis. Each gives a
     * non-blocking issue on the layer's content.
     */
    @JvmStatic
    fun findTextOverflows(
        context: Context, document: WidgetDocument, snapshot: DataSnapshot, width: Float, height: Float, density: Float?,
    ): List<StudioIssue> = overflowingText(context, document, snapshot, width, height, density).second.map {
        StudioIssue("Text does not fit its layer", it.node.id, "content", false, null)
    }

    /** The viewport of the fit and the resolved text layers that overflow (see [findTextOverflows]). */
    internal fun overflowingText(
        context: Context, document: WidgetDocument, snapshot: DataSnapshot, width: Float, height: Float, density: Float?,
    ): Pair<StudioViewport, List<ResolvedNode>> {
        val viewport = HomeWidgetStore.computeCanvasFit(document, width, height)
        val data = snapshot.copy(
            values = snapshot.values + mapOf(
                "studio.viewportWidth" to viewport.width.toString(),
                "studio.viewportHeight" to viewport.height.toString(),
            ),
        )
        val overflowing = HomeWidgetStore.collectLayoutIssues(document, data)
            .filter { it.node.kind == NodeKind.TEXT && it.opacity > 0f }
            .filter { resolved ->
                val node = resolved.node
                val layout = layoutText(node, data, Paint(Paint.ANTI_ALIAS_FLAG), viewport.scale, density, context).first
                layout.height > node.bounds.height + 0.5f ||
                    layout.width > node.bounds.width + 0.5f ||
                    (0 until layout.lineCount).any { layout.getEllipsisCount(it) > 0 }
            }
        return Pair(viewport, overflowing)
    }

    /** The box of a resolved layer in the pixels of a drawing fitted by [viewport]. */
    internal fun pixelBox(resolved: ResolvedNode, viewport: StudioViewport): RectF {
        val box = RectF(0f, 0f, resolved.node.bounds.width, resolved.node.bounds.height)
        matrixOf(resolved.transform).apply {
            postScale(viewport.scale, viewport.scale)
            postTranslate(viewport.x, viewport.y)
        }.mapRect(box)
        return box
    }
}
