package com.cyvinix.one4widgets.services;

import app.widget.action.PaintFactory;

import K6.f_2;
import K6.i_2;

import Y8.r_2;
import Y8.s_2;
import Y8.y_2;

import app.widget3.RefreshPolicy;
import app.widget3.WidgetPresence;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import app.widget.render.WidgetUpdater;
import app.widget.render.WidgetProviderBase;

import com.cyvinix.one4widgets.studio.StudioWidgetManager;
import com.cyvinix.one4widgets.studio.SourceKind;
import com.cyvinix.one4widgets.studio.StudioSource;
import com.cyvinix.one4widgets.studio.StudioSourceRefresher;
import com.cyvinix.one4widgets.studio.WidgetDocument;
import com.cyvinix.one4widgets.widgets.CurrencyWidget;
import com.cyvinix.one4widgets.widgets.MoneyCardWidget;

import g9.l_2;

import h3.d_2;
import h3.o_2;

import h8.j;

import i3.q_2;

import i8.D_2;
import i8.m_2;
import i8.u_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

public final class CurrencyUpdateWorker extends CoroutineWorker {

    @Override
    public final Object doWork(Continuation continuation) {
        Context context = this.getApplicationContext();
        if (!WidgetPresence.hasCurrencySource(context)) {
            // Источников больше нет — снимаем расписание.
            q_2.e0(context).c0("currency_update");
            return o_2.a();
        }
        r_2 builder = new r_2();
        TimeUnit tu = TimeUnit.SECONDS;
        builder.a(10L);
        builder.b(10L);

        s_2 client = new s_2(builder);
        SharedPreferences prefs = context.getSharedPreferences("currency_data", 0);
        // Controls whether every CurrencyWidget pair's from-currency is added to the bases to
        // fetch.
        boolean needMainDiff = WidgetPresence.hasAnyWidget(context, D_2.H("CurrencyWidget"));

        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        int[] moneyIds;
        // If the widget ids can't be read, the worker treats it as having no MoneyCardWidget
        // instances.
        try {
            moneyIds = mgr.getAppWidgetIds(new ComponentName(context, MoneyCardWidget.class));
        } catch (Exception e) {
            moneyIds = new int[0];
        }
        ArrayList moneyBases = new ArrayList(moneyIds.length);
        for (int id : moneyIds) {
            SharedPreferences wp = context.getSharedPreferences("widget_config", 0);
            // Widgets with no stored base add "", which the length check below drops.
            String base = PaintFactory.getPrefixedString("money_b_", id, wp, "");
            moneyBases.add(base != null ? base : "");
        }


        int[] diffIds;
        try {
            diffIds = mgr.getAppWidgetIds(new ComponentName(context, CurrencyWidget.class));
        } catch (Exception e) {
            diffIds = new int[0];
        }
        ArrayList diffCodes = new ArrayList(diffIds.length);
        for (int id : diffIds) {
            SharedPreferences wp = context.getSharedPreferences("widget_config", 0);
            String csv = PaintFactory.getPrefixedString("pair_f_", id, wp, "");
            diffCodes.add(csv != null ? csv : "");
        }

        // Studio-документы с валютной зависимостью + источники SourceKind.CURRENCY.
        StudioWidgetManager studioManager = StudioWidgetManager.INSTANCE;
        ArrayList documents = StudioWidgetManager.loadStudioDocuments(context);
        ArrayList currencyDocuments = new ArrayList();
        for (Object doc : documents) {
            if (((WidgetDocument) doc).dependencies().contains("currency")) {
                currencyDocuments.add(doc);
            }
        }
        ArrayList documentBases = new ArrayList(i8.o_2.q0(currencyDocuments, 10));
        for (WidgetDocument document : (ArrayList<WidgetDocument>) currencyDocuments) {
            documentBases.add(document.getCurrencyBase());
        }


        StudioSourceRefresher sourceRefresher = StudioSourceRefresher.INSTANCE;
        ArrayList sources = StudioSourceRefresher.collectEnabledSources(context, null);
        ArrayList currencySources = new ArrayList();
        for (Object source : sources) {
            if (((StudioSource) source).getKind() == SourceKind.CURRENCY) {
                currencySources.add(source);
            }
        }
        ArrayList sourceBases = new ArrayList(i8.o_2.q0(currencySources, 10));
        for (StudioSource source : (ArrayList<StudioSource>) currencySources) {
            sourceBases.add(source.getBaseCurrency());
        }

        // Все нужные валюты: base виджетов + валюты diff-виджета + studio-документы и источники.
        ArrayList allCodes = m_2.c1(m_2.c1(moneyBases, diffCodes), m_2.c1(documentBases, sourceBases));
        ArrayList validCodes = new ArrayList();
        for (Object code : allCodes) {
            // Only values of exactly three characters survive. "USD" is kept; "" or "USD,EUR" is
            // dropped.
            if (((String) code).length() == 3) {
                validCodes.add(code);
            }
        }
        // As a set, a code shared by several widgets is fetched once.
        Set currencyCodes = m_2.r1(validCodes);

        // Все базы, которые нужно обновить. Diff-виджет тянет каждую свою пару
        Collection pairBases;
        if (needMainDiff) {
            Iterable pairs = CurrencyWidget.currencyPairs;
            pairBases = new ArrayList(i8.o_2.q0(pairs, 10));
            for (j pair : (Iterable<j>) pairs) {
                pairBases.add((String) pair.m);
            }
        } else {
            pairBases = u_2.m;
        }
        List refreshBases = m_2.E0(m_2.c1(pairBases, (Iterable) currencyCodes));

        boolean anySucceeded = false;
        for (String base : (List<String>) refreshBases) {
            try {
                q3.m_2 reqBuilder = new q3.m_2();
                reqBuilder.G("https://open.er-api.com/v6/latest/" + base);
                y_2 resp = client.a(reqBuilder.q()).e().s;
                // A missing body or a missing "rates" object skips this base without counting as
                // success.
                if (resp == null) {
                    continue;
                }
                i_2 root = (i_2) l_2.Y(resp.i()).m().m.get("rates");
                if (root == null) {
                    continue;
                }
                // Курсы получены — ошибка при сохранении уже не отменяет успех.
                anySucceeded = true;
                SharedPreferences.Editor editor = prefs.edit();
                ArrayList pairsForBase = new ArrayList();
                // Only pairs whose from-currency equals this base are written from this response.
                for (Object pair : CurrencyWidget.currencyPairs) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((j) pair).m, base)) {
                        pairsForBase.add(pair);
                    }
                }
                for (j pair : (ArrayList<j>) pairsForBase) {
                    String from = (String) pair.m;
                    String to = (String) pair.n;
                    f_2 rate = root.p(to);
                    // A target currency absent from the response keeps its previously stored rate.
                    if (rate != null) {
                        String key = "rate_" + from + "_" + to;
                        // Locale.US keeps a dot as the separator on any device; 0.91234 is stored
                        // under "rate_USD_EUR" as "0.9123".
                        String formatted = String.format(Locale.US, "%.4f", Arrays.copyOf(new Object[]{Double.valueOf(rate.f())}, 1));
                        editor.putString(key, formatted);
                    }
                }
                editor.apply();
                // The full table is saved only for bases needed by money cards or studio items,
                // not for bases fetched only for diff pairs. fetched_at is overwritten by each
                // such base, so the last one wins.
                if (currencyCodes.contains(base)) {
                    String tableJson = root.toString();
                    context.getSharedPreferences("currency_data", 0).edit()
                            .putString("table_".concat(base), tableJson)
                            .putLong("fetched_at", System.currentTimeMillis())
                            .apply();
                }
            } catch (Exception e) {
                // A failure on one base is logged and the loop moves on to the next base.
                Log.w("CurrencyWorker", "Rate fetch failed for " + base, e);
            }
        }

        // Перерисовываем ВСЁ независимо от anySucceeded.
        List unused = CurrencyWidget.currencyPairs;
        WidgetUpdater.refreshCurrency(context);
        int code = MoneyCardWidget.requestCode;
        int phase = WidgetProviderBase.DEFAULT_PHASE;
        WidgetUpdater.updateAllWidgets(context, MoneyCardWidget.class);
        StudioWidgetManager refreshManager = StudioWidgetManager.INSTANCE;
        StudioWidgetManager.postUpdate(context, "currency");
        StudioSourceRefresher.scheduleRefresh(context, null, false);
        // The update time is recorded only when at least one base returned rates.
        if (anySucceeded) {
            RefreshPolicy.recordUpdate(context, "currency");
        }

        // h3.m_2 is returned only when no base succeeded and fewer than two attempts have run,
        // which includes an empty base list. From the third attempt on, the worker returns o_2.a()
        // even on failure.
        return (!anySucceeded && getRunAttemptCount() < 2) ? new h3.m_2() : o_2.a();
    }

    public static final d_2 constraints;

    static {
        LinkedHashSet emptyFlags = new LinkedHashSet();
        Set flags = m_2.r1(emptyFlags);
        // The flag set starts empty.
        constraints = new d_2(2, false, false, false, false, -1L, -1L, flags);
    }

    public CurrencyUpdateWorker(Context context, WorkerParameters params) {
        super(context, params);
    }
}
