/*
 * Feeds a list of AppItem rows to an Android list widget for WidgetConfigActivity. Each row is
 * inflated once and then recycled, and it shows the app label, the app icon and a check mark when
 * the item's package equals the activity's fontName field. Icons come from the package manager,
 * with the launcher icon as the fallback.
 */
package app.widget.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.WidgetConfigActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppListAdapter2 extends BaseAdapter {
    public final WidgetConfigActivity activity;
    /**
     * Held by reference, so a caller that changes it must call notifyDataSetChanged for the list
     * to redraw.
     */
    public final List apps;

    public AppListAdapter2(WidgetConfigActivity widgetConfigActivity, List list) {
        this.activity = widgetConfigActivity;
        this.apps = list;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.apps.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return (AppItem) this.apps.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // Ids are plain positions, so they do not stay with an item when items are inserted or
        // removed.
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        WidgetConfigActivity widgetConfigActivity = this.activity;
        // Inflates only when no recycled row is passed in; a recycled row keeps its old contents
        // until they are overwritten below.
        if (view == null) {
            view = widgetConfigActivity.getLayoutInflater().inflate(R.layout.item_config_app, viewGroup, false);
        }
        AppItem appItem = (AppItem) this.apps.get(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.cfg_app_icon);
        TextView textView = (TextView) view.findViewById(R.id.cfg_app_name);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.cfg_app_check);
        String str = appItem.label;
        String str2 = appItem.pkg;
        textView.setText(str);
        try {
            // An empty package means the item has no app behind it, so the launcher icon is used
            // directly.
            imageView.setImageDrawable(str2.length() == 0 ? widgetConfigActivity.getDrawable(R.mipmap.ic_launcher) : widgetConfigActivity.getPackageManager().getApplicationIcon(str2));
        } catch (Exception e) {
            imageView.setImageDrawable(widgetConfigActivity.getDrawable(R.mipmap.ic_launcher));
        }
        // Visibility is set both ways on every bind, so a recycled row never keeps a stale check
        // mark.
        imageView2.setVisibility(Intrinsics.areEqual(str2, widgetConfigActivity.fontName) ? View.VISIBLE : View.GONE);
        return view;
    }
}
