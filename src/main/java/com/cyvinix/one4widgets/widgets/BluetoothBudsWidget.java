/*
 * Widget provider for Bluetooth buds. onUpdate and the ACL connect and disconnect broadcasts both
 * go through the static WidgetRenderer5 instance, which BtPermissionActivity also calls. A connect
 * also schedules work on this class's own WebViewHandle.
 */
package com.cyvinix.one4widgets.widgets;

import U6.LazyValueFactory;

import app.widget3.WebViewHandle;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer5;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothBudsWidget extends BaseWidgetProvider {

    /**
     * This field is static so the permission activity can run the same refresh without a provider
     * instance; it is constructed with argument 12.
     */
    public static final WidgetRenderer5 budsUpdater = new WidgetRenderer5(12);
    public static final WebViewHandle batteryScheduler = new WebViewHandle(0);

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        if (Intrinsics.areEqual(intent.getAction(), "android.bluetooth.device.action.ACL_CONNECTED") || Intrinsics.areEqual(intent.getAction(), "android.bluetooth.device.action.ACL_DISCONNECTED")) {
            budsUpdater.refreshBluetoothBuds(context);
        }
        // Only a connect schedules work; a disconnect just refreshes.
        if (Intrinsics.areEqual(intent.getAction(), "android.bluetooth.device.action.ACL_CONNECTED")) {
            batteryScheduler.schedule(context, new LazyValueFactory(context, 20));
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Each id is updated separately. No ticker is armed here, so redraws come from updates and
        // Bluetooth broadcasts.
        for (int widgetId : appWidgetIds) {
            budsUpdater.updateWidget(context, appWidgetManager, widgetId);
        }
    }
}
