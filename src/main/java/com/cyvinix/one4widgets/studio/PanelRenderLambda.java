/*
 * Re-runs the StudioControls.bleedRow composable with the padding, modifier, width, height and
 * content captured at creation, using the composer it is invoked with.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PanelRenderLambda extends Lambda implements Function2 {
    public final float $paddingStart;
    public final Modifier $modifier;
    public final float $width;
    public final float $height;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl $content;
    public final int $highlight;
    public final int $$changed;

    public PanelRenderLambda(float paddingStart, Modifier modifier, float width, float height, androidx.compose.runtime.internal.ComposableLambdaImpl content, int highlight, int changed) {
        super(2);
        this.$paddingStart = paddingStart;
        this.$modifier = modifier;
        this.$width = width;
        this.$height = height;
        this.$content = content;
        this.$highlight = highlight;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Number) p1).intValue();
        int i = 1;
        // The captured flags get their lowest bit set before updateChangedFlags, so 6 becomes 7
        // and 7 stays 7, while the second set of flags is passed unchanged.
        StudioControls.bleedRow(this.$paddingStart, this.$modifier, this.$width, this.$height, this.$content, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.$highlight | i), this.$$changed);
        return Unit.INSTANCE;
    }
}
