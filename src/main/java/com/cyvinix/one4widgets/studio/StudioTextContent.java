/*
 * Composable lambda that captures the arguments of one numeric editor and replays them on invoke.
 * The constructor used sets the kind. The list form sets kind 0 and later calls
 * StudioEditorHelpers.LabeledSlider, while the modifier form sets kind 1 and later calls
 * StudioControls.numberField. Both forms keep their fourth argument in value, and invoke casts it
 * back to a List or a Modifier by kind.
 */
package com.cyvinix.one4widgets.studio;

import java.util.List;

public final class StudioTextContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;
    public final float size;
    public final kotlin.ranges.ClosedFloatingPointRange style;
    /**
     * value holds a List when kind is 0 and a Modifier when kind is 1. The two must agree, or the
     * cast in invoke throws ClassCastException.
     */
    public final Object value;
    public final kotlin.Function content;
    public final int flags;

    /**
     * The int argument before flags is ignored.
     */
    public StudioTextContent(String text, float size, kotlin.ranges.ClosedFloatingPointRange style, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 content, int unused, int flags) {
        super(2);
        this.kind = 1;
        this.text = text;
        this.size = size;
        this.style = style;
        this.value = modifier;
        this.content = (kotlin.jvm.internal.Lambda) content;
        this.flags = flags;
    }

    public StudioTextContent(String text, float size, kotlin.ranges.ClosedFloatingPointRange style, List items, kotlin.jvm.functions.Function1 content, int flags) {
        super(2);
        this.kind = 0;
        this.text = text;
        this.size = size;
        this.style = style;
        this.value = items;
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // The slider path sets the low bit on its flags before the update, so flags of 4
                // become 5. The field path below passes 1 alone and hands flags over separately.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                List items = (List) this.value;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.content;
                StudioEditorHelpers.LabeledSlider(this.text, this.size, this.style, items, callback, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                kotlin.jvm.internal.Lambda callback = (kotlin.jvm.internal.Lambda) this.content;
                kotlin.ranges.ClosedFloatingPointRange style = this.style;
                StudioControls.numberField(this.text, this.size, style, (androidx.compose.ui.Modifier) this.value, (kotlin.jvm.functions.Function1) callback, composer, changed, this.flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
