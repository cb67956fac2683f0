/*
 * Resets WidgetUtils.initialized to false on every dismissal of the attached dialog, including
 * dismissals that follow a cancel.
 */
package app.widget3;

import android.content.DialogInterface;

public final class DismissResetListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        WidgetUtils.initialized = false;
    }
}
