package com.cyvinix.one4widgets.studio;

import android.content.Context;

/**
 * Coroutine body that renders a preview bitmap of a document at a fixed 480 by 250 size.
 */
public final class WidgetPreviewRenderer extends n8.i_2 implements u8.e_2 {
    public final Context context;
    public final WidgetDocument document;

    public WidgetPreviewRenderer(Context context, WidgetDocument widgetDocument, l8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.document = widgetDocument;
    }

    @Override
    public final l8.d_2 create(Object value, l8.d_2 continuation) {
        return new WidgetPreviewRenderer(this.context, this.document, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WidgetPreviewRenderer) create((F8.B_2) scope, (l8.d_2) continuation)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(result);
        WidgetRenderer widgetRenderer = WidgetRenderer.INSTANCE;
        Context context = this.context;
        WidgetDocument source = this.document;
        StudioHomeStyle homeStyle;
        WidgetDocument widgetDocument;
        // Falls back to the unstyled source unless the document needs a home style and both
        // loading and applying it give a non-null result.
        if (!source.needsHomeStyle() || (homeStyle = FormulaUtils.loadHomeStyle(context)) == null || (widgetDocument = FormulaUtils.applyHomeStyle(homeStyle, source)) == null) {
            widgetDocument = source;
        }
        // Data is loaded for the source document, while layout and render options follow the
        // styled one.
        DataSnapshot dataSnapshot = HomeWidgetStore.loadData(context, source, true);
        return widgetRenderer.renderToBitmap(context, widgetDocument, dataSnapshot, 480, 250, WidgetRenderer.renderOptions(context, widgetDocument, dataSnapshot), null);
    }
}
