package com.cyvinix.one4widgets.studio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.widget.ui.ScaleListener
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The studio editor's canvas: draws the open design over the chosen preview background, shows
 * the selection with its handles, the alignment guides and (on request) every layer's bounds, and
 * turns touches into edits: tap to select, drag to move, drag a handle to resize, drag on the
 * empty canvas in lasso mode to select several layers, pinch to zoom. A drag is shown live and
 * handed to [onCommit] once, when the finger lifts. StudioViewUpdater pushes the editor state in
 * through the setters on every update.
 */
class StudioCanvasView(context: Context) : View(context) {

    /** Which part of the selected layer a drag holds. */
    enum class Handle { NONE, MOVE, RESIZE, WIDTH, HEIGHT }

    /** Pinch zoom over the fitted size, 0.5 to 8 (ScaleListener clamps it). */
    @JvmField
    var zoom: Float = 1f

    var document: WidgetDocument? = null
        set(value) {
            if (field != value) {
                field = value
                if (handle == Handle.NONE) dragDocument = null
                invalidate()
            }
        }

    var homeStyle: StudioHomeStyle? = null
        set(value) { field = value; invalidate() }

    var snapshot: DataSnapshot? = null
        set(value) { field = value; invalidate() }

    var assets: Map<String, Bitmap> = emptyMap()
        set(value) { field = value; invalidate() }

    /** The primary selection, or null. */
    var selectedId: String? = null
        set(value) { field = value; invalidate() }

    /** All selected layers (multi-selection). */
    var selectedIds: Set<String> = emptySet()
        set(value) { field = value; invalidate() }

    /** The selection colour (ARGB). */
    var accent: Int = 0xFF6750A4.toInt()
        set(value) { field = value; invalidate() }

    /** Whether touches edit the design; off while previewing or read-only. */
    var editable: Boolean = true
        set(value) {
            field = value
            if (!value) resetDragStart()
            invalidate()
        }

    /** Moves and sizes snap to a [SNAP_STEP] grid. */
    var snap: Boolean = false

    /** A drag on empty canvas draws a lasso instead of clearing the selection. */
    var lassoMode: Boolean = false

    /** Gets the ids of the layers a lasso touched. */
    var onLasso: (Set<String>) -> Unit = {}

    /** A tap on a grouped layer selects its group first; a second tap reaches the layer. */
    var autoFocusGroups: Boolean = true

    /** A grouped layer cannot be dragged out of its group's bounds. */
    var keepInGroups: Boolean = true

    var hintGuides: List<Guide> = emptyList()
        set(value) { field = value; invalidate() }

    var showBounds: Boolean = false
        set(value) { field = value; invalidate() }

    /** The size (dp) of the frame the design is previewed in, when it differs from the design's own. */
    var previewFrameDp: Pair<Float, Float>? = null
        set(value) { field = value; invalidate() }

    /** Where the design sits inside the host frame (dp); null centres it. */
    var designOffset: Pair<Float, Float>? = null
        set(value) { field = value; invalidate() }

    /** The home screen frame the design is previewed in, or null. */
    var hostFrame: StudioFrame? = null
        set(value) { field = value; invalidate() }

    var previewBackground: StudioPreviewBackground = StudioPreviewBackground.WALLPAPER
        set(value) { field = value; invalidate() }

    /** The wallpaper drawn behind the design for [StudioPreviewBackground.WALLPAPER]. */
    var previewWallpaper: Bitmap? = null
        set(value) { field = value; invalidate() }

    /** Whether the previewed phone is in dark mode (the plain background follows it without a wallpaper). */
    var previewDark: Boolean = false
        set(value) { field = value; invalidate() }

    /** The two colours of the checkerboard that shows transparent parts. */
    var transparencyColorA: Int = 0xFFE6E6E6.toInt()
        set(value) { field = value; invalidate() }

