package com.cyvinix.one4widgets.studio;

/**
 * Starts ItemsLoadJob for the current document's id. It never suspends itself.
 */
public final class WidgetDocumentSaver extends n8.i_2 implements u8.e_2 {
    public final StudioEditorViewModel viewModel;

    public WidgetDocumentSaver(StudioEditorViewModel viewModel, l8.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final l8.d_2 create(Object value, l8.d_2 continuation) {
        return new WidgetDocumentSaver(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WidgetDocumentSaver) create((F8.B_2) scope, (l8.d_2) continuation)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m8.a_2 suspended = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(result);
        WidgetDocument document = this.viewModel.getDocument();
        // With no document, or a document whose id is null, this returns without starting
        // anything.
        if (document != null) {
            String id = document.getId();
            if (id != null) {
                F8.E_2.t(androidx.lifecycle.L_2.h(this.viewModel), null, new ItemsLoadJob(this.viewModel, id, null), 3);
            }
        }
        return h8.z_2.a;
    }
}
