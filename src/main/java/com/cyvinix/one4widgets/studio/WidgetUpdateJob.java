package com.cyvinix.one4widgets.studio;

import android.content.Context;

import com.cyvinix.one4widgets.studio.StudioPackRepository;

/**
 * Hands the pin request's token to the pack repository.
 */
public final class WidgetUpdateJob extends n8.i_2 implements u8.e_2 {
    public final /* synthetic */ Context context;
    public final /* synthetic */ StudioPinRequest request;

    public WidgetUpdateJob(Context context, StudioPinRequest studioPinRequest, l8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.request = studioPinRequest;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        // Each continuation gets a fresh job over the same context and request.
        return new WidgetUpdateJob(this.context, this.request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WidgetUpdateJob) create((F8.B_2) obj, (l8.d_2) obj2)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y0.c_2.D(obj);
        // Only the request's token reaches the repository. The context is used just to obtain the
        // repository.
        StudioPackRepository.get(this.context).update(this.request.token);
        return h8.z_2.a;
    }
}
