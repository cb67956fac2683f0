/*
 * Refreshes stock quotes for every placed stock widget and for every studio document that depends
 * on stock data, then redraws them. doWork gathers widget IDs from five widget providers and
 * symbols from the studio documents. When there is nothing to show, it cancels the unique
 * "stock_update" work and ends early. Otherwise it fetches each distinct symbol once and caches
 * the quote or the failure time in the stock_data preferences. It then re-renders all stock
 * widgets and posts a studio update, asking for a retry only when every fetch failed.
 */
package com.cyvinix.one4widgets.services;

import app.widget.action.PaintFactory;

import app.widget.ui.Util;

import app.widget3.RefreshPolicy;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Constraints;
import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import app.widget.render.WidgetRenderer;
import app.widget.render.WidgetUpdater;
import app.widget.render.WidgetProviderBase;

import com.cyvinix.one4widgets.data.StockApi;
import com.cyvinix.one4widgets.data.StockQuote;
import com.cyvinix.one4widgets.studio.StudioWidgetManager;
import com.cyvinix.one4widgets.studio.WidgetDocument;
import com.cyvinix.one4widgets.widgets.PortfolioCardWidget;
import com.cyvinix.one4widgets.widgets.StockMiniWidget;
import com.cyvinix.one4widgets.widgets.StockTickerWidget;
import com.cyvinix.one4widgets.widgets.StockWideWidget;
import com.cyvinix.one4widgets.widgets.StockWidget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class StockUpdateWorker extends CoroutineWorker {

    public static final Constraints defaultSettings;

    public StockUpdateWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final Object doWork(Continuation continuation) {
        Context appContext = getApplicationContext();

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(appContext);
        Class<StockWidget> cls = StockWidget.class;
        int[] stockWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(appContext, cls));
        int[] stockAndWidgetIds2 = appWidgetManager.getAppWidgetIds(new ComponentName(appContext, StockWideWidget.class));
        // IDs of the five stock widget types are concatenated into one array used only for
        // symbols; the providers are queried again before rendering.
        int[] stockAndWidgetIds = ArraysKt.plus(stockWidgetIds, stockAndWidgetIds2);
        int[] portfolioWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(appContext, PortfolioCardWidget.class));
        int[] allStockWidgetIds = ArraysKt.plus(stockAndWidgetIds, portfolioWidgetIds);
        int[] miniWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(appContext, StockMiniWidget.class));
        int[] allStockWidgetIds2 = ArraysKt.plus(allStockWidgetIds, miniWidgetIds);
        int[] tickerWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(appContext, StockTickerWidget.class));
        int[] allStockWidgetIds3 = ArraysKt.plus(allStockWidgetIds2, tickerWidgetIds);

        List studioDocs = StudioWidgetManager.INSTANCE.loadStudioDocuments(appContext);
        List studioDocsFiltered = new ArrayList();
        for (Object studioDocsElement : studioDocs) {
            // Only documents whose dependencies include "stock" contribute a symbol.
            if (((WidgetDocument) studioDocsElement).dependencies().contains("stock")) {
                studioDocsFiltered.add(studioDocsElement);
            }
        }

        List studioSymbols = new ArrayList(CollectionsKt.collectionSizeOrDefault(studioDocsFiltered, 10));
        for (Iterator iterator = studioDocsFiltered.iterator(); iterator.hasNext(); ) {
            studioSymbols.add(((WidgetDocument) iterator.next()).getStockSymbol());
        }

        // With no widgets and no stock documents, the unique "stock_update" work is cancelled so
        // it stops running until enqueued again; the result is still success.
        if (allStockWidgetIds3.length == 0 && studioSymbols.isEmpty()) {
            WorkManager.getInstance(appContext).cancelUniqueWork("stock_update");
            return ListenableWorker.Result.success();
        }

        List widgetSymbols = new ArrayList(allStockWidgetIds3.length);
        for (int widgetId : allStockWidgetIds3) {
            SharedPreferences stockPrefs = appContext.getSharedPreferences("stock_data", Context.MODE_PRIVATE);
            // Each widget's symbol comes from its "symbol_<id>" key with "AAPL" as the fallback;
            // widgets 5 and 9 both set to MSFT put MSFT here twice.
            String symbol = PaintFactory.prefixedString("symbol_", widgetId, stockPrefs, "AAPL");
            Object symbolValue = symbol != null ? symbol : "AAPL";
            widgetSymbols.add(symbolValue);
        }

        // Widget symbols come first, then studio symbols, and duplicates are dropped keeping the
        // first occurrence, so each symbol is fetched once.
        List allSymbols = CollectionsKt.distinct(CollectionsKt.plus((Collection) widgetSymbols, (Iterable) studioSymbols));
        boolean anySuccess = false;

        for (Iterator iterator2 = allSymbols.iterator(); iterator2.hasNext(); ) {
            String symbol = (String) iterator2.next();
            StockQuote quote = StockApi.INSTANCE.fetch(symbol);
            if (quote != null) {
                // Cached format is price|changePct|closes, with closes comma-joined and not
                // truncated (limit -1): price 187.5, change 1.2 and closes [185.0, 186.1] give
                // "187.5|1.2|185.0,186.1".
                String cachedValue = quote.getPrice() + "|" + quote.getChangePct() + "|" +
                        CollectionsKt.joinToString(quote.getCloses(), ",", "", "", -1, "...", null);
                // On success the key uses the symbol returned in the quote and its failed_
                // timestamp is removed; on failure only the time is stored under the requested
                // symbol, leaving any earlier quote in place.
                appContext.getSharedPreferences("stock_data", Context.MODE_PRIVATE).edit()
                        .putString("quote_" + quote.getSymbol(), cachedValue)
                        .remove("failed_" + quote.getSymbol())
                        .apply();
                anySuccess = true;
            } else {
                appContext.getSharedPreferences("stock_data", Context.MODE_PRIVATE).edit()
                        .putLong("failed_" + symbol, System.currentTimeMillis())
                        .apply();
            }
        }

        int stockWidgetVersion = StockWidget.revision;
        AppWidgetManager stockWidgetManager = AppWidgetManager.getInstance(appContext);
        int[] stockWidgetIdsForRender = Util.getWidgetIds(appContext, cls, stockWidgetManager);
        // Rendering runs whether or not any fetch succeeded; the first two widget types are drawn
        // per ID, the other three through updateAllWidgets.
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

        int portfolioPhase = WidgetProviderBase.DEFAULT_PHASE;
        WidgetUpdater.updateAllWidgets(appContext, PortfolioCardWidget.class);
        int miniVersion = StockMiniWidget.revision;
        WidgetUpdater.updateAllWidgets(appContext, StockMiniWidget.class);
        int tickerVersion = StockTickerWidget.revision;
        WidgetUpdater.updateAllWidgets(appContext, StockTickerWidget.class);
        StudioWidgetManager.INSTANCE.postUpdate(appContext, "stock");
        // The stocks update time is recorded only when at least one quote arrived; when all fail,
        // run attempt counts 0, 1 and 2 return retry and count 3 returns success, ending the
        // retries.
        if (anySuccess) {
            RefreshPolicy.recordUpdate(appContext, "stocks");
        }
        // Réessayer jusqu'à 3 tentatives si aucune cotation n'a pu être récupérée.
        return anySuccess ? ListenableWorker.Result.success() : (getRunAttemptCount() < 3 ? ListenableWorker.Result.retry() : ListenableWorker.Result.success());
    }

    static {
        // Any connected network, no other requirement.
        defaultSettings = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    }
}
