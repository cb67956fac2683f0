package M7;

import androidx.compose.runtime.MutableState;

/**
 * One-argument callbacks of the studio screens (a lambda group the shrinker merged; kind tells
 * which call site built it). Kind 24: the creation dialog's size choice
 * (StudioCreationDialogContent; captures the width and height states): the chosen (columns, rows)
 * pair sets both.
 */
public final class SizeChoiceCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Object first;
    public final int kind;
    public final Object second;

    public SizeChoiceCallback(Object first, int kind, Object second) {
        super(1);
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.kind != 24) {
            throw new IllegalStateException("M7.SizeChoiceCallback kind " + this.kind + " is not written");
        }
        kotlin.Pair size = (kotlin.Pair) arg;
        ((MutableState) this.first).setValue(size.getFirst());
        ((MutableState) this.second).setValue(size.getSecond());
        return kotlin.Unit.INSTANCE;
    }
}
