package com.cyvinix.one4widgets.widgets;

import U6.LazyValueFactory;

import app.widget3.WebViewHandle;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer5;

import v8.k;

/**
 * All drawing goes through the static budsUpdater, which BtPermissionActivity also calls.
 */
public final class BluetoothBudsWidget extends BaseWidgetProvider {

    public static final WidgetRenderer5 budsUpdater = new WidgetRenderer5(12);
    public static final WebViewHandle batteryScheduler = new WebViewHandle(0);

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        k.f(context, "context");
        super.processWidgetIntent(context, intent);
        // Connect and disconnect both refresh the buds view; only connect also schedules the
        // battery job.
        if (k.b(intent.getAction(), "android.bluetooth.device.action.ACL_CONNECTED") || k.b(intent.getAction(), "android.bluetooth.device.action.ACL_DISCONNECTED")) {
            budsUpdater.refreshBluetoothBuds(context);
        }
        if (k.b(intent.getAction(), "android.bluetooth.device.action.ACL_CONNECTED")) {
            batteryScheduler.schedule(context, new LazyValueFactory(context, 20));
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        k.f(context, "context");
        k.f(appWidgetManager, "appWidgetManager");
        k.f(appWidgetIds, "appWidgetIds");
        // Each id is drawn separately; this provider never arms MinuteTicker.
        for (int widgetId : appWidgetIds) {
            budsUpdater.updateWidget(context, appWidgetManager, widgetId);
        }
    }
}
