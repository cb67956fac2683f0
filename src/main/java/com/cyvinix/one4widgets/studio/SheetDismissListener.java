package com.cyvinix.one4widgets.studio;

import android.content.DialogInterface;

/**
 * Runs the callback on dismiss only if flag.m is set at that moment. Otherwise dismissal has no
 * effect.
 */
public final class SheetDismissListener implements DialogInterface.OnDismissListener {

    public final kotlin.jvm.internal.Ref.BooleanRef flag;
    public final Y8.k callback;

    public SheetDismissListener(kotlin.jvm.internal.Ref.BooleanRef flag, Y8.k callback) {
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        kotlin.jvm.internal.Ref.BooleanRef flag = this.flag;
        Y8.k callback = this.callback;
        if (flag.m) {
            callback.a();
        }
    }
}
