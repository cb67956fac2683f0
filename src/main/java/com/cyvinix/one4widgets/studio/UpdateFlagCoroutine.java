/*
 * Coroutine body that shows something tied to visibleState once at least one node is selected. It
 * reads the view model's selected node ids without suspending. If the set is non-empty it sets
 * visibleState to true, and it never sets it back to false. create rebuilds the instance with the
 * same view model and state for a new continuation, and invoke runs it at once and returns Unit.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.MutableState;
import java.util.Collection;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StudioEditorViewModel viewModel;
    public final MutableState visibleState;

    public UpdateFlagCoroutine(StudioEditorViewModel studioEditorViewModel, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = studioEditorViewModel;
        this.visibleState = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The view model and state are shared with each new instance, so every run writes into the
        // same MutableState.
        return new UpdateFlagCoroutine(this.viewModel, this.visibleState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        UpdateFlagCoroutine updateFlagCoroutine = (UpdateFlagCoroutine)create((CoroutineScope)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        // The body's result is ignored, so invoke always returns Unit.
        updateFlagCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The ids are treated as a Collection. An empty selection leaves visibleState unchanged
        // rather than clearing it.
        if (!((Collection) this.viewModel.getSelectedNodeIds()).isEmpty()) {
            this.visibleState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
