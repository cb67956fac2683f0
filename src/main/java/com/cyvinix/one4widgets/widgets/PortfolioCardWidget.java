/*
 * Schedules stock syncing through StockSync when the provider is enabled. On deletion it removes
 * each widget's "symbol_<id>" entry from the "stock_data" preferences.
 */
package com.cyvinix.one4widgets.widgets;

import android.content.Context;
import android.content.SharedPreferences;

import app.widget.render.WidgetProviderBase;

import stocks.StockSync;

public final class PortfolioCardWidget extends WidgetProviderBase {
    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        StockSync.schedule(context);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        for (int id : appWidgetIds) {
            SharedPreferences prefs = context.getSharedPreferences("stock_data", android.content.Context.MODE_PRIVATE);
            // Each id gets its own edit and apply, so id 7 clears "symbol_7".
            prefs.edit().remove("symbol_" + id).apply();
        }
    }
}
