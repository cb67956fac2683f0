package app.catalog;

import app.widget.ui.SelectionEvent;
import app.widget.ui.WidgetInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart blocks of the widget browser's composables (ScopeUpdateScope.updateScope): each one
 * composes its function again with the same arguments and the changed bits forced to recompose.
 * kind 0 showWidgetBrowser, 1 showFilterPanel, 2 showWidgetCard, 3 showCategorySection.
 */
public final class BrowserRestart extends Lambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int number;
    public final int number2;
    public final float value;
    public final int changed;
    public final int defaults;

    public BrowserRestart(int columns, float contentPadding, SelectionEvent selectionEvent, Function0 callback, int changed, int defaults) {
        this(0, selectionEvent, callback, null, columns, 0, contentPadding, changed, defaults);
    }

    public BrowserRestart(List availableTabs, String selectedTab, Function1 onTabSelected, int filterCount, Function0 variantController, int changed) {
        this(1, availableTabs, selectedTab, new Object[]{onTabSelected, variantController}, filterCount, 0, 0.0f, changed, 0);
    }

    public BrowserRestart(WidgetInfo widgetInfo, int depth, int maxDepth, Function0 callback, int changed) {
        this(2, widgetInfo, callback, null, depth, maxDepth, 0.0f, changed, 0);
    }

    public BrowserRestart(SelectionEvent selectionEvent, Function0 onClick, int changed) {
        this(3, selectionEvent, onClick, null, 0, 0, 0.0f, changed, 0);
    }

    private BrowserRestart(int kind, Object first, Object second, Object third, int number, int number2, float value, int changed, int defaults) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
        this.number2 = number2;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object ignored) {
        Composer composer = (Composer) composerObj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                WidgetBrowserComponents.showWidgetBrowser(number, value, (SelectionEvent) first, (Function0) second, composer, flags, defaults);
                break;
            case 1: {
                Object[] callbacks = (Object[]) third;
                WidgetBrowserComponents.showFilterPanel((List) first, (String) second, (Function1) callbacks[0], number, (Function0) callbacks[1], composer, flags);
                break;
            }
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
