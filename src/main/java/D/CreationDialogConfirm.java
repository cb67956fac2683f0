package D;

import androidx.compose.runtime.MutableState;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.StudioUiGlue;

/**
 * Dialog buttons of the studio screens (a lambda group the shrinker merged; kind tells which call
 * site built it). Kind 11: the creation dialog's confirm button (StudioDialogUi.showCreationDialog;
 * captures onCreate, the document built from the choices, the step): on the first step it goes on
 * to the size, style and name step, on the second it hands the document to onCreate.
 */
public final class CreationDialogConfirm extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CreationDialogConfirm(int kind, Object first, Object second, Object third) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (this.kind != 11) {
            throw new IllegalStateException("D.CreationDialogConfirm kind " + this.kind + " is not written");
        }
        MutableState step = (MutableState) this.third;
        if (((Number) step.getValue()).intValue() == 0) {
            StudioUiGlue.labelButton(() -> {
                step.setValue(1);
                return kotlin.Unit.INSTANCE;
            }, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_start_building, composer, 0), composer, 0);
        } else {
            StudioUiGlue.labelButton(() -> {
                ((kotlin.jvm.functions.Function1) this.first).invoke(this.second);
                return kotlin.Unit.INSTANCE;
            }, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_done, composer, 0), composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
