/*
 * A Function2 that runs StudioEditorHelpers.StudioTabRow again with the flags, the swipe setting
 * and the content captured at construction. It takes the Composer from its first argument and
 * unboxes the second, but never uses it.
 */
package com.cyvinix.one4widgets.studio;

public final class ContentRecomposer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final StudioStateSetter $content;
    public final boolean $disableSwipe;
    public final int $flags;

    public ContentRecomposer(int flags, boolean disableSwipe, StudioStateSetter studioStateSetter, int changed) {
        super(2);
        this.$flags = flags;
        this.$disableSwipe = disableSwipe;
        this.$content = studioStateSetter;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The mask passed on is the captured changed value with bit 1 ORed in, passed through
        // updateChangedFlags. The int received by invoke plays no part in it.
        int a0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        StudioEditorHelpers.StudioTabRow(this.$flags, this.$disableSwipe, this.$content, composer, a0);
        return kotlin.Unit.INSTANCE;
    }
}
