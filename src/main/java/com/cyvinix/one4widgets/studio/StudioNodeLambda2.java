/*
 * Holds one deferred call to a composable so it can run again later with a Composer. The
 * constructor captures two objects, a flag and two int masks, and invoke chooses the target by
 * $kind, casting the captured objects to that target's parameter types. Kind 0 renders a title
 * row, kind 1 the clock settings panel, and any other kind the document settings panel. Each
 * branch passes the flag and the default mask through unchanged.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioNodeLambda2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int $kind;
    public final Object $receiver;
    public final Object $argument;
    public final boolean $$readonly;
    public final int $$changed;
    public final int $$default;

    /**
     * Kind is the last argument but the first field stored. The receiver and argument must have
     * the types that the chosen kind casts to, or invoke throws ClassCastException.
     */
    public StudioNodeLambda2(Object receiver, Object argument, boolean readonly, int changed, int defaults, int kind) {
        super(2);
        this.$kind = kind;
        this.$receiver = receiver;
        this.$argument = argument;
        this.$$readonly = readonly;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // Bit 1 is ORed into the captured changed mask before updateChangedFlags runs, and
                // every branch repeats this step.
                int iA0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                String text = (String) this.$receiver;
                FormulaUtils.titleRow(text, (androidx.compose.ui.Modifier) this.$argument, this.$$readonly, composer, iA0, this.$$default);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int iA0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                StudioNode studioNode = (StudioNode) this.$receiver;
                StudioPanels.clockSettings(studioNode, (StudioEditorViewModel) this.$argument, this.$$readonly, composer, iA0, this.$$default);
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 0 or 1, including a negative value, reaches this branch.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int iA0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                WidgetDocument widgetDocument = (WidgetDocument) this.$receiver;
                StudioPanels.documentSettings(widgetDocument, (StudioEditorViewModel) this.$argument, this.$$readonly, composer, iA0, this.$$default);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
