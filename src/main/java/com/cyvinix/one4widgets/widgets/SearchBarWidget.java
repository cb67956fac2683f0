/*
 * Draws search bar widgets through WidgetRenderer. onUpdate draws the ids it is given, and an
 * intent whose action is APPWIDGET_UPDATE redraws every id the manager lists for this provider.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.ui.Util;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer;

public final class SearchBarWidget extends BaseWidgetProvider {

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        // The ids come from Util.getWidgetIds rather than from the intent extras, so every
        // instance is redrawn.
        if ("android.appwidget.action.APPWIDGET_UPDATE".equals(intent.getAction())) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            int[] widgetIds = Util.getWidgetIds(context, SearchBarWidget.class, manager);
            for (int appWidgetId : widgetIds) {
                WidgetRenderer.INSTANCE.drawSearchBarWidget(context, manager, appWidgetId);
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            WidgetRenderer.INSTANCE.drawSearchBarWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
