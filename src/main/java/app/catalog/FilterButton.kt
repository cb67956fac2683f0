/*
 * Draws the catalog's filter button as a pill-shaped outlined button and supplies its default
 * icon. The active-filter count drives three things at once: an accent border, an accent-tinted
 * icon and a round badge showing the number. At zero the button falls back to the outline border,
 * the text tint and no badge. Colours come from the app palette provided through
 * AppTheme.localPalette.
 */
package app.catalog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import app.navigation.AppPalette
import app.navigation.AppTheme

/**
 * The catalog's filter button: the icon and the "Filter" label, and, while any filter is active,
 * a badge with their count. The catalog header shows it at the row's end while a category is
 * picked or a search runs, and the filter bar beside its chips; a click opens the filter sheet.
 */
object FilterButton {
    /**
     * The long is taken as Color's packed value, with every bit kept, and not as a plain ARGB int.
     */
    private fun color(value: Long) = Color(value.toULong())

    /** The filter button's icon. */
    @JvmStatic
    fun filterIcon(): ImageVector = Icons.AutoMirrored.Filled.List

    /**
     * Whether the button looks active depends only on activeCount > 0, so a zero or negative count
     * looks inactive. For example, 3 gives an accent border, an accent icon and a "3" badge. A
     * null modifier falls back to the bare Modifier.
     */
    @JvmStatic
    @Composable
    fun filterButton(label: String, activeCount: Int, onClick: () -> Unit, modifier: Modifier?, icon: ImageVector) {
        val palette = AppTheme.localPalette.current as AppPalette
        val active = activeCount > 0
        OutlinedButton(
            onClick = onClick,
            modifier = modifier ?: Modifier,
            shape = CircleShape,
            border = BorderStroke(1.dp, color(if (active) palette.accent else palette.outline)),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = color(palette.text)),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                // The icon is fixed at 18 dp and has no content description; the label beside it
                // carries the meaning.
                Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = color(if (active) palette.accent else palette.text))
                Text(label, style = MaterialTheme.typography.labelLarge)
                if (active) {
                    // The 18 dp minimum keeps a one-digit badge round. defaultMinSize lets a
                    // longer count such as 12 widen the box, and the 5 dp side padding keeps the
                    // digits off the edge, so the circle clip becomes a pill.
                    Box(
                        Modifier.defaultMinSize(18.dp, 18.dp).clip(CircleShape).background(color(palette.accent)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            activeCount.toString(),
                            modifier = Modifier.padding(horizontal = 5.dp),
                            color = color(palette.onAccent),
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
    }
}
