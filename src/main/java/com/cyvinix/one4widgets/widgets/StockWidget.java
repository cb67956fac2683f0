package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer;

import stocks.StockSync;

/**
 * Stock ticker widget. The symbol of each widget is kept in the "stock_data"
 * prefs under "symbol_" plus the widget id and removed when the widget is deleted.
 */
public final class StockWidget extends BaseWidgetProvider {
    public static final int revision = 0;
    @Override
    public void onEnabled(Context context) {
        // Sync is scheduled, then one refresh runs at once; super is not called.
        StockSync.schedule(context);
        StockSync.refresh(context);
    }
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetRenderer.INSTANCE.drawStockWidget(context, appWidgetManager, id);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Key is "symbol_" plus the id, so id 42 removes "symbol_42"; ids with no stored
            // symbol are a no-op.
            context.getSharedPreferences("stock_data", Context.MODE_PRIVATE)
                   .edit().remove("symbol_" + appWidgetId).apply();
        }
        // Removal is queued with apply before super runs.
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        // Only STOCK_REFRESH triggers a sync; other actions get just the base handling.
        if ("com.cyvinix.one4widgets.STOCK_REFRESH".equals(intent.getAction())) {
            StockSync.refresh(context);
        }
    }
}
