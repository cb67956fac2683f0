/*
 * Replays WidgetHelper.renderSelectableList with the items, selected index and select callback
 * captured when it was built, so Compose can re-run only that call when its scope restarts; kind
 * is stored, but every kind makes the same call.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.widget.ui.MainActivityIntCallback;
import app.widget2.WidgetHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart blocks: a composable call replayed with the arguments it was first called with. Kind 10
 * replays WidgetHelper.renderSelectableList (the main screen's compact tab row).
 */
public final class RestartLambda extends Lambda implements Function2 {
    public final List items;
    public final int selectedIndex;
    public final MainActivityIntCallback onSelect;
    public final int changed;
    public final int kind;

    public RestartLambda(List items, int selectedIndex, MainActivityIntCallback onSelect, int changed, int kind) {
        super(2);
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * The second argument is read and dropped. ORing 1 into the saved flags sets their lowest bit,
     * which Compose reads as a forced re-run, and updateChangedFlags adapts the other bits for the
     * restart.
     */
    @Override
    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        WidgetHelper.renderSelectableList(this.items, this.selectedIndex, this.onSelect, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
