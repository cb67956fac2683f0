package com.cyvinix.one4widgets.studio;

/**
 * Coroutine body that hands the captured document to U on the object obtained from the activity.
 * The receiver passed to create is not kept.
 */
public final class SaveDocumentAction extends n8.i_2 implements u8.e_2 {
    public final StudioWidgetConfigActivity activity;
    public final WidgetDocument document;

    public SaveDocumentAction(StudioWidgetConfigActivity studioWidgetConfigActivity, WidgetDocument widgetDocument, l8.d_2 continuation) {
        super(2, continuation);
        this.activity = studioWidgetConfigActivity;
        this.document = widgetDocument;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        return new SaveDocumentAction(this.activity, this.document, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveDocumentAction saveDocumentAction = (SaveDocumentAction) create((F8.B_2) obj, (l8.d_2) obj2);
        h8.z_2 unit = h8.z_2.a;
        saveDocumentAction.invokeSuspend(unit);
        return unit;
    }

    /**
     * This runs in one step with no suspension point. That is why invoke can drop the result of
     * this call and return the unit value.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        cb.n.p(this.activity).U(this.document);
        return h8.z_2.a;
    }
}
