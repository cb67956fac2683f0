/*
 * Coroutine body that answers whether a clock widget is active for the bound MainActivity. create
 * makes a fresh instance tied to the same activity and the given continuation, and invoke builds
 * one and runs invokeSuspend straight away with Unit. invokeSuspend never suspends: it returns the
 * result of MinuteTicker.hasActiveClockWidget(activity) directly.
 */
package app.widget.ui;

import app.widget3.MinuteTicker;

import com.cyvinix.one4widgets.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MainActivityFlowJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public MainActivityFlowJob(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MainActivityFlowJob(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MainActivityFlowJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the result passed in on resume is a failure, throwOnFailure rethrows its exception,
        // so the widget check runs only on a normal start.
        kotlin.ResultKt.throwOnFailure(result);
        MinuteTicker minuteTicker = MinuteTicker.INSTANCE;
        return MinuteTicker.hasActiveClockWidget(activity);
    }

    public final MainActivity activity;
}
