/*
 * Builds a Compose lambda that takes a composer and change flags. It keeps the values given at
 * construction. On each composition it makes a click action and passes that action, the localized
 * Done label and an enabled flag to StudioUiGlue.enabledLabelButton. When the click action runs,
 * valueState already holds the new value before either callback is called.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;

/**
 * The Done button of StudioControls.sliderField's exact-value dialog: enabled while the typed
 * value parsed within range; it sets the slider to that value, hands it to onExactValue (or, with
 * none, to onCommit) and closes the dialog.
 */
public final class ExactValueDoneButton extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final Float parsed;
    public final androidx.compose.runtime.MutableState valueState;
    public final kotlin.jvm.functions.Function1 onExactValue;
    public final kotlin.jvm.functions.Function1 onCommit;
    public final androidx.compose.runtime.MutableState dialogState;

    public ExactValueDoneButton(Float parsed, androidx.compose.runtime.MutableState valueState, kotlin.jvm.functions.Function1 onExactValue, kotlin.jvm.functions.Function1 onCommit, androidx.compose.runtime.MutableState dialogState) {
        super(2);
        this.parsed = parsed;
        this.valueState = valueState;
        this.onExactValue = onExactValue;
        this.onCommit = onCommit;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // When the flags mark nothing as changed and the composer allows skipping, the earlier
        // output is kept and nothing is rebuilt.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.functions.Function0 done = () -> {
            if (this.parsed != null) {
                this.valueState.setValue(this.parsed);
                (this.onExactValue != null ? this.onExactValue : this.onCommit).invoke(this.parsed);
            }
            // This runs even when parsed is null, so the dialog closes either way.
            this.dialogState.setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        };
        StudioUiGlue.enabledLabelButton(done, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_done, composer, 0), this.parsed != null, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
