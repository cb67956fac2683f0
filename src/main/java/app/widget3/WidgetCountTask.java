/*
 * Coroutine body that adds up the placed widget instances of every provider class in
 * WidgetRegistry.widgetClasses and returns the total as an Integer. invokeSuspend runs straight
 * through without suspending. Before each class it calls ensureActive, so a cancelled job stops
 * with a CancellationException instead of finishing the count.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class WidgetCountTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public WidgetCountTask(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new WidgetCountTask(this.context, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh task bound to the given continuation and runs it with
        // Unit as the incoming result.
        return ((WidgetCountTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Context context = this.context;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        Iterator it = WidgetRegistry.widgetClasses.iterator();
        int count = 0;
        while (it.hasNext()) {
            Class cls = (Class) it.next();
            JobKt.ensureActive(getContext());
            try {
                // A class whose id lookup throws adds nothing. For example, 3 and 2 instances of
                // two classes plus a third that throws gives 5.
                count = appWidgetManager.getAppWidgetIds(new ComponentName(context, (Class<?>) cls)).length + count;
            } catch (Exception ignored) {
            }
        }
        return new Integer(count);
    }
}
