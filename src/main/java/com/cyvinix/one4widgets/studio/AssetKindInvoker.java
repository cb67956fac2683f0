/*
 * Passes one fixed asset-kind string to a one-argument callback each time it runs, with the string
 * chosen by the kind number given at construction.
 */
package com.cyvinix.one4widgets.studio;

public final class AssetKindInvoker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function1 callbacks;

    public final int kind;

    public AssetKindInvoker(kotlin.jvm.functions.Function1 callbacks, int kind) {
        super(0);
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callbacks.invoke("theme");
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callbacks.invoke("icon");
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0 or 1 falls through to "cover", so an out-of-range kind never
            // fails.
            default:
                this.callbacks.invoke("cover");
                return kotlin.Unit.INSTANCE;
        }
    }
}
