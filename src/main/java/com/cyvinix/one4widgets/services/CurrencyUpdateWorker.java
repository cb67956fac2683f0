/*
 * Downloads currency rates for each base code that placed widgets, Studio documents and Studio
 * sources need, then redraws the currency-dependent widgets. doWork gathers base codes from
 * MoneyCard and CurrencyWidget settings, from documents that depend on currency and from enabled
 * CURRENCY sources, and keeps the three-letter ones. When a CurrencyWidget is placed, it adds the
 * bases of CurrencyWidget.currencyPairs. Each base is fetched in turn, and pair rates and full
 * tables go into the currency_data prefs. Refresh calls then run whatever the outcome, and the
 * attempt count decides between retry and success.
 */
package com.cyvinix.one4widgets.services;

import app.widget.action.PaintFactory;

import app.widget3.RefreshPolicy;
import app.widget3.WidgetPresence;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.widget.render.WidgetUpdater;
import app.widget.render.WidgetProviderBase;

import com.cyvinix.one4widgets.studio.StudioWidgetManager;
import com.cyvinix.one4widgets.studio.SourceKind;
import com.cyvinix.one4widgets.studio.StudioSource;
import com.cyvinix.one4widgets.studio.StudioSourceRefresher;
import com.cyvinix.one4widgets.studio.WidgetDocument;
import com.cyvinix.one4widgets.widgets.CurrencyWidget;
import com.cyvinix.one4widgets.widgets.MoneyCardWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public final class CurrencyUpdateWorker extends CoroutineWorker {

    @Override
    public final Object doWork(Continuation continuation) {
        Context context = this.getApplicationContext();
        if (!WidgetPresence.hasCurrencySource(context)) {
            // Источников больше нет — снимаем расписание.
            WorkManager.getInstance(context).cancelUniqueWork("currency_update");
            return ListenableWorker.Result.success();
        }
        // One client serves every request in this run; the 10 second connect and read timeouts
        // make a slow host fail into the per-base catch.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit tu = TimeUnit.SECONDS;
        builder.connectTimeout(10L, tu);
        builder.readTimeout(10L, tu);

        OkHttpClient client = builder.build();
        SharedPreferences prefs = context.getSharedPreferences("currency_data", Context.MODE_PRIVATE);
        // True when a CurrencyWidget is placed; only then are the first codes of all fixed
        // currency pairs fetched.
        boolean needMainDiff = WidgetPresence.hasAnyWidget(context, SetsKt.setOf("CurrencyWidget"));

        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        int[] moneyIds;
        // getAppWidgetIds can throw; any failure counts as no placed MoneyCard widgets.
        try {
            moneyIds = mgr.getAppWidgetIds(new ComponentName(context, MoneyCardWidget.class));
        } catch (Exception e) {
            moneyIds = new int[0];
        }
        // One entry per MoneyCard widget, from its 'money_b_' setting; a missing value becomes an
        // empty string, which the length filter drops later.
        ArrayList moneyBases = new ArrayList(moneyIds.length);
        for (int id : moneyIds) {
            SharedPreferences wp = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE);
            String base = PaintFactory.getPrefixedString("money_b_", id, wp, "");
            moneyBases.add(base != null ? base : "");
        }


        int[] diffIds;
        try {
            diffIds = mgr.getAppWidgetIds(new ComponentName(context, CurrencyWidget.class));
        } catch (Exception e) {
            diffIds = new int[0];
        }
        // The whole 'pair_f_' value is one entry, so it survives the later filter only when
        // exactly three characters long, e.g. 'EUR' but not 'USD,EUR'.
        ArrayList diffCodes = new ArrayList(diffIds.length);
        for (int id : diffIds) {
            SharedPreferences wp = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE);
            String csv = PaintFactory.getPrefixedString("pair_f_", id, wp, "");
            diffCodes.add(csv != null ? csv : "");
        }

        // Studio-документы с валютной зависимостью + источники SourceKind.CURRENCY.
        StudioWidgetManager studioManager = StudioWidgetManager.INSTANCE;
        // Only documents whose dependencies contain 'currency' add a base.
        ArrayList documents = studioManager.loadStudioDocuments(context);
        ArrayList currencyDocuments = new ArrayList();
        for (Object doc : documents) {
            if (((WidgetDocument) doc).dependencies().contains("currency")) {
                currencyDocuments.add(doc);
            }
        }
        ArrayList documentBases = new ArrayList(CollectionsKt.collectionSizeOrDefault(currencyDocuments, 10));
        for (WidgetDocument document : (ArrayList<WidgetDocument>) currencyDocuments) {
            documentBases.add(document.getCurrencyBase());
        }


        StudioSourceRefresher sourceRefresher = StudioSourceRefresher.INSTANCE;
        ArrayList sources = StudioSourceRefresher.collectEnabledSources(context, null);
        // Only sources of kind CURRENCY add a base, one each.
        ArrayList currencySources = new ArrayList();
        for (Object source : sources) {
            if (((StudioSource) source).getKind() == SourceKind.CURRENCY) {
                currencySources.add(source);
            }
        }
        ArrayList sourceBases = new ArrayList(CollectionsKt.collectionSizeOrDefault(currencySources, 10));
        for (StudioSource source : (ArrayList<StudioSource>) currencySources) {
            sourceBases.add(source.getBaseCurrency());
        }

        // Все нужные валюты: base виджетов + валюты diff-виджета + studio-документы и источники.
        List allCodes = CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) moneyBases, (Iterable) diffCodes), (Iterable) CollectionsKt.plus((Collection) documentBases, (Iterable) sourceBases));
        // Empty strings and entries of any other length are dropped, and toSet then removes
        // duplicates.
        ArrayList validCodes = new ArrayList();
        for (Object code : allCodes) {
            if (((String) code).length() == 3) {
                validCodes.add(code);
            }
        }
        // Only these codes get their full rate table stored below.
        Set currencyCodes = CollectionsKt.toSet(validCodes);

        // Все базы, которые нужно обновить. Diff-виджет тянет каждую свою пару
        Collection pairBases;
        if (needMainDiff) {
            Iterable pairs = CurrencyWidget.currencyPairs;
            pairBases = new ArrayList(CollectionsKt.collectionSizeOrDefault(pairs, 10));
            for (Pair pair : (Iterable<Pair>) pairs) {
                pairBases.add((String) pair.getFirst());
            }
        } else {
            pairBases = CollectionsKt.emptyList();
        }
        // Pair bases come first, then the collected codes; distinct keeps the first occurrence, so
        // each base is fetched once. Example: pairs starting with USD and EUR plus codes {USD,
        // GBP} give [USD, EUR, GBP].
        List refreshBases = CollectionsKt.distinct(CollectionsKt.plus(pairBases, (Iterable) currencyCodes));

        boolean anySucceeded = false;
        for (String base : (List<String>) refreshBases) {
            try {
                Request.Builder reqBuilder = new Request.Builder();
                // The system property one4widgets.currency.url points the fetch at another host.
                reqBuilder.url(System.getProperty("one4widgets.currency.url", "https://open.er-api.com/v6/latest/") + base);
                // execute blocks until the response arrives; a null body skips this base without
                // counting as success.
                ResponseBody resp = client.newCall(reqBuilder.build()).execute().body();
                if (resp == null) {
                    continue;
                }
                // A missing 'rates' field skips the base; a non-object root or rates value throws
                // into the catch below.
                JsonObject root = (JsonObject) JsonParser.parseString(resp.string()).getAsJsonObject().get("rates");
                if (root == null) {
                    continue;
                }
                // Курсы получены — ошибка при сохранении уже не отменяет успех.
                anySucceeded = true;
                SharedPreferences.Editor editor = prefs.edit();
                // Only pairs whose first code is this base are stored, each under 'rate_FROM_TO';
                // targets missing from the response keep their old stored value.
                ArrayList pairsForBase = new ArrayList();
                for (Object pair : CurrencyWidget.currencyPairs) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((Pair) pair).getFirst(), base)) {
                        pairsForBase.add(pair);
                    }
                }
                for (Pair pair : (ArrayList<Pair>) pairsForBase) {
                    String from = (String) pair.getFirst();
                    String to = (String) pair.getSecond();
                    JsonElement rate = root.get(to);
                    if (rate != null) {
                        String key = "rate_" + from + "_" + to;
                        // Four decimals with Locale.US keep a dot as the decimal separator, e.g.
                        // 1.23456 is stored as '1.2346'.
                        String formatted = String.format(Locale.US, "%.4f", Arrays.copyOf(new Object[]{Double.valueOf(rate.getAsDouble())}, 1));
                        editor.putString(key, formatted);
                    }
                }
                // apply writes asynchronously; pair rates are saved even for a base that is not in
                // currencyCodes.
                editor.apply();
                // Only requested bases get the full JSON under 'table_BASE'. fetched_at is one key
                // shared by all bases, so it holds the time of the latest stored table.
                if (currencyCodes.contains(base)) {
                    String tableJson = root.toString();
                    context.getSharedPreferences("currency_data", Context.MODE_PRIVATE).edit()
                            .putString("table_".concat(base), tableJson)
                            .putLong("fetched_at", System.currentTimeMillis())
                            .apply();
                }
            } catch (Exception e) {
                // Network, parsing and storage errors for one base are logged, and the loop goes
                // on to the next base.
                Log.w("CurrencyWorker", "Rate fetch failed for " + base, e);
            }
        }

        // Перерисовываем ВСЁ независимо от anySucceeded.
        List unused = CurrencyWidget.currencyPairs;
        // These redraw and rescheduling calls run even when every fetch failed, so widgets redraw
        // from whatever values are already stored.
        WidgetUpdater.refreshCurrency(context);
        int code = MoneyCardWidget.requestCode;
        int phase = WidgetProviderBase.DEFAULT_PHASE;
        WidgetUpdater.updateAllWidgets(context, MoneyCardWidget.class);
        StudioWidgetManager refreshManager = StudioWidgetManager.INSTANCE;
        refreshManager.postUpdate(context, "currency");
        StudioSourceRefresher.scheduleRefresh(context, null, false);
        if (anySucceeded) {
            RefreshPolicy.recordUpdate(context, "currency");
        }

        // retry is returned only when no base succeeded and fewer than two attempts have run,
        // which includes an empty base list. From the third attempt on, the worker returns success
        // even on failure.
        return (!anySucceeded && getRunAttemptCount() < 2) ? ListenableWorker.Result.retry() : ListenableWorker.Result.success();
    }

    /**
     * Built once when the class loads and shared by everything that reads this field.
     */
    public static final Constraints constraints;

    static {
        // Any connected network, no other requirement.
        constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    }

    /**
     * WorkManager's default factory creates workers through this (Context, WorkerParameters)
     * constructor.
     */
    public CurrencyUpdateWorker(Context context, WorkerParameters params) {
        super(context, params);
    }
}
