package app.catalog;

import app.widget.ui.SelectionEvent;
import app.widget.ui.WidgetInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart blocks of the widget browser's composables (ScopeUpdateScope.updateScope): each one
 * composes its function again with the same arguments and the changed bits forced to recompose.
 * kind 2 showWidgetCard, 3 showCategorySection (the browser's and the filter panel's restarts are
 * EntryPointRenderer and ComposeContentInvoker kind 0).
 */
public final class BrowserRestart extends Lambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int number;
    public final int number2;
    public final int changed;

    public BrowserRestart(WidgetInfo widgetInfo, int depth, int maxDepth, Function0 callback, int changed) {
        this(2, widgetInfo, callback, depth, maxDepth, changed);
    }

    public BrowserRestart(SelectionEvent selectionEvent, Function0 onClick, int changed) {
        this(3, selectionEvent, onClick, 0, 0, changed);
    }

    private BrowserRestart(int kind, Object first, Object second, int number, int number2, int changed) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.number = number;
        this.number2 = number2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object ignored) {
        Composer composer = (Composer) composerObj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 2:
                WidgetBrowserComponents.showWidgetCard((WidgetInfo) first, number, number2, (Function0) second, composer, flags);
                break;
            default:
                WidgetBrowserComponents.showCategorySection((SelectionEvent) first, (Function0) second, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
