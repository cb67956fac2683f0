package app.catalog

import android.content.Context
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.navigation.AppPalette
import app.widget.ui.SelectionEvent
import app.widget.ui.WidgetInfo
import kotlin.jvm.internal.Lambda

/**
 * The widget browser's grid content, run on the LazyVerticalGrid that CatalogBoxContent lays out
 * with [columns] columns. Full-line items come first: the header (CatalogScreenContent: title or
 * pinned category, search field, chips and filter button), then, while browsing ([browsing]: no
 * pinned category, no search text, no chip picked), the category cards with the "all widgets"
 * heading (CatalogSectionsContent branch 0; a picked category becomes the chip selection
 * [chipState]), then the empty state when [widgets] is empty. One widget card per widget follows.
 * A card reads [unlockRevision] as its lock re-check trigger and the favorites revision
 * [favoritesRevision] as its favorite re-read trigger; toggling a favorite bumps that revision, so
 * the browser's lists and the cards are built again.
 */
class FullscreenActivity(
    @JvmField val browsing: Boolean,
    @JvmField val widgets: List<*>,
    @JvmField val width: Float,
    @JvmField val category: SelectionEvent?,
    @JvmField val chips: List<*>,
    @JvmField val chipState: MutableState<Any?>,
    @JvmField val filterSheetState: MutableState<Any?>,
    @JvmField val context: Context,
    @JvmField val allWidgets: List<*>,
    @JvmField val searchState: MutableState<Any?>,
    @JvmField val onBack: Function0<*>?,
    @JvmField val palette: AppPalette,
    @JvmField val templatesOnlyState: MutableState<Any?>,
    @JvmField val typeState: MutableState<Any?>,
    @JvmField val sizeState: MutableState<Any?>,
    @JvmField val sortState: MutableState<Any?>,
    @JvmField val categories: List<*>,
    @JvmField val columns: Int,
    @JvmField val unlockRevision: Int,
    @JvmField val favoritesRevision: MutableState<Any?>,
) : Lambda<Unit>(1), Function1<LazyGridScope, Unit> {

    private fun line(key: Int, block: Any): @Composable LazyGridItemScope.() -> Unit =
        CatalogGlue.recast(composableLambdaInstance(key, true, block))

    override fun invoke(scope: LazyGridScope) {
        val fullLine: (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope.() -> GridItemSpan) = { GridItemSpan(columns) }
        scope.item(key = "header", span = fullLine, content = line(-1206483810,
            CatalogScreenContent(width, category, chips, chipState, filterSheetState, context, allWidgets, searchState,
                onBack, palette, templatesOnlyState, typeState, sizeState, sortState)))
        if (browsing) {
            scope.item(key = "sections", span = fullLine, content = line(-1529571458,
                CatalogSectionsContent(width, categories, allWidgets, chipState, 0)))
        }
        if (widgets.isEmpty()) {
            scope.item(key = "empty", span = fullLine, content = CatalogGlue.recast<@Composable LazyGridItemScope.() -> Unit>(CatalogComposables.emptyStateContent))
        }
        scope.items(
            count = widgets.size,
            key = { index -> (widgets[index] as WidgetInfo).providerClass.name },
            contentType = { "widget" },
        ) { index ->
            val widget = widgets[index] as WidgetInfo
            val revision = (favoritesRevision.value as Number).toInt()
            WidgetBrowserComponents.showWidgetCard(widget, unlockRevision, revision,
                { favoritesRevision.value = (favoritesRevision.value as Number).toInt() + 1 }, currentComposer, 0)
        }
    }
}
