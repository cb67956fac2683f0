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
}
