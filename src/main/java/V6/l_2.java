package V6;

/**
 * StudioControls.sliderField's commit (kind 12): hands the slider's last value to onCommit when
 * the drag ends.
 */
public final class l_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onCommit;
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public l_2(kotlin.jvm.functions.Function1 onCommit, int kind, androidx.compose.runtime.MutableState state) {
        super(0);
        this.onCommit = onCommit;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.onCommit.invoke(this.state.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
