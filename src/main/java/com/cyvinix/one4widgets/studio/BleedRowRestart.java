/*
 * Lets Compose rerun one StudioControls.bleedRow call when its scope is invalidated. The
 * constructor keeps that call's seven arguments in final fields. invoke replays them with the
 * composer it is handed, so each rerun gets the same bleeds, spacing, modifier and content as the
 * last run.
 */
package com.cyvinix.one4widgets.studio;

/**
 * The restart scope of StudioControls.bleedRow: recomposes it with the arguments it last ran with.
 */
public final class BleedRowRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final float startBleed;
    public final androidx.compose.ui.Modifier modifier;
    public final float spacing;
    public final float endBleed;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changed;
    /**
     * A bit mask of the parameters the call left at their defaults, passed back as it is so
     * bleedRow fills in the same ones again.
     */
    public final int defaults;

    public BleedRowRestart(float startBleed, androidx.compose.ui.Modifier modifier, float spacing, float endBleed, androidx.compose.runtime.internal.ComposableLambda content, int changed, int defaults) {
        super(2);
        this.startBleed = startBleed;
        this.modifier = modifier;
        this.spacing = spacing;
        this.endBleed = endBleed;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // changedArg is ignored. Or-ing 1 into the stored flags sets the force bit, so bleedRow
        // recomposes instead of skipping.
        StudioControls.bleedRow(this.startBleed, this.modifier, this.spacing, this.endBleed, this.content, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
