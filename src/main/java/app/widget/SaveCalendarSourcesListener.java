/*
 * Save-button handler for the calendar source sheet. It writes the current selection to the
 * calendar_sources preferences, schedules a single widget refresh, refreshes the health status
 * view, shows a confirmation toast and closes the sheet.
 */
package app.widget;

import app.widget3.Source;
import app.widget3.WidgetRefresher2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.cyvinix.one4widgets.R;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class SaveCalendarSourcesListener implements View.OnClickListener {
    public final Context context;
    public final LinkedHashSet selected;
    public final List sources;
    public final SettingsFragment fragment;
    public final View rootView;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public SaveCalendarSourcesListener(Context context, LinkedHashSet linkedHashSet, List list, SettingsFragment settingsFragment, View view, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        this.context = context;
        this.selected = linkedHashSet;
        this.sources = list;
        this.fragment = settingsFragment;
        this.rootView = view;
        this.sheet = bottomSheet;
    }

    @Override
    public final void onClick(View it) {
        // Collects the id of every available source so the selection can be compared against the
        // full set.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it2 = this.sources.iterator();
        while (it2.hasNext()) {
            linkedHashSet.add(((Source) it2.next()).id);
        }
        Context context = this.context;
        Iterable iterable = (Iterable) this.selected;
        SharedPreferences.Editor edit = context.getSharedPreferences("calendar_sources", Context.MODE_PRIVATE).edit();
        // Selecting every source is stored as no custom selection
        if (iterable.equals(linkedHashSet)) {
            // Set equality ignores order, so selecting ids 3, 1 and 2 out of sources 1, 2 and 3
            // removes both keys.
            edit.remove("custom_selection").remove("selected_ids");
        } else {
            edit.putBoolean("custom_selection", true);
            LinkedHashSet linkedHashSet2 = new LinkedHashSet();
            Iterator it3 = iterable.iterator();
            while (it3.hasNext()) {
                // Ids are stored as decimal strings because preferences hold only string sets.
                // Selecting ids 1 and 3 of three sources stores custom_selection true and
                // selected_ids {"1", "3"}. An empty selection, when sources exist, still counts as
                // custom and stores an empty set.
                linkedHashSet2.add(String.valueOf(((Number) it3.next()).longValue()));
            }
            edit.putStringSet("selected_ids", linkedHashSet2);
        }
        edit.apply();
        WidgetRefresher2.scheduleRefreshOnce(context);
        this.fragment.refreshHealthStatus(this.rootView);
        Toast.makeText(context, R.string.calendar_sources_saved, Toast.LENGTH_SHORT).show();
        this.sheet.dismiss();
    }
}
