/*
 * Draws a select field's dialog body. It hands the labelled options, the search query state, the
 * current value, the change callback, the dialog's open state and the palette to
 * StudioUiGlue.optionList in one call, and skips the pass when Compose allows it.
 */
package D;

import com.cyvinix.one4widgets.studio.StudioUiGlue;

/**
 * The body of a select field's dialog (kind 3): the options by name, searchable, the current one
 * marked; a tap picks one and closes the dialog.
 */
public final class SelectFieldDialogBody extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final java.util.List options;
    public final java.util.List labeledOptions;
    public final androidx.compose.runtime.MutableState query;
    public final Object value;
    public final kotlin.jvm.functions.Function1 onChange;
    public final androidx.compose.runtime.MutableState expanded;
    public final app.navigation.AppPalette palette;
    public final int kind;

    public SelectFieldDialogBody(java.util.List options, java.util.List labeledOptions, androidx.compose.runtime.MutableState query, Object value, kotlin.jvm.functions.Function1 onChange, androidx.compose.runtime.MutableState expanded, app.navigation.AppPalette palette, int kind) {
        super(2);
        this.options = options;
        this.labeledOptions = labeledOptions;
        this.query = query;
        this.value = value;
        this.onChange = onChange;
        this.expanded = expanded;
        this.palette = palette;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // When the changed bits masked with 3 equal 2 and the composer may skip, the whole group
        // is skipped and the list drawn last time stays as it was.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // query and expanded go in as MutableState objects rather than their values, so the
            // list reads and writes the same search text and open flag the caller holds; only
            // labeledOptions, not options, reaches the list.
            StudioUiGlue.optionList(this.labeledOptions, this.query, this.value, this.onChange, this.expanded, this.palette, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
