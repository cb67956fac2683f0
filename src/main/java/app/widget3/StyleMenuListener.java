/*
 * Applies one choice of the element selection menu to selection state it shares with its caller,
 * then redraws the element list. Choice 3 turns selection mode off; any other choice turns it on
 * and then clears the selected keys (2) or adds keys of the elements now shown, all of them (0) or
 * only text elements (other values). The boolean and list holders are Ref objects, so changes made
 * here reach the code that holds the same references.
 */
package app.widget3;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.Pair;
import kotlin.jvm.internal.Ref;

/**
 * The element selection menu of SelectElementsClickListener: select the shown elements, the shown
 * text elements, none, or leave the selection mode; the list is then redrawn.
 */
public final class StyleMenuListener implements DialogInterface.OnClickListener {
    public final float textSize;
    public final Activity activity;
    public final Button button;
    public final EditText input;
    public final ListView list;
    public final ArrayList items;
    public final LinkedHashMap results;
    public final LinkedHashSet selectedIds;
    public final Ref.BooleanRef selecting;
    public final Ref.ObjectRef visibleEntries;

    public StyleMenuListener(float textSize, Activity activity, Button button, EditText input, ListView list, ArrayList items, LinkedHashMap results, LinkedHashSet selectedIds, Ref.BooleanRef selecting, Ref.ObjectRef visibleEntries) {
        this.textSize = textSize;
        this.activity = activity;
        this.button = button;
        this.input = input;
        this.list = list;
        this.items = items;
        this.results = results;
        this.selectedIds = selectedIds;
        this.selecting = selecting;
        this.visibleEntries = visibleEntries;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 3) {
            this.selecting.element = false;
        } else {
            this.selecting.element = true;
            if (which == 2) {
                this.selectedIds.clear();
            } else {
                // Read at click time, so only the entries currently shown are added; a key already
                // selected stays once, in its first position.
                for (Object entry : (Iterable) this.visibleEntries.element) {
                    ElementInfo element = (ElementInfo) ((Pair) entry).getFirst();
                    // For example, with three shown elements of which one is text, choice 1 adds
                    // one key.
                    if (which == 0 || element.text) {
                        this.selectedIds.add(element.key);
                    }
                }
            }
        }
        // Runs after every branch, including leaving selection mode, which keeps the selected
        // keys.
        WidgetPrefs.refreshElementList(this.input, this.visibleEntries, this.items, this.list, this.selecting, this.button, this.selectedIds, this.activity, this.results, this.textSize);
    }
}
