/*
 * Renders a preview bitmap of a widget document as a coroutine body. It applies the saved home
 * style when needed, builds a data snapshot, and draws at 480 by 250, with render options derived
 * from the drawn document and the snapshot. The body never suspends, so renderToBitmap's return
 * value is the coroutine's result.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

public final class WidgetPreviewRenderer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final WidgetDocument document;

    public WidgetPreviewRenderer(Context context, WidgetDocument widgetDocument, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.document = widgetDocument;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new WidgetPreviewRenderer(this.context, this.document, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WidgetPreviewRenderer) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        WidgetRenderer widgetRenderer = WidgetRenderer.INSTANCE;
        Context context = this.context;
        WidgetDocument source = this.document;
        StudioHomeStyle homeStyle;
        WidgetDocument widgetDocument;
        // The home style is applied only if the document asks for it, a style loads, and applying
        // it yields a document; if any of these steps fails, the unchanged source is used.
        if (!source.needsHomeStyle() || (homeStyle = FormulaUtils.loadHomeStyle(context)) == null || (widgetDocument = FormulaUtils.applyHomeStyle(homeStyle, source)) == null) {
            widgetDocument = source;
        }
        // The snapshot is built from the source document, not the styled one, with the flag set to
        // true.
        DataSnapshot dataSnapshot = HomeWidgetStore.buildSnapshot(context, source, true);
        return widgetRenderer.renderToBitmap(context, widgetDocument, dataSnapshot, 480, 250, WidgetRenderer.renderOptions(context, widgetDocument, dataSnapshot), null);
    }
}
