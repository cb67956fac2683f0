/*
 * Composable body for a BoxWithConstraints that lays the catalog out as a vertical grid. On each
 * run it reads the box's maximum width, derives a fixed column count from it, and calls
 * LazyVerticalGrid with a full-size themed background, padding that grows with bottomInset, 12
 * spacing both ways and the caller's LazyGridState. The grid's items come from a
 * FullscreenActivity built from every captured list, state holder and callback plus the measured
 * width and column count, so the column count is worked out again whenever the body runs with new
 * constraints.
 */
package app.catalog;

import app.navigation.AppPalette;
import app.widget.ui.SelectionEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.navigation.ThemeValues;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds everything the grid content needs; the MutableState fields are the same holders passed in
 * by the creator, so a value written through them inside the grid is the value the creator reads.
 */
public final class CatalogBoxContent extends Lambda implements Function3 {
    public final AppPalette theme;
    public final float bottomInset;
    public final LazyGridState listState;
    public final boolean compact;
    public final List items;
    public final SelectionEvent callback;
    public final List sections;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final Context context;
    public final List tags;
    public final MutableState searchState;
    public final Function0 onClick;
    public final MutableState filterState;
    public final MutableState sortState;
    public final MutableState countState;
    public final MutableState pinnedState;
    public final List headers;
    public final int mode;
    public final MutableState expandedState;

    /**
     * super(3) sets the lambda arity to match invoke's scope, composer and changed arguments.
     */
    public CatalogBoxContent(AppPalette theme, float bottomInset, LazyGridState listState, boolean compact, List items, SelectionEvent callback, List sections, MutableState titleState, MutableState subtitleState, Context context, List tags, MutableState searchState, Function0 onClick, MutableState filterState, MutableState sortState, MutableState countState, MutableState pinnedState, List headers, int mode, MutableState expandedState) {
        super(3);
        this.theme = theme;
        this.bottomInset = bottomInset;
        this.listState = listState;
        this.compact = compact;
        this.items = items;
        this.callback = callback;
        this.sections = sections;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.context = context;
        this.tags = tags;
        this.searchState = searchState;
        this.onClick = onClick;
        this.filterState = filterState;
        this.sortState = sortState;
        this.countState = countState;
        this.pinnedState = pinnedState;
        this.headers = headers;
        this.mode = mode;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeObj;
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // When the low three bits of changed are clear, 4 or 2 is merged in from composer.changed(scope)
        // first. Only if the masked bits then equal 18 and composer.getSkipping() holds is the body replaced
        // by composer.skipToGroupEnd().
        if ((((changed & 0xe) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // w and r both read the scope's maximum width; w is handed to the item content and r
            // feeds the column count.
            float w = ThemeValues.maxWidth(scope);
            float r = ThemeValues.maxWidth(scope);
            // Column count from the available width (capped at 1120), between 1 and 6
            int k = kotlin.ranges.RangesKt.coerceIn((int) (((r > 1120.0f ? 1120.0f : r) - 32.0f + 12.0f) / (150.0f + 12.0f)), 1, 6);
            GridCells.Fixed fixed = new GridCells.Fixed(k);
            Modifier modifier = ThemeValues.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), this.theme.background, RectangleShapeKt.getRectangleShape());
            // bottomInset is added to the base 24 of the last padding value, so a larger inset
            // adds exactly that much to it.
            PaddingValues padding = CatalogGlue.paddingValues(16, 8, 16, 24 + this.bottomInset);
            // Both arrangements use 12, the same gap assumed in the column formula above.
            Arrangement.HorizontalOrVertical gap = ThemeValues.spacedBy(12);
            Arrangement.HorizontalOrVertical gap2 = ThemeValues.spacedBy(12);
            MutableState pinnedState = this.pinnedState;
            MutableState titleState = this.titleState;
            MutableState subtitleState = this.subtitleState;
            MutableState searchState = this.searchState;
            boolean compact = this.compact;
            List items = this.items;
            SelectionEvent callback = this.callback;
            List sections = this.sections;
            Context context = this.context;
            List tags = this.tags;
            Function0 onClick = this.onClick;
            MutableState filterState = this.filterState;
            MutableState sortState = this.sortState;
            MutableState countState = this.countState;
            MutableState expandedState = this.expandedState;
            List headers = this.headers;
            int mode = this.mode;
            // The content receives w and k alongside the captured values, so it is rebuilt with
            // the current width and column count each time this body runs.
            FullscreenActivity content = new FullscreenActivity(compact, items, w, callback, sections, titleState, subtitleState, context, tags, searchState, onClick, this.theme, filterState, sortState, countState, pinnedState, headers, k, mode, expandedState);
            // listState is owned by the caller, so the scroll position lives outside this body and
            // outlasts its recompositions.
            LazyGridDslKt.LazyVerticalGrid(fixed, modifier, this.listState, padding, false, gap2, gap, null, false, content, composer, 1769472, 400);
        }
        return Unit.INSTANCE;
    }
}
