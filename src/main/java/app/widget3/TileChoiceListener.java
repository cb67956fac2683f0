/*
 * Handles a selection in a tile's choice dialog. It stores the chosen package for that tile and
 * widget, schedules a widget refresh, and closes the dialog.
 */
package app.widget3;

import android.content.Context;
import android.content.DialogInterface;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class TileChoiceListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final int widgetId;
    public final TileType tileOwner;
    public final List options;

    public TileChoiceListener(Context context, int i, TileType tileType, List list) {
        this.context = context;
        this.widgetId = i;
        this.tileOwner = tileType;
        this.options = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.context;
        TileType tileType = this.tileOwner;
        List list = this.options;
        List list2 = TileIntents.weatherPackages;
        // Entry 0 is the "none" choice; the rest map onto the options list.
        String packageName = i == 0 ? "" : (String) ((kotlin.Pair) list.get(i - 1)).getFirst();
        // Throws if the chosen option's first component is null, which happens before anything is
        // written.
        kotlin.jvm.internal.Intrinsics.checkNotNull(packageName);
        // The key is "tile_" plus the tile's key, an underscore, and the widget id. A tile key k
        // on widget 12 is stored under "tile_k_12".
        context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit().putString("tile_" + tileType.key + "_" + this.widgetId, packageName).apply();
        ExecutorService executor = WidgetRefresher2.executor;
        WidgetRefresher2.scheduleRefreshOnce(context);
        // The dialog closes only after the choice has been saved and the refresh has been
        // scheduled.
        dialogInterface.dismiss();
    }
}
