/*
 * Refreshes quote widgets on a repeating tick. onUpdate draws the given ids and arms the
 * MinuteTicker alarm, and each QUOTE_TICK intent redraws every quote widget through WidgetRenderer
 * and arms the alarm again. onEnabled also arms it, so the tick starts when the first instance is
 * added.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer;

import com.cyvinix.one4widgets.R;

import kotlin.Pair;

public final class QuoteWidget extends BaseWidgetProvider {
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
        String action = intent.getAction();
        // An intent without an action stops here, after the base class has already handled it.
        if (action == null) {
            return;
        }
        // Only this exact action triggers the redraw; any other action is handled by super alone.
        if (action.equals("com.cyvinix.one4widgets.QUOTE_TICK")) {
            WidgetRenderer.INSTANCE.updateQuoteWidgets(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            WidgetRenderer.INSTANCE.drawQuoteWidget(context, appWidgetManager, appWidgetId);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onEnabled(Context context) {
        // super runs first, so the base class handles enablement before the alarm is armed.
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }
}
