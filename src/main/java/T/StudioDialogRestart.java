/*
 * Stores the arguments of one showCreationDialog or stylePicker call and replays the matching call
 * when Compose reruns the scope. The constructor used decides which call applies: the first pins
 * kind to 0 and fills action, while the second leaves action null and fills items. invoke then
 * branches on kind alone to cast the shared fields back.
 */
package T;

import com.cyvinix.one4widgets.studio.StudioDialogUi;
import com.cyvinix.one4widgets.studio.StudioPreviewLambda2;
import com.cyvinix.one4widgets.studio.StudioProjectTheme;

import java.util.ArrayList;

/**
 * The restart scopes of StudioDialogUi's dialogs: kind 0 recomposes showCreationDialog, kind 3
 * stylePicker, each with the arguments it last ran with.
 */
public final class StudioDialogRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * text and callback are shared slots. They hold type and onDismiss for kind 0, and
     * selectedStyle and onSelect otherwise. Their casts in invoke depend on kind matching the
     * constructor that filled them.
     */
    public final String text;
    public final Object items;
    public final StudioProjectTheme theme;
    public final Object callback;
    public final Object action;
    public final int changed;

    public StudioDialogRestart(String type, StudioProjectTheme theme, kotlin.jvm.functions.Function0 onDismiss, StudioPreviewLambda2 onCreate, int changed) {
        super(2);
        this.kind = 0;
        this.text = type;
        this.items = null;
        this.theme = theme;
        this.callback = onDismiss;
        this.action = onCreate;
        this.changed = changed;
    }

    public StudioDialogRestart(String selectedStyle, ArrayList styles, StudioProjectTheme studioProjectTheme, kotlin.jvm.functions.Function1 onSelect, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.text = selectedStyle;
        this.items = styles;
        this.theme = studioProjectTheme;
        this.callback = onSelect;
        this.action = null;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The flags are computed once for either branch. OR-ing 1 sets the lowest bit, which
        // Compose reads as forcing the rerun rather than skipping it.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 0) {
            StudioDialogUi.showCreationDialog(this.text, this.theme, (kotlin.jvm.functions.Function0) this.callback, (StudioPreviewLambda2) this.action, (androidx.compose.runtime.Composer) composer, flags);
        } else {
            StudioDialogUi.stylePicker(this.text, (ArrayList) this.items, this.theme, (kotlin.jvm.functions.Function1) this.callback, (androidx.compose.runtime.Composer) composer, flags);
        }
        return kotlin.Unit.INSTANCE;
    }
}
