/*
 * Kotlin coroutine body that asks HealthUpdateWorker to refresh the health widgets using the
 * activity's application context. It does all its work in one step and finishes without
 * suspending. create copies the activity into a new instance bound to the given continuation, and
 * invoke runs that copy's body straight away.
 */
package app.widget.ui;

import android.content.Context;

import com.cyvinix.one4widgets.HealthPermissionActivity;

import com.cyvinix.one4widgets.services.HealthUpdateWorker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that redraws the placed health widgets once health permissions have been handled
 * and the first sync brought data.
 */
public final class HealthPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read only for its application context; the activity itself is not passed on.
     */
    public final HealthPermissionActivity activity;

    public HealthPermissionCoroutine(HealthPermissionActivity healthPermissionActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = healthPermissionActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new HealthPermissionCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a new instance built by create rather than this one.
        HealthPermissionCoroutine healthPermissionCoroutine = (HealthPermissionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped; invoke returns Unit whatever the body returns.
        healthPermissionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure when the coroutine was resumed with one, before any widget work
        // starts.
        kotlin.ResultKt.throwOnFailure(obj);
        // The application context outlives the activity, so the refresh is not tied to this
        // screen's lifetime.
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        HealthUpdateWorker.refreshHealthWidgets(applicationContext);
        return Unit.INSTANCE;
    }
}
