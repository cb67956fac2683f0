package C;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The no-argument callbacks the studio screens remember for their menus, pickers, dialogs and
 * sheets (a lambda group the shrinker merged; {@link #kind} tells which call site built it): each
 * shows or hides what its Boolean state controls.
 *
 * Kinds as their callers use them: 12 dismisses a dropdown menu (StudioControls), 14 opens and 15
 * dismisses the picker of a picker field, 16 opens and 17 dismisses a field's dialog, 21 opens the
 * design filter sheet (StudioContentLambda5), 25 dismisses the layer menu (StudioMenuContent), 6 opens and
 * 7 dismisses the inline editor's field picker (InlineEditorKt).
 * 13, 18 and 28 are the buttons of app.jobs.StudioLambda's dialogs (cases 2, 3 and 6), remembered
 * without keys on the dialog's state: they close it.
 */
public final class ShowHideAction extends Lambda implements Function0 {
    public final int kind;
    public final MutableState state;

    public ShowHideAction(int kind, MutableState state) {
        super(0);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
            case 14:
            case 16:
            case 21:
                state.setValue(Boolean.TRUE);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
