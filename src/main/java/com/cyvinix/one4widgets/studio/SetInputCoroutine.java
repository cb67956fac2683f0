package com.cyvinix.one4widgets.studio;

/**
 * Clears the pending file that the model hands on (its input), as a model operation. Written from its one call
 * site (EditorActionInvoker kind 1); nothing in the tree shows more, so this is the plainest reading of its name.
 */
public final class SetInputCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final StudioViewModel model;

    public SetInputCoroutine(StudioViewModel model, kotlin.coroutines.Continuation cont) {
        super(1, cont);
        this.model = model;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        return new SetInputCoroutine(model, completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((SetInputCoroutine) create((kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        model.pendingFile.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
