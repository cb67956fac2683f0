/*
 * Click handler that opens a titled Material list dialog of four selection choices and forwards
 * the chosen item to a StyleMenuListener. That listener receives the same text size, activity,
 * views, collections and Ref holders this one was built with, so each choice acts on state shared
 * with whoever created this listener.
 */
package app.widget3;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.cyvinix.one4widgets.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class SelectElementsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final kotlin.jvm.internal.Ref.BooleanRef onSelected;
    public final LinkedHashSet selectedIds;
    public final kotlin.jvm.internal.Ref.ObjectRef onChanged;
    public final EditText input;
    public final ArrayList items;
    public final ListView list;
    public final Button button;
    public final LinkedHashMap results;
    public final float textSize;

    public SelectElementsClickListener(float textSize, Activity activity, Button button, EditText editText, ListView listView, ArrayList arrayList, LinkedHashMap linkedHashMap, LinkedHashSet linkedHashSet, kotlin.jvm.internal.Ref.BooleanRef onSelected, kotlin.jvm.internal.Ref.ObjectRef onChanged) {
        this.activity = activity;
        this.onSelected = onSelected;
        this.selectedIds = linkedHashSet;
        this.onChanged = onChanged;
        this.input = editText;
        this.items = arrayList;
        this.list = listView;
        this.button = button;
        this.results = linkedHashMap;
        this.textSize = textSize;
    }

    @Override
    public final void onClick(View view) {
        Activity activityRef = activity;
        // The dialog reports a click by position, so this array order fixes the index
        // StyleMenuListener sees: index 0 is cfg_elements_select_shown through index 3,
        // cfg_elements_select_done.
        int[] labelIds = {R.string.cfg_elements_select_shown, R.string.cfg_elements_select_text, R.string.cfg_elements_select_none, R.string.cfg_elements_select_done};
        ArrayList arrayList = new ArrayList(4);
        // The loop bound 4 must match the length of labelIds.
        for (int i = 0; i < 4; i++) {
            arrayList.add(activityRef.getString(labelIds[i]));
        }
        String[] typedStyles = (String[]) arrayList.toArray(new String[0]);

        int titleId = R.string.cfg_elements_select;

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle(titleId);
        // A new StyleMenuListener is built on every click from the current references.
        builder.setItems((CharSequence[]) typedStyles, new StyleMenuListener(textSize, activity, button, input, list, items, results, selectedIds, onSelected, onChanged));
        builder.show();
    }
}
