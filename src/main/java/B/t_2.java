package B;

import androidx.compose.runtime.MutableState;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.StudioUiGlue;

/**
 * Dialog buttons of the studio screens (a lambda group the shrinker merged; kind tells which call
 * site built it). Kind 16: the creation dialog's dismiss button (StudioDialogUi.showCreationDialog;
 * captures the step and onDismiss): Cancel closes the dialog on the first step, Back returns from
 * the second step to the block choice.
 */
public final class t_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final Object first;
    public final int kind;
    public final Object second;

    public t_2(Object first, int kind, Object second) {
        super(2);
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (this.kind != 16) {
            throw new IllegalStateException("B.t_2 kind " + this.kind + " is not written");
        }
        MutableState step = (MutableState) this.first;
        if (((Number) step.getValue()).intValue() == 0) {
            StudioUiGlue.labelButton((kotlin.jvm.functions.Function0) this.second,
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_cancel, composer, 0), composer, 0);
        } else {
            StudioUiGlue.labelButton(() -> {
                step.setValue(0);
                return kotlin.Unit.INSTANCE;
            }, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_back, composer, 0), composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
