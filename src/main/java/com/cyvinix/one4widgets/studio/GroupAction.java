/*
 * Performs one of two edits when invoked: $state 0 ungroups, and any other value duplicates the
 * node. Both branches first set the captured boolean state to false. Then they derive a new
 * WidgetDocument from $document and hand it to the view model's applyEdit.
 */
package com.cyvinix.one4widgets.studio;

public final class GroupAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int $state;
    public final StudioEditorViewModel $callback;
    public final WidgetDocument $document;
    public final StudioNode $node;
    public final androidx.compose.runtime.MutableState $identity$delegate;

    /**
     * The int that picks the action is the last constructor argument, although its field is
     * declared first.
     */
    public GroupAction(StudioEditorViewModel studioEditorViewModel, WidgetDocument widgetDocument, StudioNode studioNode, androidx.compose.runtime.MutableState mutableState, int i) {
        super(0);
        this.$state = i;
        this.$callback = studioEditorViewModel;
        this.$document = widgetDocument;
        this.$node = studioNode;
        this.$identity$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.$state) {
            case 0:
                StudioEditorHelpers.setBooleanState(this.$identity$delegate, false);
                StudioEditorViewModel studioEditorViewModel = this.$callback;
                StudioNode studioNode = this.$node;
                // A group node is ungrouped itself. For any other node, its parent is ungrouped,
                // so invoking this on a child dissolves the group that contains it.
                if (studioNode.getKind() == NodeKind.GROUP) {
                    str = studioNode.getId();
                } else {
                    str = studioNode.getParentId();
                    // Throws when a non-group node has no parent. This happens before any edit is
                    // applied, but after the boolean state has already been cleared.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                }
                WidgetDocument ungroup = this.$document.ungroup(str);
                studioEditorViewModel.applyEdit(ungroup);
                return kotlin.Unit.INSTANCE;
            default:
                StudioEditorHelpers.setBooleanState(this.$identity$delegate, false);
                StudioEditorViewModel studioEditorViewModel2 = this.$callback;
                String id = this.$node.getId();
                // $document is only read here. The document returned by duplicate is what
                // applyEdit receives.
                WidgetDocument duplicate = this.$document.duplicate(id);
                studioEditorViewModel2.applyEdit(duplicate);
                return kotlin.Unit.INSTANCE;
        }
    }
}
