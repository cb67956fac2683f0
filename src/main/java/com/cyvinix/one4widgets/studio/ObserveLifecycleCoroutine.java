/*
 * Coroutine body that refreshes the app's home-screen widgets. It contains no suspension point, so
 * it runs straight through: StudioWidgetManager.updateAll is called with the view model's
 * Application and null, then refreshAll with the same Application. create copies the view model
 * into a fresh instance bound to the given continuation, and invoke runs that instance directly
 * and returns Unit.
 */
package com.cyvinix.one4widgets.studio;

import androidx.lifecycle.AndroidViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ObserveLifecycleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StudioEditorViewModel viewModel;

    public ObserveLifecycleCoroutine(StudioEditorViewModel studioEditorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = studioEditorViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance is made per launch so each run has its own continuation, while the view
        // model reference stays the same.
        return new ObserveLifecycleCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ObserveLifecycleCoroutine observeLifecycleCoroutine = (ObserveLifecycleCoroutine)create((CoroutineScope)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded, so invoke always yields Unit.
        observeLifecycleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any widget call is made.
        ResultKt.throwOnFailure(obj);
        StudioWidgetManager manager = StudioWidgetManager.INSTANCE;
        AndroidViewModel androidViewModel = this.viewModel;
        // The update call comes before the refresh, so the refresh sees the updated data.
        StudioWidgetManager.updateAll(androidViewModel.getApplication(), null);
        StudioWidgetManager.refreshAll(androidViewModel.getApplication());
        return Unit.INSTANCE;
    }
}
