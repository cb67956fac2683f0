/*
 * Renders app launcher widgets with Renderer4Faces.renderAppLauncher, either for the ids handed to
 * onUpdate or, when an ACTION_APPWIDGET_UPDATE intent reaches processWidgetIntent, for every id
 * that Util.getWidgetIds lists for this class.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.ui.Util;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;

public final class AppLauncherWidget extends BaseWidgetProvider {
    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        String action = intent.getAction();
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            Class<AppLauncherWidget> cls = AppLauncherWidget.class;
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            // The intent's own id extras are not read; all placed instances are re-rendered, and
            // an empty id list renders nothing.
            for (int id : Util.getWidgetIds(context, cls, mgr)) {
                Renderer4Faces.renderAppLauncher(context, mgr, id);
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Renderer4Faces.renderAppLauncher(context, appWidgetManager, appWidgetId);
        }
    }
}
