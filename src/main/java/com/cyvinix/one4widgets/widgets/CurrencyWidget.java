package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Exchange rate of one currency pair. The rates come from the currency worker, which fetches
 * each from-currency listed here and stores "rate_FROM_TO"; BaseWidgetProvider schedules that
 * worker for this class. Drawing is left to WidgetUpdater.
 */
public final class CurrencyWidget extends BaseWidgetProvider {

    /** The pairs whose rates the worker keeps, as (from, to) ISO codes. */
    public static final List currencyPairs = CollectionsKt.listOf(new Pair[]{
            new Pair("USD", "EUR"), new Pair("EUR", "USD"), new Pair("GBP", "USD"),
            new Pair("USD", "GBP"), new Pair("USD", "JPY"), new Pair("EUR", "GBP")});

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater.updateCurrency(context, appWidgetManager, id);
        }
    }
}
