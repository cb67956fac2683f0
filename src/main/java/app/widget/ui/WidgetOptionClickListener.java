/*
 * Dialog click handler that turns a list position into a divider style through values. When the
 * user is not premium and the picked value is 1 or 2, it leaves dividerStyle, the preview and the
 * saved settings untouched. Any other value is stored, the preview labels are refreshed, and the
 * settings are saved.
 */
package app.widget.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.cyvinix.one4widgets.PaywallActivity;
import com.cyvinix.one4widgets.WidgetConfigActivity;

/**
 * Applies the option picked in a dialog; options 1 and 2 open the paywall unless {@code premium}.
 */
public final class WidgetOptionClickListener implements DialogInterface.OnClickListener {
    public final boolean premium;
    public final int[] values;

    public WidgetOptionClickListener(int[] values, boolean premium, WidgetConfigActivity activity) {
        this.values = values;
        this.premium = premium;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int[] values = this.values;
        WidgetConfigActivity activity = this.activity;
        // which must be a valid index into values, or this throws ArrayIndexOutOfBoundsException.
        // For example, with values {0, 1, 2}, tapping position 2 selects style 2.
        int selected = values[which];
        if (!premium && (selected == 1 || selected == 2)) {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, PaywallActivity.class));
        } else {
            // This is set before the updater runs, because WidgetPreviewUpdater builds the corner
            // label from activity.dividerStyle.
            activity.dividerStyle = selected;
            dialog.dismiss();
            WidgetPreviewUpdater updater = activity.appearanceBinder;
            // When appearanceBinder is null, the label refresh is skipped but saveSettings still
            // runs.
            if (updater != null) {
                updater.invoke();
            }
            activity.saveSettings();
        }
    }

    public final WidgetConfigActivity activity;
}
