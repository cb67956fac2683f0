/*
 * Keeps a set of selected source ids in step with one check box and refreshes a summary label
 * after each change. The set is changed in place, so any other code holding the same set instance
 * sees the new selection.
 */
package app.widget;

import app.widget3.Source;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.List;

public final class CheckedSourceListener implements CompoundButton.OnCheckedChangeListener {
    public final LinkedHashSet selected;
    public final Source source;
    public final TextView label;
    public final List sources;
    public final SettingsFragment fragment;
    public final Context context;

    public CheckedSourceListener(LinkedHashSet linkedHashSet, Source source, TextView textView, List list, SettingsFragment settingsFragment, Context context) {
        this.selected = linkedHashSet;
        this.source = source;
        this.label = textView;
        this.sources = list;
        this.fragment = settingsFragment;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        LinkedHashSet linkedHashSet = this.selected;
        Source source = this.source;
        // Because the set holds no duplicates, checking an id that is already selected or
        // unchecking one that is absent leaves the set unchanged, but the summary is still
        // recomputed.
        if (z) {
            linkedHashSet.add(source.id);
        } else {
            linkedHashSet.remove(source.id);
        }
        CalendarSourcesSheet.Companion.updateSummary(this.label, linkedHashSet, this.sources, this.fragment, this.context);
    }
}
