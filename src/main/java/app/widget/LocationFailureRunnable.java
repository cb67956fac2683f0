/*
 * Reports the outcome of a location attempt. On failure it shows a long toast. On success it opens
 * the auto-location prompt only when that prompt was requested and background location permission
 * is still needed; otherwise it does nothing.
 */
package app.widget;

import app.widget3.LocationHelper;

import android.content.Context;
import android.widget.Toast;

import com.cyvinix.one4widgets.R;

public final class LocationFailureRunnable implements Runnable {
    public final boolean success;
    public final Context context;
    public final boolean promptAutoLocation;
    public final SettingsFragment fragment;

    public LocationFailureRunnable(boolean z, Context context, boolean z2, SettingsFragment settingsFragment) {
        this.success = z;
        this.context = context;
        this.promptAutoLocation = z2;
        this.fragment = settingsFragment;
    }

    @Override
    public final void run() {
        SettingsFragment fragment = this.fragment;
        Context context = this.context;
        if (!this.success) {
            Toast.makeText(context, R.string.weather_location_failed, Toast.LENGTH_LONG).show();
        } else if (this.promptAutoLocation && LocationHelper.needsBackgroundPermission(context)) {
            SettingsFragment.showAutoLocationPrompt(fragment);
        }
    }
}
