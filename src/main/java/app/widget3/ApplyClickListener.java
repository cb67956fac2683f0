/*
 * Dialog click handler that turns a tapped option into a style selection for the widget element
 * list. The constructor captures the editing state it shares with the other listeners: the toggle
 * map, family list, settings callback, search field, entries, list view, selected set and two
 * Kotlin Ref holders. onClick wraps the options array and the tapped position in a
 * SelectedOptionLambda and passes everything to WidgetPrefs.applyElementStyles. Only after that
 * does it dismiss the dialog.
 */
package app.widget3;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import app.dispatch.SelectedOptionLambda;
import app.widget.ui.WidgetConfigCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class ApplyClickListener implements DialogInterface.OnClickListener {

   public final int[] options;
   public final LinkedHashMap toggles;
   public final List families;
   public final WidgetConfigCallback settings;
   public final EditText input;
   /**
    * owner and holder are Kotlin Ref wrappers, so any write through them is seen by every listener
    * that shares the same Ref instance.
    */
   public final kotlin.jvm.internal.Ref.ObjectRef owner;
   public final ArrayList entries;
   public final ListView listView;
   public final kotlin.jvm.internal.Ref.BooleanRef holder;
   public final Button button;
   public final LinkedHashSet selected;
   public final Activity activity;
   public final float scale;


   public ApplyClickListener(int[] options, LinkedHashMap toggles, List families, WidgetConfigCallback settings, EditText input, kotlin.jvm.internal.Ref.ObjectRef owner, ArrayList entries, ListView listView, kotlin.jvm.internal.Ref.BooleanRef holder, Button button, LinkedHashSet selected, Activity activity, float scale) {
      this.options = options;
      this.toggles = toggles;
      this.families = families;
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
   public final void onClick(DialogInterface dialog, int which) {
      int[] options = this.options;
      LinkedHashMap toggles = this.toggles;
      List families = this.families;
      WidgetConfigCallback settings = this.settings;
      EditText input = this.input;
      kotlin.jvm.internal.Ref.ObjectRef owner = this.owner;
      ArrayList entries = this.entries;
      ListView listView = this.listView;
      kotlin.jvm.internal.Ref.BooleanRef holder = this.holder;
      Button button = this.button;
      LinkedHashSet selected = this.selected;
      Activity activity = this.activity;
      float scale = this.scale;
      // Pairs the tapped position with the options array; what applyElementStyles receives as the
      // choice is this lambda, not the raw index.
      SelectedOptionLambda selection = new SelectedOptionLambda(options, which, 2);
      WidgetPrefs.applyElementStyles(toggles, families, settings, input, owner, entries, listView, holder, button, selected, activity, scale, selection);
      // Dismissal comes after the styles are applied, so the dialog stays open if
      // applyElementStyles throws.
      dialog.dismiss();
   }
}
