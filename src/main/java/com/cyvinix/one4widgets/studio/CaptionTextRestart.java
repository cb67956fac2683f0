/*
 * Lets Compose rerun one StudioControls.captionText call after invalidation. It stores the call's
 * text, modifier, style switches, size and flag masks, and invoke passes them back unchanged with
 * the composer it receives.
 */
package com.cyvinix.one4widgets.studio;

/**
 * The restart scope of StudioControls.captionText: recomposes it with the arguments it last ran with.
 */
public final class CaptionTextRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean secondary;
    public final int fontSize;
    public final boolean emphasized;
    public final int changed;
    /**
     * A mask of the parameters that took default values. It is replayed as it is, so the same
     * defaults apply on every rerun.
     */
    public final int defaults;

    public CaptionTextRestart(String text, androidx.compose.ui.Modifier modifier, boolean secondary, int fontSize, boolean emphasized, int changed, int defaults) {
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.secondary = secondary;
        this.fontSize = fontSize;
        this.emphasized = emphasized;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The second argument is never read. The stored flags with bit 1 set force captionText to
        // run, not skip.
        StudioControls.captionText(this.text, this.modifier, this.secondary, this.fontSize, this.emphasized, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
