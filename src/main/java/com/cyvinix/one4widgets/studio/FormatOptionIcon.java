package com.cyvinix.one4widgets.studio;

/**
 * The icon of one option in the alignment row (StudioContentLambda3 kind 5): kind 0 a horizontal
 * alignment, kind 1 a vertical one; both draw the option's icon as a StudioSections.StatusIcon,
 * accented while the option is selected.
 */
public final class FormatOptionIcon extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final boolean selected;
    public final int kind;

    public FormatOptionIcon(androidx.compose.ui.graphics.vector.ImageVector icon, boolean selected, int kind) {
        super(2);
        this.icon = icon;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        if ((((Number) changedValue).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            StudioSections.StatusIcon(this.icon, this.selected, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
