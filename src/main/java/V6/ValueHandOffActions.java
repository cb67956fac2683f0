package V6;

/**
 * StudioControls.sliderField's commit (kind 12): hands the slider's last value to onCommit when
 * the drag ends. Kind 18, PackListItem's open button: puts its pack in the state that opens it.
 * Kind 29, the versions dialog's dismissal (StudioSections.ShowPicker): runs the dialog's dismiss.
 * Kind 13, a design filter chip (StudioContentLambda5 branch 1): hands its content filter to onCommit.
 */
public final class ValueHandOffActions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onCommit;
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public final Object subject;
    public final kotlin.jvm.functions.Function0 onDone;

    public ValueHandOffActions(Object subject, int kind, androidx.compose.runtime.MutableState state) {
        super(0);
        this.onCommit = null;
        this.onDone = null;
        this.subject = subject;
        this.kind = kind;
        this.state = state;
    }

    public ValueHandOffActions(Object subject, int kind, kotlin.jvm.functions.Function0 onDone) {
        super(0);
        this.onCommit = null;
        this.onDone = onDone;
        this.subject = subject;
        this.kind = kind;
        this.state = null;
    }

    public ValueHandOffActions(kotlin.jvm.functions.Function1 onCommit, int kind, androidx.compose.runtime.MutableState state) {
        super(0);
        this.onCommit = onCommit;
        this.onDone = null;
        this.subject = null;
        this.kind = kind;
        this.state = state;
    }

    public ValueHandOffActions(kotlin.jvm.functions.Function1 onSelect, int kind, Object item) {
        super(0);
        this.onCommit = onSelect;
        this.onDone = null;
        this.subject = item;
        this.kind = kind;
        this.state = null;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 13) {
            this.onCommit.invoke(this.subject);
            return kotlin.Unit.INSTANCE;
        }
        if (this.kind == 29) {
            return this.onDone.invoke();
        }
        if (this.kind == 18) {
            this.state.setValue(this.subject);
            return kotlin.Unit.INSTANCE;
        }
        this.onCommit.invoke(this.state.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
