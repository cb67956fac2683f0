package com.cyvinix.one4widgets.studio;

import android.content.DialogInterface;

/**
 * Runs the callback on dismiss only if flag.m is set at that moment. Otherwise dismissal has no
 * effect.
 */
public final class SheetDismissListener implements DialogInterface.OnDismissListener {

    public final v8.s_2 flag;
    public final Y8.k callback;

    public SheetDismissListener(v8.s_2 flag, Y8.k callback) {
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        v8.s_2 flag = this.flag;
        Y8.k callback = this.callback;
        if (flag.m) {
            callback.a();
        }
    }
}
