package com.cyvinix.one4widgets.studio;

/**
 * A chip's tap in StudioContentLambda5's chip row (branch 5 builds kind 1): hands the chip's item
 * to the row's callback. Written from its call site; no other kind is built.
 */
public final class ItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final int kind;
    public final Object item;

    public ItemClickHandler(kotlin.jvm.functions.Function1 onItemClick, int kind, Object item) {
        super(0);
        this.onItemClick = onItemClick;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.onItemClick.invoke(this.item);
        return kotlin.Unit.INSTANCE;
    }
}
