/*
 * Binds the app list to picker rows, one row per entry. Each row's checkbox shows whether the
 * entry's package is in the activity's selectedApps. Clicks go to a listener that gets both the
 * row holder and the activity.
 */
package app.widget.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvinix.one4widgets.FolderAppsConfigActivity;
import com.cyvinix.one4widgets.R;

import java.util.List;

/** Adapter binding installed apps to the picker checklist, checked when already selected. */
public final class AppListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final FolderAppsConfigActivity activity;
    public final List<AppEntry> apps;

    public AppListAdapter(FolderAppsConfigActivity activity, List<AppEntry> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_pick, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNull(inflate);
        return new AppViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        AppViewHolder holder2 = (AppViewHolder) holder;
        // position indexes apps directly, so apps must not change size without the adapter being
        // told.
        AppEntry app = this.apps.get(position);
        holder2.iconView.setImageDrawable(app.icon);
        holder2.nameView.setText(app.label);
        // Selection is keyed by package name, so entries sharing a package show the same checked
        // state.
        boolean contains = this.activity.selectedApps.contains(app.packageName);
        holder2.checkBox.setChecked(contains);
        // A new listener is set on every bind, replacing the one left from the row's previous
        // position, so a click always acts on the entry now shown.
        ActionClickListener2 listener = new ActionClickListener2(3, holder2, this, this.activity);
        holder2.itemView.setOnClickListener(listener);
    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }
}
