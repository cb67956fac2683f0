/*
 * One-argument inspector callback that forwards an edited value to the editor model together with
 * two captured objects. The constructor used sets kind. With a node and a global, a StudioValue
 * goes to StudioEditorHelpers.bindGlobalInput. With a document and a named style, a StudioStyle
 * goes to StudioPanels.applyNamedStyle.
 */
package com.cyvinix.one4widgets.studio;

public final class InspectorUpdateFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final StudioEditorViewModel model;
    /**
     * Typed as Object so both variants can share the fields; invoke casts them back to the types
     * that the constructor for its kind accepted.
     */
    public final Object subject;
    public final Object detail;

    @Override
    public final Object invoke(Object value) {
        // The argument is cast to the type its kind expects, so a StudioStyle given to kind 0, or
        // a StudioValue given to kind 1, throws ClassCastException.
        switch (this.kind) {
            case 0:
                StudioValue studioValue = (StudioValue) value;
                StudioEditorHelpers.bindGlobalInput(this.model, (StudioNode) this.subject, (StudioGlobal) this.detail, studioValue);
                return kotlin.Unit.INSTANCE;
            default:
                StudioStyle studioStyle = (StudioStyle) value;
                StudioPanels.applyNamedStyle(this.model, (WidgetDocument) this.subject, (StudioNamedStyle) this.detail, studioStyle);
                return kotlin.Unit.INSTANCE;
        }
    }

    public InspectorUpdateFunction(StudioEditorViewModel model, StudioNode studioNode, StudioGlobal studioGlobal) {
        // The name and signature strings given to the superclass only describe the reference;
        // invoke never reads them.
        super(1, kotlin.jvm.internal.Intrinsics.Kotlin.class, "update", "ComponentInspector$lambda$33$update(Lcom/cyvinix/one4widgets/studio/StudioEditorModel;Lcom/cyvinix/one4widgets/studio/StudioNode;Lcom/cyvinix/one4widgets/studio/StudioGlobal;Lcom/cyvinix/one4widgets/studio/StudioValue;)V", 0);
        this.kind = 0;
        this.model = model;
        this.subject = studioNode;
        this.detail = studioGlobal;
    }

    public InspectorUpdateFunction(StudioEditorViewModel model, WidgetDocument widgetDocument, StudioNamedStyle studioNamedStyle) {
        super(1, kotlin.jvm.internal.Intrinsics.Kotlin.class, "change", "LinkedStylesPanel$lambda$21$change(Lcom/cyvinix/one4widgets/studio/StudioEditorModel;Lcom/cyvinix/one4widgets/studio/WidgetDocument;Lcom/cyvinix/one4widgets/studio/StudioNamedStyle;Lcom/cyvinix/one4widgets/studio/StudioStyle;)V", 0);
        this.kind = 1;
        this.model = model;
        this.subject = widgetDocument;
        this.detail = studioNamedStyle;
    }
}
