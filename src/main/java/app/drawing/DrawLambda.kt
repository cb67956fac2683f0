package app.drawing

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.catalog.WidgetActions
import app.catalog.WidgetBrowserComponents
import app.widget.ui.SelectionEvent
import kotlin.jvm.internal.Lambda

/**
 * FlowRow contents built as one class with a kind (a lambda group). The catalog builds kind 14:
 * the category section of the widget browser, one category card per entry of [first] (the
 * SelectionEvent list); a card's click stores that category's key in [second] (the browser's chip
 * selection state), through WidgetActions kind 1. No other kind is built.
 */
@OptIn(ExperimentalLayoutApi::class)
class DrawLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : Lambda<Unit>(3), Function3<FlowRowScope, Composer, Int, Unit> {

    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val selection = second as MutableState<*>
        for (category in first as List<*>) {
            category as SelectionEvent
            composer.startReplaceGroup(-1311527442)
            // Keyed on the state and the category, so each card keeps a click bound to its own key.
            val invalid = composer.changed(selection) or composer.changed(category)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = WidgetActions(category, 1, selection)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            WidgetBrowserComponents.showCategorySection(category, onClick as Function0<Any?>, composer, 0)
        }
    }
}
