/*
 * Holds the arguments of one StudioControls.actionButton call so that the Compose runtime can run
 * that call again with the same values; invoke receives the composer and passes every stored field
 * straight back.
 */
package com.cyvinix.one4widgets.studio;

/**
 * The restart scope of StudioControls.actionButton: recomposes it with the arguments it last ran with.
 */
public final class ActionButtonRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean selected;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int defaults;

    public ActionButtonRestart(String text, androidx.compose.ui.Modifier modifier, boolean selected, boolean enabled, kotlin.jvm.functions.Function0 onClick, int changed, int defaults) {
        // Arity 2 matches Function2: the composer and an int argument that invoke does not read.
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // ORs 1 into the changed flags stored at the first call before updateChangedFlags adjusts
        // them; defaults goes back exactly as it was stored.
        StudioControls.actionButton(this.text, this.modifier, this.selected, this.enabled, this.onClick, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
