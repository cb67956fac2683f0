package com.cyvinix.one4widgets.studio;

public final class StudioNodeIdCallback extends v8.l_2 implements u8.a_2 {
    public final int switchIndex;
    public final StudioCallbacks callback;
    public final StudioNode node;

    public StudioNodeIdCallback(StudioCallbacks callback, StudioNode node, int i) {
        super(0);
        this.switchIndex = i;
        this.callback = callback;
        this.node = node;
    }

    @Override
    public final Object a() {
        // Every switchIndex does the same thing, and the node id is read when invoked rather than
        // at construction.
        switch (this.switchIndex) {
            case 0:
                String id = this.node.getId();
                StudioCallbacks callbacks = this.callback;
                callbacks.invoke(id);
                return h8.z_2.a;
            default:
                String id2 = this.node.getId();
                StudioCallbacks callbacks2 = this.callback;
                callbacks2.invoke(id2);
                return h8.z_2.a;
        }
    }
}
