package app.widget;

import app.widget3.WidgetUtils;

import android.content.Context;

/**
 * Coroutine body that returns the calendar list for the captured context, the same result as
 * LoadProvidersCoroutine.
 */
public final class ContextCoroutine extends n8.i_2 implements u8.e_2 {
    public final Context context;

    public ContextCoroutine(Context context, l8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        return new ContextCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a fresh instance bound to the given continuation.
        return ((ContextCoroutine) create((F8.B_2) obj, (l8.d_2) obj2)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y0.c_2.D(obj);
        Context context = this.context;
        return WidgetUtils.getCalendarList(context);
    }
}
