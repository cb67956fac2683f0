/*
 * Re-runs StudioControls.selectField with the label, value, options, name and onChange captured
 * when the field last composed; Compose calls it with a Composer and a flags argument when that
 * scope must recompose.
 */
package com.cyvinix.one4widgets.studio;

/**
 * The restart scope of StudioControls.selectField: recomposes it with the arguments it last ran with.
 */
public final class SelectFieldRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final Object value;
    public final java.util.List options;
    public final kotlin.jvm.functions.Function3 name;
    public final kotlin.jvm.functions.Function1 onChange;
    public final int changed;
    public final int kind;

    public SelectFieldRestart(String label, Object value, java.util.List options, kotlin.jvm.functions.Function3 name, kotlin.jvm.functions.Function1 onChange, int changed, int kind) {
        super(2);
        this.label = label;
        this.value = value;
        this.options = options;
        this.name = name;
        this.onChange = onChange;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The incoming changedArg is not read: the saved changed flags, with the low bit (1) set
        // to mark a forced recomposition, pass through updateChangedFlags before the call.
        StudioControls.selectField(this.label, this.value, this.options, this.name, this.onChange, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
