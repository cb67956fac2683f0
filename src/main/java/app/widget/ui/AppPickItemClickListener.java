/*
 * Stores the package name of the tapped list entry in the activity's fontName field, redraws the
 * whole list so the new choice shows, and saves the settings.
 */
package app.widget.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.cyvinix.one4widgets.WidgetConfigActivity;

import java.util.List;

public final class AppPickItemClickListener implements AdapterView.OnItemClickListener {
   public final WidgetConfigActivity activity;
   public final List apps;
   public final AppListAdapter2 adapter;

   public AppPickItemClickListener(WidgetConfigActivity activity, List apps, AppListAdapter2 adapter) {
      this.activity = activity;
      this.apps = apps;
      this.adapter = adapter;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      WidgetConfigActivity activity = this.activity;
      List apps = this.apps;
      BaseAdapter adapter = this.adapter;
      // position indexes apps directly, so apps has to be in the same order as the adapter's rows.
      activity.fontName = ((AppItem)apps.get(position)).pkg;
      adapter.notifyDataSetChanged();
      activity.saveSettings();
   }
}
