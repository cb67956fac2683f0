package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class IconArrangeJob(
    private val editor: StudioEditorViewModel,
    private val icons: ArrayList<Pair<String, String>>,
    private val arrangement: IconArrangement,
    private val layoutId: String,
    private val layoutLabel: String,
) {
    /**
     * loading stays true only while entries load. The finally block clears it again if loading or
     * arranging throws. Errors go to nodeErrorMessage and are not rethrown.
     */
    suspend fun arrange() {
        editor.loading = true
        try {
            try {
                val entries = withContext(Dispatchers.IO, ProjectEntriesLoader(icons, editor, null) as suspend CoroutineScope.() -> List<AppDescriptor>)
                editor.loading = false

                val current = editor.layoutDocument
                // With no layout document open, the loaded entries are discarded.
                if (current != null) {
                    val arranged = createArrangedLayoutDocument(current, entries, arrangement, layoutId, layoutLabel)
                    val nextDocument = arranged.first
                    val szField = arranged.second
                    editor.applyEdit(nextDocument)
                    editor.setPrimarySelection(szField)
                    editor.zoom = 0
                    editor.focusedIndex = -1
                    editor.insertIndex = null
                    editor.interacting = false
                    // This is set after applyEdit, so the arranged layout ends up marked
                    // as changed.
                    editor.documentChanged.value = true
                }
            } catch (error: Exception) {
                editor.nodeErrorMessage = error.message
            }
        } finally {
            editor.loading = false
        }
    }
}

/**
 * [document] with a new group [layoutLabel] of one image layer a launcher app of [entries] (its
 * saved icon, opening the app when tapped), placed in the [arrangement]'s shape over the canvas.
 * The group joins the group of the selected layer [layoutId], when there is one. Written from
 * its caller, like ImportWidgetCoroutine's addImageNode. Returns the document and the group's id.
 */
private fun createArrangedLayoutDocument(
    document: WidgetDocument,
    entries: List<AppDescriptor>,
    arrangement: IconArrangement,
    layoutId: String,
    layoutLabel: String,
): Pair<WidgetDocument, String> {
    val width = document.canvas.width
    val height = document.canvas.height
    val count = entries.size
    val size = min(width, height) / 5f
    val group = StudioNode(
        name = layoutLabel,
        kind = NodeKind.GROUP,
        parentId = document.nodes.firstOrNull { it.id == layoutId }?.parentId,
        bounds = StudioBounds(0f, 0f, width, height),
    )
    val icons = entries.mapIndexed { index, entry ->
        // The icon's centre as fractions of the free area (the canvas less one icon).
        val (fx, fy) = iconPosition(arrangement, index, count)
        StudioNode(
            name = entry.name,
            kind = NodeKind.IMAGE,
            parentId = group.id,
            bounds = StudioBounds(fx * (width - size), fy * (height - size), size, size),
            asset = entry.asset,
            tap = StudioTap(TapKind.APP, entry.packageName),
        )
    }
    return document.copy(nodes = document.nodes + group + icons) to group.id
}

/** Where icon [index] of [count] stands in [arrangement], as fractions (0..1) of the free area. */
private fun iconPosition(arrangement: IconArrangement, index: Int, count: Int): Pair<Float, Float> {
    val t = if (count <= 1) 0f else index.toFloat() / count
    val spread = if (count <= 1) 0.5f else index.toFloat() / (count - 1)
    return when (arrangement) {
        IconArrangement.CIRCLE -> Pair(0.5f + 0.5f * cos(2 * PI * t - PI / 2).toFloat(), 0.5f + 0.5f * sin(2 * PI * t - PI / 2).toFloat())
        IconArrangement.SEMICIRCLE -> Pair(0.5f + 0.5f * cos(PI + PI * spread).toFloat(), 1f + sin(PI + PI * spread).toFloat())
        IconArrangement.TRIANGLE -> alongOutline(listOf(0.5f to 0f, 1f to 1f, 0f to 1f), t)
        IconArrangement.SQUARE -> alongOutline(listOf(0f to 0f, 1f to 0f, 1f to 1f, 0f to 1f), t)
        IconArrangement.ROW -> Pair(spread, 0.5f)
        IconArrangement.GRID -> {
            val columns = ceil(sqrt(count.toFloat())).toInt().coerceAtLeast(1)
            val rows = (count + columns - 1) / columns
            Pair(
                if (columns == 1) 0.5f else (index % columns).toFloat() / (columns - 1),
                if (rows <= 1) 0.5f else (index / columns).toFloat() / (rows - 1),
            )
        }
    }
}

/** The point at fraction [t] of the way round the closed outline through [corners]. */
private fun alongOutline(corners: List<Pair<Float, Float>>, t: Float): Pair<Float, Float> {
    val edges = corners.indices.map { corners[it] to corners[(it + 1) % corners.size] }
    val lengths = edges.map { (a, b) -> hypot(b.first - a.first, b.second - a.second) }
    var left = t * lengths.sum()
    edges.forEachIndexed { i, (a, b) ->
        if (left <= lengths[i] || i == edges.lastIndex) {
            val f = if (lengths[i] == 0f) 0f else (left / lengths[i]).coerceIn(0f, 1f)
            return Pair(a.first + (b.first - a.first) * f, a.second + (b.second - a.second) * f)
        }
        left -= lengths[i]
    }
    return corners.first()
}
