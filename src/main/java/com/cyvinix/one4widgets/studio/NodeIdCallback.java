/*
 * Holds a callback and a node; when invoked, it passes the node's id to the callback and returns
 * Unit.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Unit;

// Passes the node's id to the callback.
public final class NodeIdCallback extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final StudioEditorCallback callback;
    public final StudioNode node;

    public NodeIdCallback(StudioEditorCallback callback, StudioNode node, int kind) {
        super(0);
        this.kind = kind;
        this.callback = callback;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        // Every kind value, including values other than 0 and 1, takes the same path, so kind does
        // not change the outcome; the id is read when the lambda is invoked, not when it is built.
        switch (kind) {
            case 0: {
                String tmp = node.getId();
                this.callback.invoke(tmp);
                return Unit.INSTANCE;
            }
            case 1: {
                String tmp = node.getId();
                this.callback.invoke(tmp);
                return Unit.INSTANCE;
            }
            default: {
                String tmp = node.getId();
                this.callback.invoke(tmp);
                return Unit.INSTANCE;
            }
        }
    }
}
