/*
 * Dialog item handler that stores the chosen app for a tile in widget_config, under tile_global_
 * plus the tile key. It then schedules one widget refresh and redraws the tile rows.
 */
package app.widget;

import app.widget3.TileType;
import app.widget3.WidgetRefresher2;

import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

public final class TileAppSelectListener implements DialogInterface.OnClickListener {
    public final List apps;
    public final Context context;
    public final TileType tile;
    public final LayoutRefreshLambda refresh;

    public TileAppSelectListener(List list, Context context, TileType tileType, LayoutRefreshLambda layoutRefreshLambda) {
        this.apps = list;
        this.context = context;
        this.tile = tileType;
        this.refresh = layoutRefreshLambda;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        List apps = this.apps;
        Context ctx = this.context;
        TileType tile = this.tile;
        LayoutRefreshLambda layoutRefreshLambda = this.refresh;
        String str;
        // Index 0 is the default entry and clears the stored package
        if (which == 0) {
            str = "";
        } else {
            // Items after the first are offset by one into the sorted app list, so tapping index 3
            // stores the package of apps[2].
            str = (String) ((kotlin.Pair) apps.get(which - 1)).getFirst();
        }
        // The default choice writes an empty string, so the key is kept with an empty value
        // instead of being removed.
        ctx.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit().putString("tile_global_".concat(tile.key), str).apply();
        WidgetRefresher2.scheduleRefreshOnce(ctx);
        layoutRefreshLambda.invoke();
    }
}
