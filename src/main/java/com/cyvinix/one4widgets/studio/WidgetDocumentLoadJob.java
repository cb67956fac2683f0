package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.studio.StudioPackRepository;

/**
 * Loads a widget document through the pack repository and returns the result.
 */
public final class WidgetDocumentLoadJob extends n8.i_2 implements u8.e_2 {
    public final /* synthetic */ StudioWidgetConfigActivity activity;
    public final /* synthetic */ WidgetDocument document;

    public WidgetDocumentLoadJob(StudioWidgetConfigActivity studioWidgetConfigActivity, WidgetDocument widgetDocument, l8.d_2 continuation) {
        super(2, continuation);
        this.activity = studioWidgetConfigActivity;
        this.document = widgetDocument;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        // Each continuation gets a fresh job over the same activity and document.
        return new WidgetDocumentLoadJob(this.activity, this.document, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WidgetDocumentLoadJob) create((F8.B_2) obj, (l8.d_2) obj2)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y0.c_2.D(obj);
        // The activity serves as the Context for the repository. The loaded result is returned as
        // is.
        return StudioPackRepository.get(this.activity).load(this.document);
    }
}
