/*
 * Grid-item content for an empty catalog: shows CommonComposables.emptyState with a title and body
 * read from string resources and null as its third argument, unless the composer can skip.
 */
package app.catalog;

import app.ui.CommonComposables;

import androidx.compose.runtime.Composer;

import com.cyvinix.one4widgets.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateItem extends Lambda implements Function3 {
    /**
     * One shared instance with no fields; arity 3 matches the item scope, composer and changed
     * arguments.
     */
    public static final EmptyStateItem INSTANCE = new EmptyStateItem(3);

    @Override
    public final Object invoke(Object itemObj, Object composerObj, Object changedObj) {
        androidx.compose.foundation.lazy.grid.LazyGridItemScope item = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) itemObj;
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the masked bits equal 16 and composer.getSkipping() holds, composer.skipToGroupEnd() runs instead of the
        // empty state.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // stringResource reads through the composer, so both texts follow the current
            // configuration when recomposed.
            CommonComposables.emptyState(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.catalog_empty_title, composer, 0), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.catalog_empty_body, composer, 0), null, composer, 0);
        }
        return Unit.INSTANCE;
    }

    public EmptyStateItem(int arity) {
        super(arity);
    }
}
