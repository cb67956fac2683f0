/*
 * Widget provider that reacts to Bluetooth ACL broadcasts. On connect or disconnect it redraws
 * every instance from the registry spec and posts a "bluetooth" StudioWidgetManager update. A
 * connect also schedules work on a shared WebViewHandle.
 */
package com.cyvinix.one4widgets.widgets;

import app.lazylist.DispatchLambda;

import U6.LazyValueFactory;

import app.widget3.WebViewHandle;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.DrawnSpecs;
import app.widget.render.DrawnSpecsRegistry;
import app.widget.render.WidgetProviderBase;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.studio.StudioWidgetManager;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothBatteriesWidget extends WidgetProviderBase {

    /**
     * This handle is static and shared by every instance of this provider, and is built with
     * argument 0.
     */
    public static final WebViewHandle batteryScheduler = new WebViewHandle(0);

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The base handling runs first for every intent, so the Bluetooth branches add to it.
        super.processWidgetIntent(context, intent);
        if (Intrinsics.areEqual(intent.getAction(), "android.bluetooth.device.action.ACL_CONNECTED") || Intrinsics.areEqual(intent.getAction(), "android.bluetooth.device.action.ACL_DISCONNECTED")) {
            // The spec is looked up by the literal class name. If none is registered the redraw is
            // skipped, but the studio update still posts.
            DrawnSpecs spec = (DrawnSpecs) ((Map) DrawnSpecsRegistry.widgets).get("BluetoothBatteriesWidget");
            if (spec != null) {
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                // Redraws one widget id with the catalog spec
                DispatchLambda drawWidget = new DispatchLambda(context, manager, BluetoothBatteriesWidget.class, spec, 4);
                int[] ids = Xp.v(context, BluetoothBatteriesWidget.class, AppWidgetManager.getInstance(context),
                        "getAppWidgetIds(...)");
                // Each id in the returned array is redrawn in turn; an empty array draws nothing.
                for (int id : ids) {
                    drawWidget.invoke(id);
                }
            }
            StudioWidgetManager.INSTANCE.postUpdate(context, "bluetooth");
        }
        // This check is separate from the block above, so a connect both redraws and schedules,
        // while a disconnect only redraws.
        if (Intrinsics.areEqual(intent.getAction(), "android.bluetooth.device.action.ACL_CONNECTED")) {
            batteryScheduler.schedule(context, new LazyValueFactory(context, 19));
        }
    }
}
