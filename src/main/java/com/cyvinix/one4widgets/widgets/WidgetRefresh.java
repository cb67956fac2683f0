package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

/**
 * Redraws the placed widgets of one provider named by its class name.
 */
public final class WidgetRefresh {

    private WidgetRefresh() {
    }

    /**
     * Asks every placed widget of this app's provider [name] to redraw: one APPWIDGET_UPDATE
     * broadcast with all their ids. [name] is the provider's short class name (any package of the
     * app, e.g. "StudioWideWidget") or its full class name. Nothing is sent while none is placed.
     */
    public static void refreshProvider(Context context, String name) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        try {
            List<AppWidgetProviderInfo> providers =
                    manager.getInstalledProvidersForPackage(context.getPackageName(), null);
            if (providers == null) {
                return;
            }
            for (AppWidgetProviderInfo info : providers) {
                ComponentName component = info.provider;
                if (component == null) {
                    continue;
                }
                String className = component.getClassName();
                if (!className.equals(name) && !className.endsWith("." + name)) {
                    continue;
                }
                int[] ids = manager.getAppWidgetIds(component);
                if (ids == null || ids.length == 0) {
                    continue;
                }
                context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .setComponent(component)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
            }
        } catch (RuntimeException e) {
            // A widget service that is gone (e.g. while the system restarts) leaves the widgets as
            // they are until their next update.
            Log.w("WidgetRefresh", "Could not refresh " + name, e);
        }
    }
}
