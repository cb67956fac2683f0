package com.cyvinix.one4widgets.studio;

import android.content.DialogInterface;

/**
 * Runs the callback on dismiss only if flag.element is set at that moment. Otherwise dismissal has no
 * effect.
 */
public final class SheetDismissListener implements DialogInterface.OnDismissListener {

    public final kotlin.jvm.internal.Ref.BooleanRef flag;
    public final kotlin.jvm.functions.Function0 callback;

    public SheetDismissListener(kotlin.jvm.internal.Ref.BooleanRef flag, kotlin.jvm.functions.Function0 callback) {
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        kotlin.jvm.internal.Ref.BooleanRef flag = this.flag;
        kotlin.jvm.functions.Function0 callback = this.callback;
        if (flag.element) {
            callback.invoke();
        }
    }
}
