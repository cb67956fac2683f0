package app.widget2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role

/**
 * Compose members that Java cannot call by name (Color and Role are value classes, defaults are
 * synthetic), for WidgetHelper's tab row. Colours are packed in a long as in app.navigation.ThemeValues.
 */
object Widget2Glue {
    /** The colour animated towards target with animateColorAsState's default spring. */
    @Composable
    @JvmStatic
    fun animateColor(target: Long, label: String): State<Color> =
        animateColorAsState(Color(target.toULong()), label = label)

    /** A selectable tab: selected state, the Tab role, and onClick on a tap. */
    @JvmStatic
    fun tabSelectable(modifier: Modifier, selected: Boolean, onClick: () -> Unit): Modifier =
        modifier.selectable(selected = selected, role = Role.Tab, onClick = onClick)
}
