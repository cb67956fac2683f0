package com.cyvinix.one4widgets.services;

import app.widget.action.PaintFactory;

import app.widget.ui.Util;

import app.widget3.RefreshPolicy;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import app.widget.render.WidgetRenderer;
import app.widget.render.WidgetUpdater;
import app.widget.render.WidgetProviderBase;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.data.StockApi;
import com.cyvinix.one4widgets.data.StockQuote;
import com.cyvinix.one4widgets.studio.StudioWidgetManager;
import com.cyvinix.one4widgets.studio.WidgetDocument;
import com.cyvinix.one4widgets.widgets.PortfolioCardWidget;
import com.cyvinix.one4widgets.widgets.StockMiniWidget;
import com.cyvinix.one4widgets.widgets.StockTickerWidget;
import com.cyvinix.one4widgets.widgets.StockWideWidget;
import com.cyvinix.one4widgets.widgets.StockWidget;

import h3.d_2;

import i3.q_2;

import i8.l_2;
import i8.m_2;
import i8.o_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Fetches quotes for every symbol used by stock widgets or stock-dependent studio documents,
 * caches them in "stock_data", then redraws all stock widgets.
 */
public final class StockUpdateWorker extends CoroutineWorker {

    public static final d_2 defaultSettings;

    public StockUpdateWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final Object a(l8.d_2 continuation) {
        Context appContext = getApplicationContext();

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(appContext);
        Class<StockWidget> cls = StockWidget.class;
        // Ids from all five stock providers end up in allStockWidgetIds3, which decides below
        // whether any widget needs quotes.
        int[] stockWidgetIds = Xp.v(appContext, cls, appWidgetManager, "getAppWidgetIds(...)");
        int[] stockAndWidgetIds2 = appWidgetManager.getAppWidgetIds(new ComponentName(appContext, StockWideWidget.class));
        int[] stockAndWidgetIds = l_2.z0(stockWidgetIds, stockAndWidgetIds2);
        int[] portfolioWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(appContext, PortfolioCardWidget.class));
        int[] allStockWidgetIds = l_2.z0(stockAndWidgetIds, portfolioWidgetIds);
        int[] miniWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(appContext, StockMiniWidget.class));
        int[] allStockWidgetIds2 = l_2.z0(allStockWidgetIds, miniWidgetIds);
        int[] tickerWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(appContext, StockTickerWidget.class));
        int[] allStockWidgetIds3 = l_2.z0(allStockWidgetIds2, tickerWidgetIds);

        List studioDocs = StudioWidgetManager.loadStudioDocuments(appContext);
        List studioDocsFiltered = new ArrayList();
        for (Object studioDocsElement : studioDocs) {
            // Only studio documents that list "stock" as a dependency contribute a symbol.
            if (((WidgetDocument) studioDocsElement).dependencies().contains("stock")) {
                studioDocsFiltered.add(studioDocsElement);
            }
        }

        List studioSymbols = new ArrayList(o_2.q0(studioDocsFiltered, 10));
        for (Iterator iterator = studioDocsFiltered.iterator(); iterator.hasNext(); ) {
            studioSymbols.add(((WidgetDocument) iterator.next()).getStockSymbol());
        }

        // With no widgets and no studio symbols the worker returns before any network fetch.
        if (allStockWidgetIds3.length == 0 && studioSymbols.isEmpty()) {
            q_2.e0(appContext).c0("stock_update");
            return h3.o_2.a();
        }

        List widgetSymbols = new ArrayList(allStockWidgetIds3.length);
        for (int widgetId : allStockWidgetIds3) {
            SharedPreferences stockPrefs = appContext.getSharedPreferences("stock_data", 0);
            // A widget with no stored symbol is fetched as "AAPL".
            String symbol = PaintFactory.prefixedString("symbol_", widgetId, stockPrefs, "AAPL");
            Object symbolValue = symbol != null ? symbol : "AAPL";
            widgetSymbols.add(symbolValue);
        }

        List allSymbols = m_2.E0(m_2.c1(widgetSymbols, studioSymbols));
        boolean anySuccess = false;

        for (Iterator iterator2 = allSymbols.iterator(); iterator2.hasNext(); ) {
            String symbol = (String) iterator2.next();
            // Symbols are fetched one after another. A failed fetch only records its time, so the
            // last cached quote stays available.
            StockQuote quote = StockApi.INSTANCE.fetch(symbol);
            if (quote != null) {
                // Stored as price|changePct|closes, with the closes joined by commas, for example
                // "189.5|-0.4|" followed by the close list.
                String cachedValue = quote.getPrice() + "|" + quote.getChangePct() + "|" +
                        m_2.P0(quote.getCloses(), ",", null, null, null, 62);
                appContext.getSharedPreferences("stock_data", 0).edit()
                        .putString("quote_" + quote.getSymbol(), cachedValue)
                        .remove("failed_" + quote.getSymbol())
                        .apply();
                anySuccess = true;
            } else {
                appContext.getSharedPreferences("stock_data", 0).edit()
                        .putLong("failed_" + symbol, System.currentTimeMillis())
                        .apply();
            }
        }

        int stockWidgetVersion = StockWidget.revision;
        AppWidgetManager stockWidgetManager = AppWidgetManager.getInstance(appContext);
        int[] stockWidgetIdsForRender = Util.getWidgetIds(appContext, cls, stockWidgetManager);
        // Widgets are redrawn even when every fetch failed, so they show the cached quotes.
        for (int widgetIdA : stockWidgetIdsForRender) {
            WidgetRenderer.drawStockWidget(appContext, stockWidgetManager, widgetIdA);
        }

        int stockWideWidgetVersion = StockWideWidget.revision;
        Class<StockWideWidget> wideWidgetClass = StockWideWidget.class;
        AppWidgetManager wideWidgetManager = AppWidgetManager.getInstance(appContext);
        int[] wideWidgetIds = Util.getWidgetIds(appContext, wideWidgetClass, wideWidgetManager);
        for (int widgetIdB : wideWidgetIds) {
            WidgetRenderer.drawStockWideWidget(appContext, wideWidgetManager, widgetIdB);
        }

        int portfolioState = PortfolioCardWidget.DEFAULT_STATE;
        int portfolioPhase = WidgetProviderBase.DEFAULT_PHASE;
        WidgetUpdater.updateAllWidgets(appContext, PortfolioCardWidget.class);
        int miniVersion = StockMiniWidget.revision;
        WidgetUpdater.updateAllWidgets(appContext, StockMiniWidget.class);
        int tickerVersion = StockTickerWidget.revision;
        WidgetUpdater.updateAllWidgets(appContext, StockTickerWidget.class);
        StudioWidgetManager.postUpdate(appContext, "stock");
        // The update is recorded only when at least one symbol was fetched; one success out of
        // many counts as success for the whole run.
        if (anySuccess) {
            RefreshPolicy.recordUpdate(appContext, "stocks");
        }
        // Réessayer jusqu'à 3 tentatives si aucune cotation n'a pu être récupérée.
        return anySuccess ? h3.o_2.a() : (getRunAttemptCount() < 3 ? new h3.m_2() : h3.o_2.a());
    }

    static {
        Set emptyDocs = new LinkedHashSet();
        defaultSettings = new d_2(2, false, false, false, false, -1L, -1L, m_2.r1(emptyDocs));
    }
}
