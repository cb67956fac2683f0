package B;

import androidx.compose.runtime.MutableState;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.StudioUiGlue;

/**
 * Dialog buttons of the studio screens (a lambda group the shrinker merged; kind tells which call
 * site built it). Kind 16: the creation dialog's dismiss button (StudioDialogUi.showCreationDialog;
 * captures the step and onDismiss): Cancel closes the dialog on the first step, Back returns from
 * the second step to the block choice. Kinds 23 and 24: the restart scopes of StudioSections'
 * TextBehaviorSection (style, onChange) and Section (title, content), recomposing them with the
 * arguments they last ran with.
 */
public final class t_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final Object first;
    public final int kind;
    public final Object second;
    public final int changed;

    public t_2(Object first, int kind, Object second) {
        super(2);
        this.first = first;
        this.kind = kind;
        this.second = second;
        this.changed = 0;
    }

    public t_2(Object first, Object second, int changed, int kind) {
        super(2);
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if (this.kind == 23 || this.kind == 24) {
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            if (this.kind == 23) {
                com.cyvinix.one4widgets.studio.StudioSections.TextBehaviorSection((com.cyvinix.one4widgets.studio.StudioStyle) this.first, (kotlin.jvm.functions.Function1) this.second, composer, flags);
            } else {
                com.cyvinix.one4widgets.studio.StudioSections.Section((String) this.first, (androidx.compose.runtime.internal.ComposableLambda) this.second, composer, flags);
            }
            return kotlin.Unit.INSTANCE;
        }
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
