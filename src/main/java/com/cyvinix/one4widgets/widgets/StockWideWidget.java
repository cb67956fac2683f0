/*
 * Wide stock widget provider. Enabling schedules StockSync and starts an immediate refresh. An
 * update draws each id through the shared renderer. A stock refresh broadcast starts another
 * refresh after the base intent handling. Deleting removes each widget's symbol entry from the
 * stock_data preferences before the base deletion runs.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer;

import stocks.StockSync;

/** Wide variant of {@link StockWidget}. */
public final class StockWideWidget extends BaseWidgetProvider {
    public static final int revision = 0;
    @Override
    public void onEnabled(Context context) {
        StockSync.schedule(context);
        StockSync.refresh(context);
    }
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetRenderer.INSTANCE.drawStockWideWidget(context, appWidgetManager, id);
        }
    }
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            // Each removal is committed asynchronously with apply, one edit per deleted id.
            context.getSharedPreferences("stock_data", Context.MODE_PRIVATE).edit().remove("symbol_" + id).apply();
        }
        super.onDeleted(context, appWidgetIds);
    }
    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        if ("com.cyvinix.one4widgets.STOCK_REFRESH".equals(intent.getAction())) {
            StockSync.refresh(context);
        }
    }
}
