/*
 * Adapts a StudioNode callback into a call to StudioPanels that passes the node's style along with
 * the view model, document and named style captured at construction. Variant 0 applies the named
 * style; any other variant updates the named style from the node's style.
 */
package com.cyvinix.one4widgets.studio;

public final class NodeStyleAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final StudioEditorViewModel viewModel;
    public final WidgetDocument document;
    public final StudioNamedStyle namedStyle;

    public NodeStyleAction2(StudioEditorViewModel viewModel, WidgetDocument document, StudioNamedStyle namedStyle, int variant) {
        // super(1) gives an arity of one, matching the single StudioNode argument that invoke
        // expects.
        super(1);
        this.variant = variant;
        this.viewModel = viewModel;
        this.document = document;
        this.namedStyle = namedStyle;
    }

    @Override
    public final Object invoke(Object arg) {
        // A null argument passes the cast but then throws in checkNotNullParameter, and a
        // non-StudioNode fails the cast; either way no style is read.
        switch (this.variant) {
            case 0: {
                StudioNode studioNode = (StudioNode) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studioNode, "it");
                StudioStyle style = studioNode.getStyle();
                StudioPanels.applyNamedStyle(this.viewModel, this.document, this.namedStyle, style);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                StudioNode studioNode2 = (StudioNode) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studioNode2, "it");
                StudioStyle style = studioNode2.getStyle();
                StudioPanels.updateNamedStyle(this.viewModel, this.document, this.namedStyle, style);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
