/*
 * Handles two kinds of click in the location search sheet. Kind 0 runs
 * SettingsFragment.runLocationSearch with the typed EditText and the sheet's views. Kind 1 saves a
 * picked WeatherApi.Place as the manual location: it cancels the running search Job, writes the
 * coordinates, names and an incremented revision into the WeatherUtils preferences, and clears
 * cached weather when isLocationChanged says so. It then updates the sheet, schedules weather and
 * widget refreshes, and posts a delayed SheetRunnable for the sheet.
 */
package app.widget;

import app.widget3.WeatherUtils;
import app.widget3.WidgetRefresher2;

import widget.weather.WeatherWidgetRefresher;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.data.WeatherApi;
import com.cyvinix.one4widgets.services.WeatherUpdateWorker;

import java.util.concurrent.ExecutorService;

public final class SearchClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Kind 0 stores the search EditText here; kind 1 stores the chosen WeatherApi.Place.
     */
    public final Object item;

    /**
     * Holds the current search Job, or null; kind 1 cancels it before saving.
     */
    public final Ref.ObjectRef searchJob;

    public final LinearLayout layout;

    public final SettingsFragment owner;

    /**
     * The current-area text; kind 1 replaces it with locationSummary after saving.
     */
    public final TextView textView;

    public final View view;

    /**
     * This view and subtitleView are passed to showSearchMessage as the status and message views.
     */
    public final TextView titleView;

    public final Context context;

    public final TextView subtitleView;

    public final View rootView;

    public final BottomSheetDialog sheet;


    /**
     * Kind 0: the argument order matches runLocationSearch's parameter order, so onClick passes
     * the fields straight through.
     */
    public SearchClickListener(EditText editText, Ref.ObjectRef mutableRef, LinearLayout layout, SettingsFragment owner, TextView currentArea, View view, TextView statusView, Context context, TextView messageView, View rootView, BottomSheetDialog sheet) {
        this.kind = 0;
        this.item = editText;
        this.searchJob = mutableRef;
        this.layout = layout;
        this.owner = owner;
        this.textView = currentArea;
        this.view = view;
        this.titleView = statusView;
        this.context = context;
        this.subtitleView = messageView;
        this.rootView = rootView;
        this.sheet = sheet;
    }


    /**
     * Kind 1 takes the same kinds of object in a different order; each lands in the same field
     * that kind 0 uses.
     */
    public SearchClickListener(WeatherApi.Place place, Ref.ObjectRef mutableRef, Context context, TextView currentArea, LinearLayout layout, SettingsFragment owner, View view, View rootView, TextView statusView, TextView messageView, BottomSheetDialog sheet) {
        this.kind = 1;
        this.item = place;
        this.searchJob = mutableRef;
        this.context = context;
        this.textView = currentArea;
        this.layout = layout;
        this.owner = owner;
        this.view = view;
        this.rootView = rootView;
        this.titleView = statusView;
        this.subtitleView = messageView;
        this.sheet = sheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Ref.ObjectRef searchJob = this.searchJob;
                Intrinsics.checkNotNullParameter(searchJob, "$searchJob");
                SettingsFragment settingsFragment = this.owner;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$ctx");
                View rootView = this.rootView;
                Intrinsics.checkNotNullParameter(rootView, "$rootView");
                BottomSheetDialog bottomSheetDialog = this.sheet;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$sheet");
                SettingsFragment.runLocationSearch((EditText) this.item, searchJob, this.layout, settingsFragment, this.textView, this.view, this.titleView, context, this.subtitleView, rootView, bottomSheetDialog);
                return;
            default:
                WeatherApi.Place place = (WeatherApi.Place) this.item;
                Ref.ObjectRef mutableRef = this.searchJob;
                Context context2 = this.context;
                TextView textView = this.textView;
                ViewGroup viewGroup = this.layout;
                SettingsFragment settingsFragment2 = this.owner;
                View view2 = this.rootView;
                TextView textView2 = this.titleView;
                TextView textView3 = this.subtitleView;
                BottomSheetDialog bottomSheetDialog2 = this.sheet;
                // Any search still running is cancelled before the place is saved; a null element
                // means none is running.
                Job job = (Job) mutableRef.element;
                if (job != null) {
                    job.cancel(null);
                }
                WeatherUtils weatherCache = WeatherUtils.INSTANCE;
                double lat = place.getLatitude();
                double lon = place.getLongitude();
                String label = place.getLabel();
                String displayName = place.getDisplayName();
                // The revision is read, incremented and written under the WeatherUtils lock. This
                // excludes only code that also locks that object.
                synchronized (weatherCache) {
                    Intrinsics.checkNotNullParameter(label, "label");
                    Intrinsics.checkNotNullParameter(displayName, "shortName");
                    SharedPreferences prefs = WeatherUtils.prefs(context2);
                    // isLocationChanged decides from prefs, the new coordinates and the "manual"
                    // source whether cached weather is cleared; when it returns false, the cache
                    // stays.
                    boolean isLocationChanged = WeatherUtils.isLocationChanged(prefs, lat, lon, "manual");
                    SharedPreferences.Editor edit = prefs.edit();
                    if (isLocationChanged) {
                        Intrinsics.checkNotNull(edit);
                        WeatherUtils.clearWeatherCache(edit);
                    }
                    // Coordinates are stored as floats, so the doubles keep only about seven
                    // significant digits, e.g. 51.507351 becomes roughly 51.50735.
                    edit.putFloat("latitude", (float) lat);
                    edit.putFloat("longitude", (float) lon);
                    // The revision is read through a fresh prefs lookup and stored plus one, so
                    // the first save, starting from 0, writes 1.
                    edit.putLong("manual_location_revision", WeatherUtils.prefs(context2).getLong("manual_location_revision", 0L) + 1);
                    edit.putString("location_source", "manual");
                    edit.putString("configured_location", label);
                    edit.putString("last_location", displayName);
                    // Removing these keys ensures no origin or checked-at values from the earlier
                    // location remain.
                    edit.remove("last_location_origin");
                    edit.remove("last_location_checked_at");
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // reads that follow see the new values.
                    edit.apply();
                }
                textView.setText(SettingsFragment.locationSummary(context2, settingsFragment2));
                viewGroup.removeAllViews();
                String string = settingsFragment2.getFormattedString(R.string.loc_saved_refreshing, place.getLabel());
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                SettingsFragment.showSearchMessage(textView2, context2, this.view, textView3, string, false);
                this.view.setVisibility(View.VISIBLE);
                Object companion = WeatherUpdateWorker.Companion;
                // Refreshes are queued only after the save: a periodic weather update, an
                // immediate update with flags 4, and a one-time widget refresh.
                WeatherWidgetRefresher.schedulePeriodicUpdate(context2);
                WeatherWidgetRefresher.enqueueImmediateUpdateFromFlags(context2, 4);
                ExecutorService executor = WidgetRefresher2.executor;
                WidgetRefresher2.scheduleRefreshOnce(context2);
                settingsFragment2.refreshPermissionStatus(view2);
                // SheetRunnable for the sheet is posted on rootView to run 1200 ms later, while
                // the saved message stays on screen.
                view2.postDelayed(new SheetRunnable(bottomSheetDialog2, 0), 1200);
                return;
        }
    }
}
