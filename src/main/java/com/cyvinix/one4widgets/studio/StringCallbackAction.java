package com.cyvinix.one4widgets.studio;

/**
 * Zero-argument action that passes the captured value to the callback. Both kind values have the
 * same effect.
 */
public final class StringCallbackAction extends v8.l_2 implements u8.a_2 {
    public final u8.c_2 $callback;
    public final String $value;
    public final int kind;

    public StringCallbackAction(int kind, String value, u8.c_2 callback) {
        this.kind = kind;
        this.$callback = callback;
        this.$value = value;
        super(0);
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.$callback.invoke(this.$value);
                break;
            default:
                this.$callback.invoke(this.$value);
                break;
        }
        return h8.z_2.a;
    }
}
