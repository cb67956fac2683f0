/*
 * Composable callback that calls WidgetBrowserComponents.showWidgetBrowser again with the index,
 * elevation, shape and dismiss callback captured when it was made.
 */
package app.catalog;

import app.widget.ui.SelectionEvent;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EntryPointRenderer extends Lambda implements Function2 {
    public final int index;
    public final float elevation;
    public final SelectionEvent shape;
    public final Function0 onDismiss;
    public final int flags;
    /**
     * Passed through unchanged as the last argument to showWidgetBrowser.
     */
    public final int changedFlags;

    public EntryPointRenderer(int index, float elevation, SelectionEvent shape, Function0 onDismiss, int flags, int changedFlags) {
        super(2);
        this.index = index;
        this.elevation = elevation;
        this.shape = shape;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The flags handed on come from the captured flags with bit 1 set, passed through
        // updateChangedFlags, not from the changed argument read above.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        float elevation = this.elevation;
        int changedFlags = this.changedFlags;
        WidgetBrowserComponents.showWidgetBrowser(index, elevation, this.shape, onDismiss, composer, updatedChanged, changedFlags);
        return Unit.INSTANCE;
    }
}
