/*
 * Zero-argument action that starts a file picker through an ActivityResultLauncher with the
 * captured MIME types, passed either as the whole array or reduced to one type string.
 */
package com.cyvinix.one4widgets.studio;

public final class FilePickerLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.activity.result.ActivityResultLauncher launcher;
    public final String[] mimeTypes;

    public FilePickerLambda(androidx.activity.result.ActivityResultLauncher launcher, String[] mimeTypes, int kind) {
        super(0);
        this.kind = kind;
        this.launcher = launcher;
        this.mimeTypes = mimeTypes;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes the array itself, so its launcher's contract must take a String[]; other
        // kinds pass a single String.
        switch (this.kind) {
            case 0:
                this.launcher.launch(mimeTypes, null);
                break;
            default:
                String[] strArr = this.mimeTypes;
                // a single MIME type is used as-is, anything else falls back to any type
                String str = strArr.length == 1 ? strArr[0] : null;
                if (str == null) {
                    str = "*/*";
                }
                this.launcher.launch(str, null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
