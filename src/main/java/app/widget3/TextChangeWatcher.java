/*
 * Search-field watcher that rebuilds the element list on every edit. onTextChanged hands the
 * field, shared entries, list view, selected set, counts map, scale and Ref holders to
 * WidgetPrefs.refreshElementList. The before and after callbacks are empty, so each change
 * triggers exactly one refresh.
 */
package app.widget3;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class TextChangeWatcher implements TextWatcher {

   public final EditText input;
   public final kotlin.jvm.internal.Ref.ObjectRef owner;
   public final ArrayList entries;
   public final ListView listView;
   public final kotlin.jvm.internal.Ref.BooleanRef holder;
   public final Button button;
   public final LinkedHashSet selected;
   public final Activity activity;
   public final LinkedHashMap counts;
   public final float scale;


   /**
    * The constructor takes scale first and owner last, an order that differs from the field order.
    */
   public TextChangeWatcher(float scale, Activity activity, Button button, EditText input, ListView listView, ArrayList entries, LinkedHashMap counts, LinkedHashSet selected, kotlin.jvm.internal.Ref.BooleanRef holder, kotlin.jvm.internal.Ref.ObjectRef owner) {
      this.input = input;
      this.owner = owner;
      this.entries = entries;
      this.listView = listView;
      this.holder = holder;
      this.button = button;
      this.selected = selected;
      this.activity = activity;
      this.counts = counts;
      this.scale = scale;
   }

   @Override
   public void afterTextChanged(Editable editable) {}

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

   /**
    * Android calls this for each edit, including setText calls made by code on the same field, so
    * writing to input also triggers a refresh.
    */
   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
      EditText input = this.input;
      kotlin.jvm.internal.Ref.ObjectRef owner = this.owner;
      ArrayList entries = this.entries;
      ListView listView = this.listView;
      kotlin.jvm.internal.Ref.BooleanRef holder = this.holder;
      Button button = this.button;
      LinkedHashSet selected = this.selected;
      Activity activity = this.activity;
      LinkedHashMap counts = this.counts;
      WidgetPrefs.refreshElementList(input, owner, entries, listView, holder, button, selected, activity, counts, this.scale);
   }
}
