/*
 * Runs as a coroutine body that sets a Boolean state to true once the given StudioValue has a
 * non-blank expression. The create and invoke pair follows the standard suspend-lambda shape,
 * building a fresh copy bound to each new continuation before running it.
 */
package com.cyvinix.one4widgets.studio;

public final class ExpressionNonBlankSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StudioValue value;
    public final androidx.compose.runtime.MutableState state;

    public ExpressionNonBlankSetter(StudioValue value, androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ExpressionNonBlankSetter(this.value, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every invoke runs on a new instance, so one setter object can be launched more than
        // once.
        return ((ExpressionNonBlankSetter) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        // A blank expression leaves the state as it was. This code only ever sets true and never
        // sets false.
        if (!kotlin.text.StringsKt.isBlank(value.getExpression())) {
            this.state.setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
