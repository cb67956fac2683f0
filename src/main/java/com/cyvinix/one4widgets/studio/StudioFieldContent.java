/*
 * Recompose entry that reruns StudioControls.textField with the label, description, content
 * callback, modifier, enabled flag and index captured from the earlier call. The int passed to
 * invoke is ignored. The stored changed bits, with the lowest bit set, go through
 * updateChangedFlags, and changedMask is forwarded as is.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StudioFieldContent extends Lambda implements Function2 {
    public final String label;
    public final String description;
    public final Function1 content;
    public final Modifier modifier;
    public final boolean enabled;
    public final int index;
    /**
     * Change bits from the original call. They are reused for every rerun in place of the value
     * given to invoke.
     */
    public final int changed;
    public final int changedMask;

    public StudioFieldContent(String str, String str2, Function1 function1, Modifier modifier, boolean z, int i, int i2, int i3) {
        super(2);
        this.label = str;
        this.description = str2;
        this.content = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.index = i;
        this.changed = i2;
        this.changedMask = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        StudioControls.textField(this.label, this.description, this.content, this.modifier, this.enabled, this.index, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedMask);
        return Unit.INSTANCE;
    }
}
