/*
 * Stores the arguments of a FormulaUtils.formulaField call, then replays that call with the given
 * composer when invoked. It passes the same scale, variant, label, callback, text, flags and mask
 * each time.
 */
package com.cyvinix.one4widgets.studio;

public final class WidgetRenderer2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final float scale;
    public final int variant;
    public final String label;
    public final kotlin.jvm.functions.Function1 callback;
    public final String text;
    public final int flags;
    public final int mask;

    /**
     * The dirty argument is accepted, but no field keeps it.
     */
    public WidgetRenderer2(float scale, int variant, String label, kotlin.jvm.functions.Function1 callback, String text, int flags, int dirty, int mask) {
        super(2);
        this.scale = scale;
        this.variant = variant;
        this.label = label;
        this.callback = callback;
        this.text = text;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Changed flags are rebuilt from a fixed 1, not from stored flags, before being passed
        // through updateChangedFlags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        i = mask;
        FormulaUtils.formulaField(scale, variant, label, callback, text, flags, composer, changed, i);
        return kotlin.Unit.INSTANCE;
    }
}
