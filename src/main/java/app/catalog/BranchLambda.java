package app.catalog;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.widget.ui.SelectionEvent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

/**
 * One class for two unrelated four-argument callbacks, chosen by branch. The types of source and
 * target depend on it: branch 0 expects a category list and a MutableState, and any other value
 * expects an event client and a base URL (that branch, a RevenueCat copy, stands verbatim in
 * BranchLambdaLibraryCopies).
 */
public final class BranchLambda extends Lambda implements Function4 {
    public final int branch;
    public final Object source;
    public final Object target;

    public BranchLambda(Object obj, int i, Object obj2) {
        super(4);
        this.branch = i;
        this.source = obj;
        this.target = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.branch) {
            case 0:
                LazyItemScope listItemScope = (LazyItemScope) obj;
                int iIntValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                // Fills in any flags the caller left unset: 4 or 2 for the scope and 32 or 16 for
                // the index, depending on whether the composer reports a change.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer.changed(listItemScope) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iIntValue2 |= composer.changed(iIntValue) ? 32 : 16;
                }
                // 146 contains bits 2 and 16, the "unchanged" bits set above. The item is
                // therefore re-emitted unless both arguments are unchanged and skipping is
                // allowed.
                if ((iIntValue2 & 147) != 146 || !composer.getSkipping()) {
                    // The index must lie within the list's bounds, or get throws.
                    SelectionEvent widgetCategory = (SelectionEvent) ((List) this.source).get(iIntValue);
                    composer.startReplaceableGroup(1063112742);
                    WidgetActions function0 = new WidgetActions(widgetCategory, 1, (MutableState) this.target);
                    WidgetBrowserComponents.showCategorySection(widgetCategory, function0, composer, 8);
                    composer.endReplaceableGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
