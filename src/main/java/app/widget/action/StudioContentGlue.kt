@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.widget.action

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupLayout

/**
 * Compose members that StudioContentLambda's library kinds call and Java can't reach (value-class
 * arguments and results are mangled and boxed, a few members are internal), as
 * app/navigation/ThemeValues.kt does for the theme. Dp values are plain floats.
 */
object StudioContentGlue {
    /** ui's ProvideAndroidCompositionLocals for [owner], an AndroidComposeView (whose class file javac can't read). */
    @JvmStatic
    @Composable
    fun ProvideAndroidCompositionLocals(owner: Any, content: @Composable () -> Unit) =
        androidx.compose.ui.platform.ProvideAndroidCompositionLocals(owner as AndroidComposeView, content)

    /** The packed value of boxed [Constraints]. */
    @JvmStatic
    fun constraints(boxed: Any): Long = (boxed as Constraints).value

    /** [value] boxed as [Constraints]. */
    @JvmStatic
    fun constraints(value: Long): Any = Constraints(value)

    @JvmStatic
    fun defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier = modifier.defaultMinSize(minWidth.dp, minHeight.dp)

    @JvmStatic
    fun buttonMinWidth(): Float = ButtonDefaults.MinWidth.value

    @JvmStatic
    fun buttonMinHeight(): Float = ButtonDefaults.MinHeight.value

    /** The dropdown menu item's horizontal padding, which material3's MenuKt keeps private. */
    @JvmStatic
    fun menuItemHorizontalPadding(): Float = Class.forName("androidx.compose.material3.MenuKt")
        .getDeclaredField("DropdownMenuItemHorizontalPadding").apply { isAccessible = true }.getFloat(null)

    /** The packed value of a boxed [GridItemSpan] (its line span). */
    @JvmStatic
    fun span(boxed: Any?): Long = (boxed as GridItemSpan).currentLineSpan.toLong()

    /** [packed] boxed as a [GridItemSpan]. */
    @JvmStatic
    fun span(packed: Long): Any = GridItemSpan(packed.toInt())

    /** A popup's semantics block: marks the node as a popup. */
    @JvmStatic
    fun popupSemantics(): (SemanticsPropertyReceiver) -> Unit = { it.popup() }

    /** A popup content's size callback: records the size on [popupLayout] and positions it again. */
    @JvmStatic
    fun popupSizeChanged(popupLayout: PopupLayout): (IntSize) -> Unit = {
        popupLayout.popupContentSize = it
        popupLayout.updatePosition()
    }

    @JvmStatic
    fun graphicsLayer(modifier: Modifier, alpha: Float, clip: Boolean): Modifier = modifier.graphicsLayer(alpha = alpha, clip = clip)

    /** The measure policy of the popup's content stack (ui's private SimpleStack policy object). */
    @JvmStatic
    fun popupStack(): MeasurePolicy = Class.forName("androidx.compose.ui.window.AndroidPopup_androidKt\$SimpleStack\$1")
        .getField("INSTANCE").get(null) as MeasurePolicy
}
