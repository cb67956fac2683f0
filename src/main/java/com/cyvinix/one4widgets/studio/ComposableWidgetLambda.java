/*
 * Holds the arguments of one StudioControls.captionText call so Compose can run that call again
 * with the same inputs when its scope recomposes. invoke gets the composer and a flags value, then
 * forwards every stored argument together with that composer.
 */
package com.cyvinix.one4widgets.studio;

public final class ComposableWidgetLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean firstOption;
    public final int value;
    public final boolean secondOption;
    public final int changed;
    public final int defaults;

    public ComposableWidgetLambda(String text, androidx.compose.ui.Modifier modifier, boolean firstOption, int value, boolean secondOption, int changed, int defaults) {
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.firstOption = firstOption;
        this.value = value;
        this.secondOption = secondOption;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();
        // Setting bit 1 on the saved changed mask before updateChangedFlags forces the call to run
        // rather than skip on unchanged arguments; defaults passes through as stored.
        StudioControls.captionText(this.text, this.modifier, this.firstOption, this.value, this.secondOption, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
