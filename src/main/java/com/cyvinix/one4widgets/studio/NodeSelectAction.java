package com.cyvinix.one4widgets.studio;

public final class NodeSelectAction extends v8.l_2 implements u8.a_2 {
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
    public final Object a() {
        // Both branches do the same thing: they pass the node's id to $onSelect and return
        // h8.z_2.a. $kind has no effect on behavior.
        switch (this.$kind) {
            case 0:
                String id = this.$node.getId();
                this.$onSelect.invoke(id);
                return h8.z_2.a;
            default:
                String id2 = this.$node.getId();
                this.$onSelect.invoke(id2);
                return h8.z_2.a;
        }
    }
}
