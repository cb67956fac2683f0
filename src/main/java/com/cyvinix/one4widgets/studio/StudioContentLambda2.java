package com.cyvinix.one4widgets.studio;

public final class StudioContentLambda2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int first;
    public final int second;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.internal.Lambda secondAction;

    public StudioContentLambda2(int first, int second, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, int changed) {
        super(2);
        this.first = first;
        this.second = second;
        this.firstAction = firstAction;
        // Stored as kotlin.jvm.internal.Lambda though declared kotlin.jvm.functions.Function0, so an argument not of both types throws
        // ClassCastException when constructed.
        this.secondAction = (kotlin.jvm.internal.Lambda) secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Cast back to kotlin.jvm.functions.Function0 to match the parameter type actionPair takes.
        FormulaUtils.actionPair(this.first, this.second, this.firstAction, (kotlin.jvm.functions.Function0) this.secondAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
        return kotlin.Unit.INSTANCE;
    }
}
