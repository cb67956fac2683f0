/*
 * Dialog button listener that switches on kind: kind 0 hands the WidgetConfigCallback held in
 * target an empty map, and any other kind does nothing.
 */
package app.widget3;

import android.content.DialogInterface;

import app.widget.ui.WidgetConfigCallback;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // target is cast only in case 0, so it must be a WidgetConfigCallback whenever kind is 0.
        Object obj = this.target;
        switch (kind) {
            case 0:
                // Report an empty result
                ((WidgetConfigCallback) obj).invoke(kotlin.collections.MapsKt.emptyMap());
                return;
        }
    }
}
