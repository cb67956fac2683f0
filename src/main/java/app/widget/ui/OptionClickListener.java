/*
 * Handles a tap on one background-style option. A locked option opens the paywall and changes
 * nothing. An unlocked one stores its style in the activity, refreshes the chips, updates the
 * preview when a binder exists and saves the settings.
 */
package app.widget.ui;

import android.content.Intent;
import android.view.View;

import com.cyvinix.one4widgets.PaywallActivity;
import com.cyvinix.one4widgets.WidgetConfigActivity;

public final class OptionClickListener implements View.OnClickListener
{
    public final boolean locked;
    public final WidgetConfigActivity activity;
    public final int option;

    public OptionClickListener(boolean locked, WidgetConfigActivity activity, int option) {
        this.locked = locked;
        this.activity = activity;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        final WidgetConfigActivity activity = this.activity;
        if (this.locked) {
            activity.startActivity(new Intent(activity, PaywallActivity.class));
        }
        else {
            activity.backgroundStyle = this.option;
            activity.updateBgChips();
            // The binder may be null, in which case only the chips and settings change.
            final WidgetPreviewUpdater appearanceBinder = activity.appearanceBinder;
            if (appearanceBinder != null) {
                appearanceBinder.invoke();
            }
            activity.saveSettings();
        }
    }
}
