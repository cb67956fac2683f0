/*
 * Applies a location result to an open bottom sheet. On success it updates the location summary
 * text, refreshes the permission status views and shows a non-error status line. It then schedules
 * the sheet to close 900 ms later through a mode 0 DelayedActionRunnable. On failure it shows the
 * failure message as an error status and leaves the sheet open.
 */
package app.widget;

import app.widget3.LocationHelper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyvinix.one4widgets.R;

public final class LocationSuccessRunnable implements Runnable {
    public final boolean success;
    public final TextView locationText;
    public final SettingsFragment fragment;
    public final View rootView;
    public final Context context;
    public final TextView titleView;
    public final View divider;
    public final TextView subtitleView;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public LocationSuccessRunnable(boolean z, TextView textView, SettingsFragment settingsFragment, View view, Context context, TextView textView2, View view2, TextView textView3, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        this.success = z;
        this.locationText = textView;
        this.fragment = settingsFragment;
        this.rootView = view;
        this.context = context;
        this.titleView = textView2;
        this.divider = view2;
        this.subtitleView = textView3;
        this.sheet = bottomSheet;
    }

    @Override
    public final void run() {
        SettingsFragment fragment = this.fragment;
        View rootView = this.rootView;
        Context context = this.context;
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = this.sheet;
        boolean z = this.success;
        TextView titleView = this.titleView;
        View divider = this.divider;
        TextView subtitleView = this.subtitleView;
        if (z) {
            this.locationText.setText(SettingsFragment.locationSummary(context, fragment));
            fragment.refreshPermissionStatus(rootView);
            String setMessage = fragment.getString(R.string.loc_phone_set);
            // The last argument is false for the success message here and true for the failure
            // message below.
            SettingsFragment.showLocationStatus(titleView, context, divider, subtitleView, setMessage, false);
            // Checked now so the delayed task knows whether to open the auto-location prompt after
            // the sheet closes.
            boolean zNeedsBackgroundPermission = LocationHelper.needsBackgroundPermission(context);
            // Posting on the root view with a delay keeps the status message visible for 900 ms
            // before the sheet closes.
            rootView.postDelayed(new DelayedActionRunnable(sheet, zNeedsBackgroundPermission, fragment), 900L);
            return;
        }
        String failedMessage = fragment.getString(R.string.weather_location_failed);
        SettingsFragment.showLocationStatus(titleView, context, divider, subtitleView, failedMessage, true);
    }
}
