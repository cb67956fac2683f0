package app.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Text
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Java-callable forms of the Compose members the catalog's Java code needs whose JVM names are mangled (Dp parameters). */
object CatalogGlue {
    /** Padding values in dp, in start, top, end, bottom order. */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /** A filter chip's colours from packed ARGB longs: container and label, unselected and selected. */
    @JvmStatic
    @Composable
    fun filterChipColors(container: Long, label: Long, selectedContainer: Long, selectedLabel: Long): SelectableChipColors =
        FilterChipDefaults.filterChipColors(
            containerColor = Color(container.toULong()),
            labelColor = Color(label.toULong()),
            selectedContainerColor = Color(selectedContainer.toULong()),
            selectedLabelColor = Color(selectedLabel.toULong()),
        )

    /** The filter chip's default height, in dp. */
    @JvmStatic
    fun filterChipHeight(): Float = FilterChipDefaults.Height.value

    /**
     * A flow row of cards (the catalog's category cards), inset by [horizontalPadding] dp on both
     * sides, with [spacing] dp between cards and between rows.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    fun flowRow(modifier: Modifier, horizontalPadding: Float, spacing: Float, content: @Composable FlowRowScope.() -> Unit) =
        FlowRow(
            modifier.padding(horizontal = horizontalPadding.dp),
            horizontalArrangement = Arrangement.spacedBy(spacing.dp),
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
            content = content,
        )

    /** A line of text in a packed ARGB colour and the given style. */
    @JvmStatic
    @Composable
    fun text(text: String, color: Long, style: TextStyle) = Text(text, color = Color(color.toULong()), style = style)

    /** A line of text in a packed ARGB colour and the given style, at most [maxLines] lines, ellipsized. */
    @JvmStatic
    @Composable
    fun text(text: String, modifier: Modifier, color: Long, style: TextStyle, maxLines: Int) =
        Text(text, modifier, color = Color(color.toULong()), style = style, maxLines = maxLines, overflow = TextOverflow.Ellipsis)

    /** A rounded-corner shape, the radius in dp. */
    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** A clickable modifier (enabled, no label or role). */
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    /** A composable lambda with a receiver (a layout scope), kept in the composition under [key]. */
    // A ComposableLambda is every FunctionN at once: a checked cast to Function3 would take it for
    // a Function2 (Kotlin's arity check stops at the first FunctionN it implements), so it is
    // widened to Function3 first and only its result type is recast, unchecked.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun content3(key: Int, block: Any, composer: Composer): Function3<Any?, Composer, Int, Unit> {
        val lambda: Function3<Any?, Composer, Int, Any?> = composableLambda(composer, key, true, block)
        return recast(lambda)
    }

    /**
     * An unchecked recast (erased: no arity check, the caller's own plain cast only), for handing a
     * ComposableLambda on as a composable function type of any arity.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> recast(value: Any?): T = value as T

    /** A composable lambda without a receiver, kept in the composition under [key]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun content2(key: Int, block: Any, composer: Composer): Function2<Composer, Int, Unit> =
        composableLambda(composer, key, true, block) as Function2<Composer, Int, Unit>

    /** A horizontally scrolling row with the given content padding and arrangement. */
    @JvmStatic
    @Composable
    fun lazyRow(modifier: Modifier, contentPadding: PaddingValues, arrangement: Arrangement.Horizontal, content: (LazyListScope) -> Any?) =
        LazyRow(modifier, contentPadding = contentPadding, horizontalArrangement = arrangement) { content(this) }

    /** A height bound in dp; a NaN bound leaves that side unbounded. */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)

    /**
     * The browser's scroll reset: when the filter snapshot [snapshot] (chip, query, sort, size and
     * filters) differs from the one kept in [saved] (saved across recreation), the grid goes back to
     * its first item and the new snapshot is kept. A snapshot restored unchanged keeps the position.
     */
    @JvmStatic
    @Composable
    fun scrollToTopOnChange(snapshot: List<*>, gridState: LazyGridState, saved: MutableState<Any?>) {
        LaunchedEffect(snapshot) {
            if (saved.value != snapshot) {
                saved.value = snapshot
                gridState.scrollToItem(0)
            }
        }
    }
}
