/*
 * Click handler that opens the options editor for the elements selected at the moment of the
 * click. On each click it keeps the items whose ElementInfo key is in selectedIds, in their
 * original order. It builds a title that carries the selection count, then hands these, together
 * with all the stored views, maps and Ref holders, to WidgetPrefs.showElementOptions.
 */
package app.widget3;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import app.widget.ui.WidgetConfigCallback;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EditCountClickListener implements View.OnClickListener {
    public final float textSize;
    public final WidgetConfigCallback onResult;
    public final Activity activity;
    public final Button button;
    public final EditText input;
    public final ListView list;
    public final ArrayList rows;
    public final LinkedHashMap results;
    public final LinkedHashSet selectedIds;
    public final List items;
    public final kotlin.jvm.internal.Ref.BooleanRef onApply;
    public final kotlin.jvm.internal.Ref.ObjectRef onDone;

    /**
     * Only references are stored, so selectedIds, results, rows and the Ref holders are read as
     * they stand at click time, not as they were when the listener was built.
     */
    public EditCountClickListener(float textSize, WidgetConfigCallback widgetConfigCallback, Activity activity, Button button, EditText editText, ListView listView, ArrayList arrayList, LinkedHashMap linkedHashMap, LinkedHashSet linkedHashSet, List list, kotlin.jvm.internal.Ref.BooleanRef onApply, kotlin.jvm.internal.Ref.ObjectRef onDone) {
        this.items = list;
        this.activity = activity;
        this.selectedIds = linkedHashSet;
        this.results = linkedHashMap;
        this.onResult = widgetConfigCallback;
        this.input = editText;
        this.onDone = onDone;
        this.rows = arrayList;
        this.list = listView;
        this.onApply = onApply;
        this.button = button;
        this.textSize = textSize;
    }

    @Override
    public final void onClick(View view) {
        Iterable iterable = items;
        Activity activity = this.activity;
        LinkedHashSet selectedIds = this.selectedIds;
        LinkedHashMap linkedHashMap = results;
        WidgetConfigCallback onResult = this.onResult;
        EditText editText = input;
        kotlin.jvm.internal.Ref.ObjectRef onDone = this.onDone;
        ArrayList arrayList = rows;
        ListView listView = list;
        kotlin.jvm.internal.Ref.BooleanRef onApply = this.onApply;
        Button button = this.button;

        // Filtering walks items rather than selectedIds, so the result follows the order of items
        // and drops any selected key that matches no item; e.g. items A,B,C with selectedIds {C,A}
        // gives [A,C].
        ArrayList filteredItems = new ArrayList();
        for (Object element : iterable) {
            // Every element of items must be an ElementInfo, or the cast throws.
            if (selectedIds.contains(((ElementInfo) element).key)) {
                filteredItems.add(element);
            }
        }
        // The count is selectedIds.size(), which can differ from filteredItems.size() when some
        // selected keys match no item.
        String string = activity.getString(R.string.cfg_elements_edit_count, Integer.valueOf(selectedIds.size()));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        WidgetPrefs.showElementOptions(
                linkedHashMap,
                activity,
                onResult,
                editText,
                onDone,
                arrayList,
                listView,
                onApply,
                button,
                selectedIds,
                textSize,
                filteredItems,
                string);
    }
}
