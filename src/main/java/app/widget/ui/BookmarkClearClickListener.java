/*
 * Clears one bookmark slot: it empties the slot's label and URL fields, deletes both stored keys,
 * hides the status view and refreshes the bookmark widgets.
 */
package app.widget.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvinix.one4widgets.BookmarkEditorActivity;

import app.widget.render.WidgetRenderer3;

import java.util.List;

public final class BookmarkClearClickListener implements View.OnClickListener {
   /**
    * labels and urls hold EditText fields indexed from 0 in the same slot order.
    */
   public final List labels;
   public final int index;
   public final List urls;
   public final SharedPreferences prefs;
   public final TextView statusView;
   public final BookmarkEditorActivity activity;

   public BookmarkClearClickListener(List labels, int index, List urls, SharedPreferences prefs, TextView statusView, BookmarkEditorActivity activity) {
      this.labels = labels;
      this.index = index;
      this.urls = urls;
      this.prefs = prefs;
      this.statusView = statusView;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int index = this.index;
      ((EditText)this.labels.get(index)).getText().clear();
      ((EditText)this.urls.get(index)).getText().clear();
      SharedPreferences.Editor editor = this.prefs.edit();
      // preference keys are numbered from 1
      int slot = index + 1;
      // For example, index 0 removes bm_name_1 and bm_url_1; both removals go through one editor
      // and a single apply.
      editor.remove("bm_name_" + slot).remove("bm_url_" + slot).apply();
      this.statusView.setVisibility(View.GONE);
      WidgetRenderer3.updateBookmarkWidgets(this.activity);
   }
}
