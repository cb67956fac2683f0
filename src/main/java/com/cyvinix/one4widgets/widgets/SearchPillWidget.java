/*
 * Builds a pill-shaped search bar for each requested widget id. If the lock check returns true,
 * the id is skipped. Otherwise the code inflates the layout, makes the root open the search tile
 * action, and colors the background, hint text and underline from the theme before pushing the
 * views.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.TileIntents;
import app.widget3.TileType;
import app.widget3.WidgetElements;
import app.widget3.WidgetTheme;
import app.widget3.WidgetUtils;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.cyvinix.one4widgets.R;

/** Pill-shaped search launcher bar. */
public final class SearchPillWidget extends BaseWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            // Set first, before the lock check and the theme calls, none of which receive the
            // widget id themselves.
            WidgetTheme.setCurrentWidget(id);
            if (WidgetUtils.showLockedWidget(context, appWidgetManager, id, SearchPillWidget.class)) {
                continue;
            }
            RemoteViews v = new RemoteViews(context.getPackageName(), R.layout.widget_search_pill);
            TileIntents.setClickIntents(v, context, id, TileType.SEARCH, R.id.widget_root);
            WidgetTheme.applyRootBackground(context, v);
            v.setTextColor(R.id.search_pill_hint, WidgetTheme.getSecondaryTextColor(context));
            v.setInt(R.id.search_pill_underline, "setBackgroundColor", WidgetTheme.getAccentColor(context));
            WidgetElements.updateWidget(context, appWidgetManager, id, v);
        }
    }
}