    var transparencyColorB: Int = 0xFFCFCFCF.toInt()
        set(value) { field = value; invalidate() }

    /** Keeps redrawing while the design has an animated surface. */
    var animatePreview: Boolean = false
        set(value) { field = value; invalidate() }

    /** Gets the tapped layer's id, or null for a tap on empty canvas. */
    var onSelect: (String?) -> Unit = {}

    /** Gets the design after a finished drag. */
    var onCommit: (WidgetDocument) -> Unit = {}

    private val density = resources.displayMetrics.density
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener(this, 1))

    private var handle = Handle.NONE
    private var dragDocument: WidgetDocument? = null
    private var dragNodeId: String? = null
    private var dragStartX = 0f
    private var dragStartY = 0f
    private var dragStartBounds: StudioBounds? = null
    private var dragLimit: RectF? = null
    private var lasso: RectF? = null
    private var panX = 0f
    private var panY = 0f
    private var panning = false
    private var lastX = 0f
    private var lastY = 0f

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val dashed = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(6f * density, 4f * density), 0f)
    }

    /** Drops a drag in progress without committing it (the design shows as it was). */
    fun resetDragStart() {
        handle = Handle.NONE
        dragDocument = null
        dragNodeId = null
        dragStartBounds = null
        lasso = null
        panning = false
        invalidate()
    }

    // ---- Geometry -------------------------------------------------------------------------

    private fun shown(): WidgetDocument? {
        val base = dragDocument ?: document ?: return null
        val style = homeStyle ?: return base
        return if (base.needsHomeStyle()) FormulaUtils.applyHomeStyle(style, base) else base
    }

    private fun frameSize(doc: WidgetDocument): Pair<Float, Float> =
        hostFrame?.let { it.width to it.height } ?: previewFrameDp ?: (doc.canvas.width to doc.canvas.height)

    /** Pixels per design unit. */
    private fun scaleFor(doc: WidgetDocument): Float {
        val (frameW, frameH) = frameSize(doc)
        val pad = 24f * density
        val fit = min((width - 2 * pad).coerceAtLeast(1f) / frameW, (height - 2 * pad).coerceAtLeast(1f) / frameH)
        return fit * zoom
    }

    /** The view position of the frame's top-left corner. */
    private fun frameOrigin(doc: WidgetDocument, scale: Float): Pair<Float, Float> {
        val (frameW, frameH) = frameSize(doc)
        return (width - frameW * scale) / 2f + panX to (height - frameH * scale) / 2f + panY
    }

    /** The design's offset inside the frame, in design units. */
    private fun designOffsetIn(doc: WidgetDocument): Pair<Float, Float> {
        designOffset?.let { return it }
        val (frameW, frameH) = frameSize(doc)
        return (frameW - doc.canvas.width) / 2f to (frameH - doc.canvas.height) / 2f
    }

    private fun toDesign(doc: WidgetDocument, x: Float, y: Float): Pair<Float, Float> {
        val scale = scaleFor(doc)
        val (originX, originY) = frameOrigin(doc, scale)
        val (offsetX, offsetY) = designOffsetIn(doc)
        return (x - originX) / scale - offsetX to (y - originY) / scale - offsetY
    }

    private fun resolved(doc: WidgetDocument): List<ResolvedNode> =
        HomeWidgetStore.collectLayoutIssues(doc, snapshot ?: DataSnapshot())

    // ---- Drawing ----------------------------------------------------------------------------

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        val doc = shown() ?: return
        val scale = scaleFor(doc)
        val (originX, originY) = frameOrigin(doc, scale)
        val (offsetX, offsetY) = designOffsetIn(doc)
        val left = originX + offsetX * scale
        val top = originY + offsetY * scale
        val designWidth = doc.canvas.width * scale
        val designHeight = doc.canvas.height * scale

        hostFrame?.let {
            stroke.color = accent and 0x55FFFFFF
            stroke.strokeWidth = density
            canvas.drawRect(originX, originY, originX + it.width * scale, originY + it.height * scale, stroke)
        }
        drawCheckerboard(canvas, RectF(left, top, left + designWidth, top + designHeight))
        canvas.save()
        canvas.translate(left, top)
        WidgetRenderer.drawDocument(context, canvas, doc, snapshot ?: DataSnapshot(), designWidth, designHeight, assets)
        canvas.restore()

        val nodes = resolved(doc)
        fun rectOf(bounds: StudioBounds) =
            RectF(left + bounds.x * scale, top + bounds.y * scale, left + (bounds.x + bounds.width) * scale, top + (bounds.y + bounds.height) * scale)
        if (showBounds) {
            dashed.color = accent
            dashed.strokeWidth = density
            nodes.forEach { canvas.drawRect(rectOf(it.bounds()), dashed) }
        }
        stroke.color = accent
        stroke.strokeWidth = 2f * density
        nodes.filter { it.node.id == selectedId || it.node.id in selectedIds }.forEach { resolvedNode ->
            val rect = rectOf(resolvedNode.bounds())
            canvas.drawRect(rect, stroke)
            if (editable && resolvedNode.node.id == selectedId && !resolvedNode.locked) {
                fill.color = accent
                handlePoints(rect).values.forEach { (x, y) -> canvas.drawCircle(x, y, HANDLE_RADIUS * density, fill) }
            }
        }
        dashed.color = accent
        dashed.strokeWidth = density
        hintGuides.forEach { guide ->
            if (guide.horizontal) {
                val y = top + guide.position * scale
                canvas.drawLine(left + guide.from * scale, y, left + guide.to * scale, y, if (guide.gap) dashed else stroke)
            } else {
                val x = left + guide.position * scale
                canvas.drawLine(x, top + guide.from * scale, x, top + guide.to * scale, if (guide.gap) dashed else stroke)
            }
        }
        lasso?.let {
            fill.color = accent and 0x33FFFFFF
            canvas.drawRect(it, fill)
            canvas.drawRect(it, dashed)
        }
        if (animatePreview && doc.canvas.surface.animated) {
            postInvalidateDelayed(doc.canvas.surface.frameMillis.toLong().coerceAtLeast(16L))
        }
    }

    private fun drawBackground(canvas: Canvas) {
        val wallpaper = previewWallpaper
        when {
            previewBackground == StudioPreviewBackground.WALLPAPER && wallpaper != null && !wallpaper.isRecycled -> {
                // Centre-crop the wallpaper to the view.
                val scale = max(width / wallpaper.width.toFloat(), height / wallpaper.height.toFloat())
                val srcWidth = (width / scale).roundToInt().coerceAtMost(wallpaper.width)
                val srcHeight = (height / scale).roundToInt().coerceAtMost(wallpaper.height)
                val srcLeft = (wallpaper.width - srcWidth) / 2
                val srcTop = (wallpaper.height - srcHeight) / 2
                canvas.drawBitmap(wallpaper, Rect(srcLeft, srcTop, srcLeft + srcWidth, srcTop + srcHeight), Rect(0, 0, width, height), null)
            }
            previewBackground == StudioPreviewBackground.LIGHT -> canvas.drawColor(LIGHT_BACKGROUND)
            previewBackground == StudioPreviewBackground.DARK -> canvas.drawColor(DARK_BACKGROUND)
            else -> canvas.drawColor(if (previewDark) DARK_BACKGROUND else LIGHT_BACKGROUND)
        }
    }

    private fun drawCheckerboard(canvas: Canvas, area: RectF) {
        val cell = 8f * density
        canvas.save()
        canvas.clipRect(area)
        var row = 0
        var y = area.top
        while (y < area.bottom) {
            var x = area.left
            var column = row
            while (x < area.right) {
                fill.color = if (column % 2 == 0) transparencyColorA else transparencyColorB
                canvas.drawRect(x, y, x + cell, y + cell, fill)
                x += cell
                column++
            }
            y += cell
            row++
        }
        canvas.restore()
    }

    private fun handlePoints(rect: RectF): Map<Handle, Pair<Float, Float>> = mapOf(
        Handle.RESIZE to (rect.right to rect.bottom),
        Handle.WIDTH to (rect.right to rect.centerY()),
        Handle.HEIGHT to (rect.centerX() to rect.bottom),
    )

    // ---- Touch --------------------------------------------------------------------------------

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (event.pointerCount > 1 || scaleDetector.isInProgress) {
            // A pinch ends any one-finger drag without committing it.
            if (handle != Handle.NONE || lasso != null || panning) resetDragStart()
            return true
        }
        val doc = document ?: return true
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onDown(doc, event.x, event.y)
            MotionEvent.ACTION_MOVE -> onMove(doc, event.x, event.y)
            MotionEvent.ACTION_UP -> onUp(doc, event.x, event.y)
            MotionEvent.ACTION_CANCEL -> resetDragStart()
        }
        return true
    }

    private fun onDown(doc: WidgetDocument, x: Float, y: Float) {
        lastX = x
        lastY = y
        dragStartX = x
        dragStartY = y
        if (!editable) {
            panning = true
            return
        }
        val scale = scaleFor(doc)
        val (originX, originY) = frameOrigin(doc, scale)
        val (offsetX, offsetY) = designOffsetIn(doc)
        val nodes = resolved(doc)
        // The handles of the selected layer come first.
        nodes.firstOrNull { it.node.id == selectedId && !it.locked }?.let { selected ->
            val b = selected.bounds()
            val rect = RectF(
                originX + (offsetX + b.x) * scale, originY + (offsetY + b.y) * scale,
                originX + (offsetX + b.x + b.width) * scale, originY + (offsetY + b.y + b.height) * scale,
            )
            val touch = HANDLE_TOUCH * density
            handlePoints(rect).entries.firstOrNull { (_, point) -> abs(point.first - x) <= touch && abs(point.second - y) <= touch }?.let {
                startDrag(doc, selected.node, it.key)
                return
            }
        }
        val (designX, designY) = toDesign(doc, x, y)
        val hit = nodes.lastOrNull { !it.locked && it.opacity > 0f && it.contains(designX, designY) }
        if (hit == null) {
            if (lassoMode) {
                lasso = RectF(x, y, x, y)
            } else {
                panning = true
            }
            return
        }
        var target = hit.node
        if (autoFocusGroups) {
            // The outermost group that is not selected yet takes the tap.
            var parentId = target.parentId
            var outer: StudioNode? = null
            while (parentId != null) {
                if (parentId == selectedId) break
                val parent = doc.nodes.firstOrNull { it.id == parentId } ?: break
                if (parent.kind == NodeKind.GROUP) outer = parent
                parentId = parent.parentId
            }
            if (outer != null && !outer.locked) target = outer
        }
        if (target.id != selectedId) onSelect(target.id)
        startDrag(doc, target, Handle.MOVE)
    }

    private fun startDrag(doc: WidgetDocument, node: StudioNode, kind: Handle) {
        handle = kind
        dragNodeId = node.id
        dragStartBounds = node.bounds
        dragDocument = doc
        dragLimit = null
        val parent = node.parentId?.let { parentId -> doc.nodes.firstOrNull { it.id == parentId } }
        if (keepInGroups && parent != null && parent.kind == NodeKind.GROUP) {
            // Measured on the laid-out design, so it holds whether a child's bounds are stored
            // relative to its group or to the canvas.
            val nodes = resolved(doc)
            val own = nodes.firstOrNull { it.node.id == node.id }?.bounds()
            val group = nodes.firstOrNull { it.node.id == parent.id }?.bounds()
            if (own != null && group != null) {
                dragLimit = RectF(
                    min(0f, group.x - own.x),
                    min(0f, group.y - own.y),
                    max(0f, group.x + group.width - (own.x + own.width)),
                    max(0f, group.y + group.height - (own.y + own.height)),
                )
            }
        }
    }

    private fun onMove(doc: WidgetDocument, x: Float, y: Float) {
        val scale = scaleFor(doc)
        lasso?.let {
            it.set(min(dragStartX, x), min(dragStartY, y), max(dragStartX, x), max(dragStartY, y))
            invalidate()
            return
        }
        if (panning) {
            panX += x - lastX
            panY += y - lastY
            lastX = x
            lastY = y
            invalidate()
            return
        }
        val id = dragNodeId ?: return
        val start = dragStartBounds ?: return
        val node = doc.nodes.firstOrNull { it.id == id } ?: return
        val dx = (x - dragStartX) / scale
        val dy = (y - dragStartY) / scale
        var bounds = when (handle) {
            Handle.MOVE -> start.copy(x = snapped(start.x + dx), y = snapped(start.y + dy))
            Handle.RESIZE -> start.copy(width = snapped(start.width + dx).coerceAtLeast(MIN_SIZE), height = snapped(start.height + dy).coerceAtLeast(MIN_SIZE))
            Handle.WIDTH -> start.copy(width = snapped(start.width + dx).coerceAtLeast(MIN_SIZE))
            Handle.HEIGHT -> start.copy(height = snapped(start.height + dy).coerceAtLeast(MIN_SIZE))
            Handle.NONE -> return
        }
        dragLimit?.let { limit ->
            // The limit holds how far the layer's edges may travel before they leave the group.
            bounds = when (handle) {
                Handle.MOVE -> bounds.copy(
                    x = start.x + (bounds.x - start.x).coerceIn(limit.left, limit.right),
                    y = start.y + (bounds.y - start.y).coerceIn(limit.top, limit.bottom),
                )
                else -> bounds.copy(
                    width = min(bounds.width, start.width + limit.right),
                    height = min(bounds.height, start.height + limit.bottom),
                )
            }
        }
        dragDocument = if (bounds == node.bounds) doc else doc.replace(node.copy(bounds = bounds))
        invalidate()
    }

    private fun snapped(value: Float): Float = if (snap) (value / SNAP_STEP).roundToInt() * SNAP_STEP else value

    private fun onUp(doc: WidgetDocument, x: Float, y: Float) {
        val lassoRect = lasso
        if (lassoRect != null) {
            val (left, top) = toDesign(doc, lassoRect.left, lassoRect.top)
            val (right, bottom) = toDesign(doc, lassoRect.right, lassoRect.bottom)
            val area = RectF(left, top, right, bottom)
            val ids = resolved(doc).filter { !it.locked && it.opacity > 0f }.filter {
                val b = it.bounds()
                RectF.intersects(area, RectF(b.x, b.y, b.x + b.width, b.y + b.height))
            }.map { it.node.id }.toSet()
            resetDragStart()
            onLasso(ids)
            return
        }
        if (panning) {
            val tap = abs(x - dragStartX) < TAP_SLOP * density && abs(y - dragStartY) < TAP_SLOP * density
            panning = false
            // A tap (not a pan) on empty canvas clears the selection.
            if (tap && editable && selectedId != null) onSelect(null)
            return
        }
        val moved = dragDocument
        val changed = moved != null && moved !== doc && moved != doc
        resetDragStart()
        if (changed && moved != null) onCommit(moved)
    }

    private companion object {
        const val SNAP_STEP = 4f
        const val MIN_SIZE = 4f
        const val HANDLE_RADIUS = 5f
        const val HANDLE_TOUCH = 18f
        const val TAP_SLOP = 8f
        val DARK_BACKGROUND = 0xFF101114.toInt()
        val LIGHT_BACKGROUND = 0xFFF1F1F3.toInt()
    }
}
