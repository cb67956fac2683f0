package com.cyvinix.one4widgets.studio;

import android.content.Context;

import java.util.List;

/**
 * Each invoke builds a fresh instance holding the same context. Whatever value is passed to create
 * is ignored.
 */
public final class WeatherProviderCoroutine extends n8.i_2 implements u8.e_2 {
    public final Context context;

    public WeatherProviderCoroutine(Context context, l8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final l8.d_2 create(Object value, l8.d_2 continuation) {
        return new WeatherProviderCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WeatherProviderCoroutine) create((F8.B_2) scope, (l8.d_2) continuation)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m8.a_2 suspended = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(result);
        List sources = app.widget3.C_2.a;
        // No suspension point here: the result of the "weather" lookup is returned directly.
        return app.widget3.C_2.f(this.context, "weather");
    }
}
