/*
 * Lets quote-card widgets step through quotes. A QUOTE_CARD_NEXT intent advances an index stored
 * in the quote_card_data preferences and redraws every quote-card widget, while onUpdate redraws
 * only the ids it is given. All drawing is done by WidgetRenderer.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.ui.Util;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.widget.render.WidgetRenderer;

import com.cyvinix.one4widgets.R;

import kotlin.Pair;

import java.util.Calendar;

public final class QuoteCardWidget extends BaseWidgetProvider {
    public static final Pair[] quotes = {new Pair(R.string.q_jobs_work, R.string.q_author_jobs),
            new Pair(R.string.q_jobs_innovation, R.string.q_author_jobs),
            new Pair(R.string.q_lennon_life, R.string.q_author_lennon),
            new Pair(R.string.q_roosevelt_dreams, R.string.q_author_roosevelt_e),
            new Pair(R.string.q_aristotle_light, R.string.q_author_aristotle),
            new Pair(R.string.q_robbins_journey, R.string.q_author_robbins),
            new Pair(R.string.q_einstein_opportunity, R.string.q_author_einstein)};

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        if ("com.cyvinix.one4widgets.QUOTE_CARD_NEXT".equals(intent.getAction())) {
            SharedPreferences sp = context.getSharedPreferences("quote_card_data", Context.MODE_PRIVATE);
            // With no stored index, today's day of year mod 7 seeds it: day 45 gives 3, so the
            // first step stores 4.
            int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % 7;
            int current = sp.getInt("index", day);
            // The mod 7 wraps 6 back to 0, which keeps the index in 0..6. apply() updates the
            // in-memory preferences at once and writes to disk in the background.
            sp.edit().putInt("index", (current + 1) % 7).apply();
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // The ids come from the manager's list for this provider, so every instance is
            // redrawn, not just one.
            int[] widgetIds = Util.getWidgetIds(context, QuoteCardWidget.class, manager);
            for (int appWidgetId : widgetIds) {
                WidgetRenderer.INSTANCE.drawQuoteCardWidget(context, manager, appWidgetId);
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            WidgetRenderer.INSTANCE.drawQuoteCardWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
