/*
 * Loads preview assets for a widget document, running as a coroutine body. It hands
 * PreviewRenderer.loadAssets the context, the document and the data snapshot currently held in a
 * Compose state, and returns that call's result.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WidgetRenderJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final WidgetDocument $document;
    public final MutableState $data$delegate;

    public WidgetRenderJob(MutableState mutableState, Context context, WidgetDocument widgetDocument, Continuation continuation) {
        super(2, continuation);
        this.$data$delegate = mutableState;
        this.$context = context;
        this.$document = widgetDocument;
    }

    @Override
    public final Continuation create(Object p, Continuation continuation) {
        // A new instance shares the same state object, so it still sees later updates to it.
        return new WidgetRenderJob(this.$data$delegate, this.$context, this.$document, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((WidgetRenderJob) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PreviewRenderer previewRenderScope = PreviewRenderer.INSTANCE;
        // The snapshot is read when the body runs, not when the job is created, so a value set in
        // between is the one used.
        DataSnapshot data = (DataSnapshot) this.$data$delegate.getValue();
        return PreviewRenderer.loadAssets(this.$context, this.$document, data);
    }
}
