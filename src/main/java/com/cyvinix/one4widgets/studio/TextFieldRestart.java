/*
 * Keeps the arguments of one StudioControls.textField call so Compose can re-run it when its scope
 * restarts; invoke gets the composer and replays the call with the stored values.
 */
package com.cyvinix.one4widgets.studio;

/**
 * The restart scope of StudioControls.textField: recomposes it with the arguments it last ran with.
 */
public final class TextFieldRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final String value;
    public final kotlin.jvm.functions.Function1 onChange;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean singleLine;
    public final int keyboardType;
    /**
     * Compose's changed-flags mask from the original call, reused on every restart.
     */
    public final int changed;
    public final int defaults;

    public TextFieldRestart(String label, String value, kotlin.jvm.functions.Function1 onChange, androidx.compose.ui.Modifier modifier, boolean singleLine, int keyboardType, int changed, int defaults) {
        // Arity 2 matches invoke's two arguments, the composer and an unused changed value.
        super(2);
        this.label = label;
        this.value = value;
        this.onChange = onChange;
        this.modifier = modifier;
        this.singleLine = singleLine;
        this.keyboardType = keyboardType;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The stored mask goes through updateChangedFlags with its lowest bit set, as Compose
        // restart calls do, instead of changedArg.
        StudioControls.textField(this.label, this.value, this.onChange, this.modifier, this.singleLine, this.keyboardType, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
