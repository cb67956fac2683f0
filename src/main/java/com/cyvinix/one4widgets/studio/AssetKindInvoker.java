package com.cyvinix.one4widgets.studio;

/**
 * Kind selects the asset label: 0 is theme, 1 is icon, and any other value, including negatives,
 * gives cover.
 */
public final class AssetKindInvoker extends v8.l_2 implements u8.a_2 {

    public final StudioProjectCallbacks callbacks;

    public final int kind;

    public AssetKindInvoker(StudioProjectCallbacks callbacks, int kind) {
        super(0);
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.callbacks.invoke("theme");
                return h8.z_2.a;
            case 1:
                this.callbacks.invoke("icon");
                return h8.z_2.a;
            default:
                this.callbacks.invoke("cover");
                return h8.z_2.a;
        }
    }
}
