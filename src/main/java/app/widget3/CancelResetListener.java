/*
 * Resets the shared WidgetUtils.initialized flag to false whenever the attached dialog is
 * cancelled.
 */
package app.widget3;

import android.content.DialogInterface;

public final class CancelResetListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        WidgetUtils.initialized = false;
    }
}
