/*
 * Composable content lambda that passes its captured view model, Function0, five
 * StudioEditorCallback handlers and five StudioEditorAction values straight to
 * StudioEditorHelpers.StudioScreen, adding only the Composer it is given. It keeps no state of its
 * own beyond these references and returns Unit.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.jvm.functions.Function0;

public final class RunWidgetLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final StudioEditorAction errorState;
    public final StudioEditorAction flagState;
    public final StudioEditorCallback onDelete;
    public final StudioEditorCallback onDuplicate;
    public final StudioEditorCallback onLoad;
    public final StudioEditorCallback onRename;
    public final StudioEditorCallback onSave;
    public final StudioEditorAction pathState;
    public final StudioEditorAction sizeState;
    public final StudioEditorViewModel stateHolder;
    public final Function0 scope;
    public final StudioEditorAction nameState;

    /**
     * The trailing int is accepted but not stored.
     */
    public RunWidgetLambda(StudioEditorViewModel stateHolder, Function0 scope, StudioEditorCallback onSave, StudioEditorCallback onLoad, StudioEditorCallback onDelete, StudioEditorCallback onRename, StudioEditorCallback onDuplicate, StudioEditorAction nameState, StudioEditorAction pathState, StudioEditorAction sizeState, StudioEditorAction flagState, StudioEditorAction errorState, int i) {
        super(2);
        this.stateHolder = stateHolder;
        this.scope = scope;
        this.onSave = onSave;
        this.onLoad = onLoad;
        this.onDelete = onDelete;
        this.onRename = onRename;
        this.onDuplicate = onDuplicate;
        this.nameState = nameState;
        this.pathState = pathState;
        this.sizeState = sizeState;
        this.flagState = flagState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a non-null Number, or the casts
        // throw.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The incoming second argument is ignored; the flag passed on is always androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9).
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9);
        // StudioScreen takes these positionally, so swapping two callbacks or two actions of the
        // same type compiles but wires the wrong handler; keep this order in step with the
        // constructor fields.
        StudioEditorHelpers.StudioScreen(this.stateHolder, this.scope, this.onSave, this.onLoad, this.onDelete, this.onRename, this.onDuplicate, this.nameState, this.pathState, this.sizeState, this.flagState, this.errorState, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
