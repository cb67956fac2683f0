/*
 * Zero-argument tap handler that passes the styleId captured at construction to onSelect, so each
 * picker option holds its own instance bound to its own id.
 */
package com.cyvinix.one4widgets.studio;

/**
 * StudioDialogUi.stylePicker's option tap (kind 0): hands the option's style id to onSelect.
 */
public final class SelectStyleCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object styleId;
    public final kotlin.jvm.functions.Function1 onSelect;

    public SelectStyleCallback(int kind, Object styleId, kotlin.jvm.functions.Function1 onSelect) {
        super(0);
        this.kind = kind;
        this.styleId = styleId;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // styleId goes on to onSelect without any check, so a null id reaches it as null.
        this.onSelect.invoke(this.styleId);
        return kotlin.Unit.INSTANCE;
    }
}
