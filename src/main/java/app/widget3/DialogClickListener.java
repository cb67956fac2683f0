/*
 * Dialog button listener that sends the user to one of two settings screens, chosen by the kind
 * given at construction: kind 0 opens exact-alarm settings, and any other value opens auto-start
 * settings.
 */
package app.widget3;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public DialogClickListener(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface onClick, int i) {
        switch (this.kind) {
            case 0:
                WidgetUtils.openExactAlarmSettings(this.activity);
                return;
            default:
                AutoStartLauncher.launchAutoStartSettings(this.activity);
                return;
        }
    }
}
