/*
 * A deferred edit to one node of a captured document; the result is handed to the view model's
 * applyEdit.
 */
package com.cyvinix.one4widgets.studio;

public final class NodeEditAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int action;
    public final StudioEditorViewModel viewModel;
    public final WidgetDocument document;
    public final StudioNode node;

    /**
     * document is the snapshot taken when the action is built, so invoking it later edits that
     * snapshot and not whatever document the view model holds by then.
     */
    public NodeEditAction(StudioEditorViewModel viewModel, WidgetDocument document, StudioNode node, int action) {
        super(0);
        this.action = action;
        this.viewModel = viewModel;
        this.document = document;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        // Action 0 fits the group to its children; any other value calls updateNode with null for
        // the node's id.
        switch (this.action) {
            case 0:
                this.viewModel.applyEdit(StudioEditorHelpers.fitGroupToChildren(this.document, this.node.getId()));
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.applyEdit(FormulaUtils.updateNode(this.document, this.node.getId(), (String) null));
                return kotlin.Unit.INSTANCE;
        }
    }
}
