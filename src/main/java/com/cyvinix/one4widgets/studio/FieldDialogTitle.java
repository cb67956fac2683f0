package com.cyvinix.one4widgets.studio;

/**
 * The title of StudioControls' dialogs (kind 1 a select field's choices, kind 2 the exact-value
 * dialog): the field's label.
 */
public final class FieldDialogTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final int kind;

    public FieldDialogTitle(String label, int kind, byte unused) {
        super(2);
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            StudioUiGlue.plainText(this.label, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
