/*
 * Shows a quote of the day in a large layout for each id that is not shown as locked. It picks a
 * quote and author by day of year from a fixed table and wraps the quote in curly quotation marks.
 * It then binds the quote, author and mark in theme colors and fonts, makes the root open the
 * resolved tap target, and pushes the views. The choice changes only when the calendar day
 * changes.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.action.PaintFactory;

import app.widget3.WidgetElements;
import app.widget3.WidgetTheme;
import app.widget3.WidgetIntents;
import app.widget3.WidgetHelper;
import app.widget3.WidgetUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.cyvinix.one4widgets.R;

import kotlin.Pair;

import java.util.Calendar;

public final class QuoteXlWidget extends BaseWidgetProvider {
    /**
     * Pairs of string resource ids, quote first and author second; the table's length sets how
     * many days the rotation takes to repeat.
     */
    public static final Pair[] quotes = {new Pair(R.string.q_jobs_work, R.string.q_author_jobs),
            new Pair(R.string.q_jobs_innovation, R.string.q_author_jobs),
            new Pair(R.string.q_lennon_life, R.string.q_author_lennon),
            new Pair(R.string.q_roosevelt_dreams, R.string.q_author_roosevelt_e),
            new Pair(R.string.q_aristotle_light, R.string.q_author_aristotle),
            new Pair(R.string.q_robbins_journey, R.string.q_author_robbins),
            new Pair(R.string.q_einstein_opportunity, R.string.q_author_einstein),
            new Pair(R.string.q_ziglar_become, R.string.q_author_ziglar),
            new Pair(R.string.q_roosevelt_halfway, R.string.q_author_roosevelt_t),
            new Pair(R.string.q_picasso_imagine, R.string.q_author_picasso)};

    @Override
    public void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) {
            WidgetTheme.setCurrentWidget(id);
            if (!WidgetUtils.showLockedWidget(context, mgr, id, QuoteXlWidget.class)) {
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_quote_xl);
                WidgetTheme.applyRootBackground(context, views);
                int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                // Day 45 gives 45 % 10 = 5, the sixth pair. DAY_OF_YEAR starts at 1, so index 0
                // comes up on days 10, 20 and so on.
                Pair q = quotes[day % quotes.length];
                // Pair is used raw here, so each boxed id is read back through Number before
                // intValue.
                String quote = context.getString(((Number) q.getFirst()).intValue());
                String author = context.getString(((Number) q.getSecond()).intValue());
                String quoted = PaintFactory.wrapInQuotes("“", quote, "”");
                int primaryTextColor = WidgetTheme.getPrimaryTextColor(context);
                Integer boldFontResId = WidgetHelper.getBoldFontResId(context);
                int cellSize = WidgetHelper.getWidgetWidthDp(context, mgr, id, 48, 150);
                WidgetHelper.bindMultilineText(views, context, R.id.qxl_quote, R.id.qxl_quote_img, quoted, 20.0f,
                        primaryTextColor, boldFontResId, cellSize, 5, 0.0f, 0.0f, 6144);
                // The author line gets an em dash prefix and the accent color, the same color the
                // mark gets below.
                WidgetHelper.bindText(views, context, R.id.qxl_author, R.id.qxl_author_img, "— " + author, 15.0f,
                        WidgetTheme.getAccentColor(context), WidgetHelper.getRegularFontResId(context), 0.0f, 0.0f, 768);
                views.setTextColor(R.id.qxl_mark, WidgetTheme.getAccentColor(context));
                Intent appIntent = WidgetIntents.resolveTapIntent(context, id);
                // CLEAR_TOP clears the activities above an existing instance of the target in its
                // task instead of stacking another copy.
                appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Using the widget id as the request code keeps each instance's PendingIntent
                // separate.
                views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, id, appIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                WidgetElements.updateWidget(context, mgr, id, views);
            }
        }
    }
}
