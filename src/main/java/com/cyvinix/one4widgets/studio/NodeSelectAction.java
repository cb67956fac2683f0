package com.cyvinix.one4widgets.studio;

public final class NodeSelectAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int $kind;
    public final StudioNode $node;
    public final StudioEditorCallback $onSelect;

    public NodeSelectAction(StudioEditorCallback studioEditorCallback, StudioNode studioNode, int i) {
        super(0);
        this.$kind = i;
        this.$onSelect = studioEditorCallback;
        this.$node = studioNode;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing: they pass the node's id to $onSelect and return
        // kotlin.Unit.INSTANCE. $kind has no effect on behavior.
        switch (this.$kind) {
            case 0:
                String id = this.$node.getId();
                this.$onSelect.invoke(id);
                return kotlin.Unit.INSTANCE;
            default:
                String id2 = this.$node.getId();
                this.$onSelect.invoke(id2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
