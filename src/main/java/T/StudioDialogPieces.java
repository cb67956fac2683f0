package T;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.StudioUiGlue;

/**
 * Dialog pieces of StudioControls: kind 2 the Close button of a select field's choices, kind 3 the
 * Cancel button of the exact-value dialog (both close their dialog, whose Boolean state this
 * holds), kind 4 the exact-value dialog's text field (editing the text state this holds); kind 5
 * the title of StudioDialogUi's creation dialog, by its step (the state this holds); kind 27 a popup's
 * content (app/widget/action/StudioContentLambda kind 25): the content the state holds; kind 24 the
 * versions dialog's confirmation text: restore when a restore is pending (the state this holds),
 * else delete.
 */
public final class StudioDialogPieces extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public StudioDialogPieces(int kind, androidx.compose.runtime.MutableState state) {
        super(2);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (this.kind == 27) {
            ((kotlin.jvm.functions.Function2) this.state.getValue()).invoke(composer, 0);
        } else if (this.kind == 24) {
            int text = this.state.getValue() != null ? R.string.studio_version_restore_hint : R.string.studio_version_delete_hint;
            StudioUiGlue.plainText(androidx.compose.ui.res.StringResources_androidKt.stringResource(text, composer, 0), composer, 0);
        } else if (this.kind == 5) {
            int title = ((Number) this.state.getValue()).intValue() == 0 ? R.string.studio_choose_design : R.string.studio_guided_create;
            StudioUiGlue.plainText(androidx.compose.ui.res.StringResources_androidKt.stringResource(title, composer, 0), composer, 0);
        } else if (this.kind == 4) {
            StudioUiGlue.stateField(this.state, composer, 0);
        } else {
            int label = this.kind == 2 ? R.string.studio_close : R.string.studio_cancel;
            StudioUiGlue.labelButton(new C.ShowHideAction(this.kind == 2 ? 12 : 17, this.state), androidx.compose.ui.res.StringResources_androidKt.stringResource(label, composer, 0), composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
