// Kinds/members of DialogActionListener that no file of the program constructs or calls, moved verbatim; left out of
// the build (README): the default kind (the studio picker button, or clearing the label). WidgetConfigActivity builds
// DialogActionListener with kinds 0 to 3 only.
package app.widget.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.WidgetConfigActivity;
import com.cyvinix.one4widgets.studio.FormulaUtils;

final class DialogActionListenerUncalled {
    public final int action;
    public final WidgetConfigActivity activity;

    public DialogActionListenerUncalled(WidgetConfigActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            default:
                // Button 0 opens the studio picker and shows a long toast when openPicker returns
                // false. Any other button clears label to an empty string and saves.
                if (which == 0) {
                    WidgetConfigActivity cfg3 = activity;
                    if (!FormulaUtils.openPicker(new ConfigAction(cfg3, 0))) {
                        Toast.makeText(cfg3, R.string.studio_picker_unavailable, 1).show();
                    }
                } else {
                    activity.label = "";
                    if (activity.appearanceBinder != null) activity.appearanceBinder.invoke();
                    activity.saveSettings();
                }
        }
    }
}
