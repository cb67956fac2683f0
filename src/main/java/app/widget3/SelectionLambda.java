/*
 * Single-argument callback that takes a selected index and reapplies element styles with it. It
 * captures the same kind of shared editing state as the dialog listener: the counts map, item
 * list, settings callback, search field, entries, list view, selected set and Ref holders. Each
 * invoke wraps the index in a SelectedIndexLambda, passes everything to
 * WidgetPrefs.applyElementStyles and returns Unit.
 */
package app.widget3;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import app.ui.SelectedIndexLambda;
import app.widget.ui.WidgetConfigCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class SelectionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

   public final LinkedHashMap counts;
   public final List items;
   public final WidgetConfigCallback settings;
   public final EditText input;
   public final kotlin.jvm.internal.Ref.ObjectRef owner;
   public final ArrayList entries;
   public final ListView listView;
   public final kotlin.jvm.internal.Ref.BooleanRef holder;
   public final Button button;
   public final LinkedHashSet selected;
   public final Activity activity;
   public final float scale;


   /**
    * The constructor argument order differs from the field order: scale comes first and owner
    * last.
    */
   public SelectionLambda(float scale, WidgetConfigCallback settings, Activity activity, Button button, EditText input, ListView listView, ArrayList entries, LinkedHashMap counts, LinkedHashSet selected, List items, kotlin.jvm.internal.Ref.BooleanRef holder, kotlin.jvm.internal.Ref.ObjectRef owner) {
      super(1);
      this.counts = counts;
      this.items = items;
      this.settings = settings;
      this.input = input;
      this.owner = owner;
      this.entries = entries;
      this.listView = listView;
      this.holder = holder;
      this.button = button;
      this.selected = selected;
      this.activity = activity;
      this.scale = scale;
   }

   @Override
   public final Object invoke(Object value) {
      // The argument must be a Number; any other type throws ClassCastException here.
      int index = ((Number)value).intValue();
      SelectedIndexLambda selection = new SelectedIndexLambda(index, 2);
      WidgetPrefs.applyElementStyles(this.counts, this.items, this.settings, this.input, this.owner, this.entries, this.listView, this.holder, this.button, this.selected, this.activity, this.scale, selection);
      // Function1 must return a value, and Unit is returned because the result carries no data.
      return kotlin.Unit.INSTANCE;
   }
}
