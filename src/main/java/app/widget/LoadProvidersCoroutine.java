/*
 * Coroutine body that returns the calendar list read for its captured context; with no suspension
 * point, a single invokeSuspend call produces the result.
 */
package app.widget;

import app.widget3.WidgetUtils;

import android.content.Context;

public final class LoadProvidersCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;

    public LoadProvidersCoroutine(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance per launch binds the given continuation while reusing the captured
        // context.
        return new LoadProvidersCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadProvidersCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown here before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        return WidgetUtils.getCalendarList(this.context);
    }
}
