/*
 * Coroutine body that refreshes every widget by passing the activity's application context to
 * WidgetRefresher.updateAll. It runs synchronously inside invokeSuspend and never suspends.
 */
package app.widget3;

import android.content.Context;

import com.cyvinix.one4widgets.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class WidgetInitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public WidgetInitTask(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new WidgetInitTask(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        WidgetInitTask widgetInitTask = (WidgetInitTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, which loses nothing because that result is
        // always Unit.
        widgetInitTask.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Context applicationContext = this.activity.getApplicationContext();
        // If getApplicationContext returned null, this check throws NullPointerException before
        // any refresh runs.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        WidgetRefresher.updateAll(applicationContext);
        return Unit.INSTANCE;
    }
}
