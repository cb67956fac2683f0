/*
 * A coroutine body that reads a widget's size bounds from AppWidgetManager options and turns them
 * into a size pair through FormulaUtils.buildCanvas. It returns null when the id is not a studio
 * widget, when either direction has no positive bound, or when buildCanvas yields a
 * Result.Failure. It also returns null when anything in the block throws. create copies the
 * context, id and mode into a new instance for each run.
 */
package com.cyvinix.one4widgets.studio;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.BaseBundle;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WidgetSizeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final int widgetId;
    public final int mode;

    public WidgetSizeLoader(Context context, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.widgetId = i;
        this.mode = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WidgetSizeLoader(this.context, this.widgetId, this.mode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WidgetSizeLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object c;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        int i = this.widgetId;
        // Only mode 2 sets this flag; every other mode value passes false to buildCanvas.
        boolean z = this.mode == 2;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            StudioWidgetManager studioWidgetManager = StudioWidgetManager.instance;
            // The studio-widget check runs before any options are read, so other widget ids return
            // null without touching AppWidgetManager.
            if (!StudioWidgetManager.isStudioWidget(context, i)) {
                return null;
            }
            BaseBundle appWidgetOptions = AppWidgetManager.getInstance(context).getAppWidgetOptions(i);
            // Bundle.getInt returns 0 for a missing key, so a widget with no size options reads as
            // all zeros.
            int i2 = appWidgetOptions.getInt("appWidgetMinWidth");
            int i3 = appWidgetOptions.getInt("appWidgetMaxWidth");
            int i4 = appWidgetOptions.getInt("appWidgetMinHeight");
            int i5 = appWidgetOptions.getInt("appWidgetMaxHeight");
            // Each direction needs a positive min or max. For example, width 0/250 passes, while
            // height 0/0 returns null.
            if (Math.max(i2, i3) <= 0 || Math.max(i4, i5) <= 0) {
                c = null;
            } else {
                c = FormulaUtils.buildCanvas(new StudioCanvas(), i2, i3, i4, i5, z, 1.0f);
            }
            // A Result.Failure value maps to null. Any other value is cast to Pair, and a non-Pair
            // value would throw ClassCastException, which the catch below turns into null.
            return (Pair) (c instanceof kotlin.Result.Failure ? null : c);
        } catch (Throwable th) {
            // Any throw, including from getAppWidgetOptions or the cast, ends in a null result
            // instead of reaching the caller.
            kotlin.ResultKt.createFailure(th);
            return null;
        }
    }
}
