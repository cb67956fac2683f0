/*
 * Handles clicks on a list of style elements. Each row of the list held in adapterHolder is a pair
 * of an ElementInfo and a string. A click either toggles that element's key in the selected set or
 * opens the options for that single element. Every field is state captured from the screen and
 * passed on to WidgetPrefs, which rebuilds the list or shows the options. The Ref holders let the
 * listener see list and mode changes made after it was created.
 */
package app.widget3;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import app.widget.ui.WidgetConfigCallback;

public final class ItemClickHandler implements android.widget.AdapterView.OnItemClickListener {
    public final kotlin.jvm.internal.Ref.ObjectRef adapterHolder;
    /**
     * While this is true, clicks toggle selection; while it is false, a click opens the options
     * for that row.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef state;
    public final LinkedHashSet selected;
    public final EditText searchField;
    public final ArrayList items;
    public final ListView listView;
    public final Button button;
    public final Activity activity;
    public final LinkedHashMap filters;
    public final float sensitivity;
    public final WidgetConfigCallback tracker;

    public ItemClickHandler(kotlin.jvm.internal.Ref.ObjectRef adapterHolder, kotlin.jvm.internal.Ref.BooleanRef state, LinkedHashSet linkedHashSet, EditText editText, ArrayList arrayList, ListView listView, Button button, Activity activity, LinkedHashMap linkedHashMap, float sensitivity, WidgetConfigCallback widgetConfigCallback) {
        this.adapterHolder = adapterHolder;
        this.state = state;
        this.selected = linkedHashSet;
        this.searchField = editText;
        this.items = arrayList;
        this.listView = listView;
        this.button = button;
        this.activity = activity;
        this.filters = linkedHashMap;
        this.sensitivity = sensitivity;
        this.tracker = widgetConfigCallback;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        kotlin.jvm.internal.Ref.ObjectRef adapterHolder = this.adapterHolder;
        kotlin.jvm.internal.Ref.BooleanRef state = this.state;
        LinkedHashSet linkedHashSet = this.selected;
        EditText editText = this.searchField;
        ArrayList arrayList = this.items;
        ListView listView = this.listView;
        Button button = this.button;
        Activity activity = this.activity;
        LinkedHashMap linkedHashMap = this.filters;
        float sensitivity = this.sensitivity;
        WidgetConfigCallback widgetConfigCallback = this.tracker;
        // position indexes the list now held in adapterHolder, so that list must match the rows
        // the ListView shows. If the list is stale, the click reads the wrong row or throws
        // IndexOutOfBoundsException.
        kotlin.Pair pair = (kotlin.Pair) ((List) adapterHolder.element).get(position);
        ElementInfo elementInfo = (ElementInfo) pair.getFirst();
        String str = (String) pair.getSecond();
        // In multi-select mode a click toggles the element's selection
        if (state.element) {
            // add returns false when the key was already present, so a second click removes it.
            // Selection is by key, so elements that share a key toggle together.
            if (!linkedHashSet.add(elementInfo.key)) {
                linkedHashSet.remove(elementInfo.key);
            }
            // Rebuilds the list with the updated selection set.
            WidgetPrefs.refreshElementList(editText, adapterHolder, arrayList, listView, state, button, linkedHashSet, activity, linkedHashMap, sensitivity);
        } else {
            // Passes the options a one-element list holding only the clicked element, together
            // with the row's string.
            WidgetPrefs.showElementOptions(linkedHashMap, activity, widgetConfigCallback, editText, adapterHolder, arrayList, listView, state, button, linkedHashSet, sensitivity, kotlin.collections.CollectionsKt.listOf(elementInfo), str);
        }
    }
}
