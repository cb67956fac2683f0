/*
 * Wraps a callback and a string as a no-argument action: invoking it passes the stored string to
 * the callback and returns Unit.
 */
package com.cyvinix.one4widgets.studio;

public final class StringCallbackAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 $callback;
    public final String $value;
    /**
     * Set at construction; the switch below makes the same call for every kind.
     */
    public final int kind;

    public StringCallbackAction(int kind, String value, kotlin.jvm.functions.Function1 callback) {
        super(0);
        this.kind = kind;
        this.$callback = callback;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$callback.invoke(this.$value);
                break;
            default:
                this.$callback.invoke(this.$value);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
