package app.widget.ui;

import app.widget3.ThemePack;
import app.widget3.TileConfig;
import app.widget3.WidgetRefresher2;
import app.widget3.WidgetTheme;
import util.WidgetUpdater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvinix.one4widgets.BatchAppearanceActivity;
import com.cyvinix.one4widgets.FolderAppsConfigActivity;
import com.cyvinix.one4widgets.HabitEditorActivity;
import com.cyvinix.one4widgets.NoteEditorActivity;
import com.cyvinix.one4widgets.PaywallActivity;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.TodoEditorActivity;
import com.cyvinix.one4widgets.widgets.HabitBoardWidget;
import com.cyvinix.one4widgets.widgets.HabitGridWidget;
import com.cyvinix.one4widgets.widgets.HabitRingWidget;
import com.cyvinix.one4widgets.widgets.HabitTrackerWidget;
import com.cyvinix.one4widgets.widgets.TodoCardWidget;
import com.cyvinix.one4widgets.widgets.TodoMiniWidget;
import com.cyvinix.one4widgets.widgets.TodoWidget;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ActionClickListener2 implements View.OnClickListener
{
    /**
     * Selects the branch in onClick; the other three fields must hold the types that branch casts
     * to, or the click throws ClassCastException.
     */
    public final int kind;
    public final Object payload;
    public final Object target;
    public final Object context;

    /**
     * General constructor: kind is stored as given, and the caller must place payload, target and
     * context to match that kind's casts, e.g. kind 5 expects the EditText in context.
     */
    public ActionClickListener2(int i, Object payload, Object target, Object context) {
        this.kind = i;
        this.payload = payload;
        this.target = target;
        this.context = context;
    }

    /**
     * Kind 1 keeps the color holder in payload and the label view in target.
     */
    public ActionClickListener2(BatchAppearanceActivity batchAppearanceActivity, Ref.IntRef color, TextView textView) {
        this.kind = 1;
        this.context = batchAppearanceActivity;
        this.payload = color;
        this.target = textView;
    }

    /**
     * Kind 2 keeps the selected ids in payload and the color holder in target, the reverse of kind
     * 1.
     */
    public ActionClickListener2(LinkedHashSet linkedHashSet, BatchAppearanceActivity batchAppearanceActivity, Ref.IntRef color) {
        this.kind = 2;
        this.payload = linkedHashSet;
        this.context = batchAppearanceActivity;
        this.target = color;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                BatchAppearanceActivity batchAppearanceActivity = (BatchAppearanceActivity)this.context;
                TextView title = (TextView)this.target;
                ArrayList<CheckBox> arrayList = (ArrayList<CheckBox>)this.payload;
                // true only when there are boxes and every one of them is checked
                boolean allChecked = false;
                if (!arrayList.isEmpty()) {
                    allChecked = true;
                    for (CheckBox checkBox : arrayList) {
                        if (!checkBox.isChecked()) {
                            allChecked = false;
                            break;
                        }
                    }
                }
                // Every box gets the same new state: if all were checked they are all cleared,
                // otherwise all become checked, e.g. three boxes with two checked leave allChecked
                // false and end with all three checked.
                for (CheckBox checkBox : arrayList) {
                    checkBox.setChecked(!allChecked);
                }
                // The label names the next action: after clearing it offers select all, after
                // checking it offers clear; an empty list counts as not all checked, so nothing
                // toggles and the clear text is shown.
                int label;
                if (allChecked) {
                    label = R.string.batch_select_all;
                }
                else {
                    label = R.string.batch_clear_selection;
                }
                title.setText(batchAppearanceActivity.getString(label));
                return;
            }
            case 1: {
                final BatchAppearanceActivity batchAppearanceActivity = (BatchAppearanceActivity)this.context;
                final Ref.IntRef color = (Ref.IntRef)this.payload;
                final TextView title = (TextView)this.target;
                final String string = batchAppearanceActivity.getString(R.string.cfg_card_color);
                // The picker starts from color.element; the third argument is one of two fixed
                // values chosen by the dark-theme check, and the callback receives the same color
                // holder and title view.
                TileConfig.showColorPicker(batchAppearanceActivity, string, WidgetTheme.isDarkTheme(batchAppearanceActivity) ? -15395560 : -1, color.element, false, new B.PickedValueCallbacks(10, color, title, batchAppearanceActivity));
                return;
            }
            case 2: {
                final BatchAppearanceActivity batchAppearanceActivity = (BatchAppearanceActivity)this.context;
                final LinkedHashSet linkedHashSet = (LinkedHashSet)this.payload;
                final Ref.IntRef color = (Ref.IntRef)this.target;
                // With nothing selected only a toast appears and the screen stays open.
                if (linkedHashSet.isEmpty()) {
                    Toast.makeText(batchAppearanceActivity, R.string.batch_select_one, Toast.LENGTH_SHORT).show();
                }
                else {
                    final Iterator iterator = linkedHashSet.iterator();
                    while (iterator.hasNext()) {
                        // Each id gets its own key, e.g. ids 12 and 40 give bgc_12 and bgc_40,
                        // both set to color.element as it is at click time; each write opens and
                        // applies its own editor.
                        final int intValue = ((Number)iterator.next()).intValue();
                        final int colorValue = color.element;
                        final String string = "widget_config";
                        batchAppearanceActivity.getSharedPreferences(string, Context.MODE_PRIVATE).edit().putInt("bgc_" + intValue, colorValue).apply();
                    }
                    // Widgets are refreshed only after every id is written, then the screen
                    // closes.
                    WidgetRefresher2.refreshAll(batchAppearanceActivity);
                    Toast.makeText(batchAppearanceActivity, R.string.batch_applied, Toast.LENGTH_SHORT).show();
                    batchAppearanceActivity.finish();
                }
                return;
            }
            case 3: {
                final AppViewHolder holder = (AppViewHolder)this.payload;
                final AppListAdapter appListAdapter = (AppListAdapter)this.target;
                final FolderAppsConfigActivity folderAppsConfigActivity = (FolderAppsConfigActivity)this.context;
                final int bindingAdapterPosition = holder.getBindingAdapterPosition();
                // -1 means the holder is no longer bound to a position, so the tap is ignored.
                if (bindingAdapterPosition != -1) {
                    final AppEntry appEntry = (AppEntry)appListAdapter.apps.get(bindingAdapterPosition);
                    final AbstractCollection set = folderAppsConfigActivity.selectedApps;
                    // Tapping a selected app removes it; an unselected one is added only while
                    // fewer than four are selected.
                    if (set.contains(appEntry.packageName)) {
                        set.remove(appEntry.packageName);
                    }
                    else {
                        // With four already selected, adding a fifth shows a toast and returns
                        // before the row is redrawn or the count updated.
                        if (set.size() >= 4) {
                            Toast.makeText(folderAppsConfigActivity, R.string.folder_config_limit, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        set.add(appEntry.packageName);
                    }
                    // Only the tapped row is redrawn, then the activity recomputes its selected
                    // count.
                    appListAdapter.notifyItemChanged(bindingAdapterPosition);
                    folderAppsConfigActivity.updateSelectedCount();
                }
                return;
            }
            case 4: {
                final SharedPreferences sharedPreferences = (SharedPreferences)this.payload;
                final List list = (List)this.target;
                final Activity activity = (Activity)this.context;
                // One editor collects all names and is applied once after the loop.
                final SharedPreferences.Editor edit = sharedPreferences.edit();
                int index = 0;
                for (Object next : list) {
                    // Index rises before use, so the first field is stored as habit_1_name and the
                    // third as habit_3_name, each trimmed.
                    index++;
                    final EditText text = (EditText)next;
                    final String s = "habit_" + index + "_name";
                    edit.putString(s, StringsKt.trim((CharSequence)text.getText().toString()).toString());
                }
                edit.apply();
                // The four habit widget classes are refreshed after apply, then the editor closes.
                WidgetUpdater.refresh(activity, HabitTrackerWidget.class, HabitGridWidget.class, HabitRingWidget.class, HabitBoardWidget.class);
                activity.finish();
                return;
            }
            case 6: {
                final SharedPreferences sharedPreferences = (SharedPreferences)this.payload;
                final List list = (List)this.target;
                final Activity activity = (Activity)this.context;
                final SharedPreferences.Editor edit = sharedPreferences.edit();
                int index = 0;
                for (Object next : list) {
                    index++;
                    final EditText editText = (EditText)next;
                    String previous = "";
                    // The old text comes from the preferences, not the editor, so it is the value
                    // from before this click; a missing key yields the empty default.
                    final String stored = sharedPreferences.getString("todo_" + index + "_text", "");
                    if (stored != null) {
                        previous = stored;
                    }
                    final String text = StringsKt.trim((CharSequence)editText.getText().toString()).toString();
                    // For example, stored "Buy milk" and a field holding " Buy milk " trim to the
                    // same text, so the done flag is left alone; "Buy bread" would reset it to
                    // false.
                    edit.putString("todo_" + index + "_text", text);
                    // an edited entry is no longer marked done
                    if (!Intrinsics.areEqual(text, previous)) {
                        edit.putBoolean("todo_" + index + "_done", false);
                    }
                }
                edit.apply();
                WidgetUpdater.refresh(activity, TodoWidget.class, TodoMiniWidget.class, TodoCardWidget.class);
                activity.finish();
                return;
            }
            case 5: {
                final EditText editText = (EditText)this.context;
                final SharedPreferences sharedPreferences = (SharedPreferences)this.payload;
                final NoteEditorActivity noteEditorActivity = (NoteEditorActivity)this.target;
                // Kind 5 keeps the EditText in context; the trimmed text is saved under note_ plus
                // the activity's widget id.
                sharedPreferences.edit().putString("note_" + noteEditorActivity.widgetId, StringsKt.trim((CharSequence)editText.getText().toString()).toString()).apply();
                noteEditorActivity.updateWidgetAndFinish();
                return;
            }
            default: {
                final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog)this.payload;
                final Activity studioEditorActivity = (Activity)this.target;
                final String reason = (String)this.context;
                // Any kind not handled above lands here: the sheet is dismissed first, then the
                // paywall starts with the reason string as the studio_reason extra.
                bottomSheet.dismiss();
                studioEditorActivity.startActivity(new Intent(studioEditorActivity, PaywallActivity.class).putExtra("studio_reason", reason));
                return;
            }
        }
    }
}
