package com.cyvinix.one4widgets.studio;

public final class DocumentActionLambda extends v8.l_2 implements u8.e_2 {
    public final int kind;
    public final WidgetDocument document;
    public final StudioEditorModel model;

    /**
     * The first int is ignored. kind picks what is shown: 0 the alignment section, 1 the component
     * library, anything else DocumentEditor.
     */
    public DocumentActionLambda(int unused, int kind, StudioEditorModel model, WidgetDocument widgetDocument) {
        super(2);
        this.kind = kind;
        this.document = widgetDocument;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        W.p_2 composer = (W.p_2) composerArg;
        ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0:
                StudioPanels.showAlignmentSection(this.document, this.model, composer, W.d_2.a0(73));
                return h8.z_2.a;
            case 1:
                StudioPanels.componentLibraryPanel(this.document, this.model, composer, W.d_2.a0(73));
                return h8.z_2.a;
            default:
                StudioPanels.DocumentEditor(this.document, this.model, composer, W.d_2.a0(73));
                return h8.z_2.a;
        }
    }
}
