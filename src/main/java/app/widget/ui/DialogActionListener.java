/*
 * Handles config-screen dialog buttons, selected by action. 0 opens the exact-alarm system
 * settings. 1 continues the flow. 2 sets the mode. 3 sets a preset opacity. Any other action value
 * does nothing.
 */
package app.widget.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.WidgetConfigActivity;
import com.cyvinix.one4widgets.studio.FormulaUtils;

import app.widget3.WidgetUtils;

/**
 * Dialog button actions on the config screen: opening the exact-alarm
 * settings, proceeding, picking the mode or opacity, and either opening the
 * studio picker or clearing the picked source.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    public DialogActionListener(WidgetConfigActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                WidgetConfigActivity cfg = activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cfg, "this$0");
                // Flags that a save is still owed when the user returns from system settings.
                cfg.pendingSave = true;
                WidgetUtils.openExactAlarmSettings(cfg);
                return;
            case 1:
                WidgetConfigActivity cfg2 = activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cfg2, "this$0");
                cfg2.proceed();
                return;
            case 2:
                // The clicked row index is stored as the mode as is. The branch rebinds but does
                // not save.
                activity.mode = which;
                dialog.dismiss();
                if (activity.appearanceBinder != null) activity.appearanceBinder.invoke();
                return;
            case 3:
                // Rows map to one less than their index, so row 0 gives -1 and row 3 gives 2.
                activity.opacity = which - 1;
                // A preset replaces any custom opacity, so customOpacity is reset to 0.
                activity.customOpacity = 0;
                dialog.dismiss();
                if (activity.appearanceBinder != null) activity.appearanceBinder.invoke();
                activity.saveSettings();
                return;
        }
    }

    public final int action;
    public final WidgetConfigActivity activity;
}
