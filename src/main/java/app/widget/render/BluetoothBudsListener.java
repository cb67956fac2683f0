/*
 * Fills one Bluetooth buds widget once a Bluetooth profile proxy connects. The first connected
 * device of that profile supplies the name and battery level passed to
 * WidgetRenderer5.updateBluetoothBuds. When no device can be read, the widget is drawn in its
 * disconnected state instead. Permission denials while reading the device list or the name are
 * swallowed and fall back to those defaults. After a connection is handled, the proxy is closed
 * through the stored adapter, whichever branch ran.
 */
package app.widget.render;

import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.widgets.BluetoothBudsWidget;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothBudsListener implements BluetoothProfile.ServiceListener {
    /**
     * Used only to close the profile proxy once the widget has been drawn.
     */
    public final BluetoothAdapter adapter;
    public final Context appContext;
    /**
     * Id of the single widget this listener redraws; each instance serves one widget.
     */
    public final int widgetId;

    public BluetoothBudsListener(Context context, int i, BluetoothAdapter bluetoothAdapter) {
        this.appContext = context;
        this.widgetId = i;
        this.adapter = bluetoothAdapter;
    }

    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        // A null proxy throws here, outside the try blocks, so nothing is drawn and no proxy close
        // is attempted.
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        try {
            try {
                BluetoothDevice bluetoothDevice = null;
                try {
                    List<BluetoothDevice> connectedDevices = proxy.getConnectedDevices();
                    Intrinsics.checkNotNullExpressionValue(connectedDevices, "getConnectedDevices(...)");
                    // With several connected devices, only the first in the proxy's list is shown;
                    // an empty list or a SecurityException leaves null.
                    bluetoothDevice = (BluetoothDevice) CollectionsKt.firstOrNull(connectedDevices);
                } catch (SecurityException ignored) {
                }
                if (bluetoothDevice == null) {
                    WidgetRenderer5 renderer = BluetoothBudsWidget.budsUpdater;
                    Intrinsics.checkNotNullExpressionValue(this.appContext, "$appContext");
                    AppWidgetManager instance = AppWidgetManager.getInstance(this.appContext);
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                    renderer.showBluetoothDisconnected(this.appContext, instance, this.widgetId);
                    return;
                }
                String name = null;
                try {
                    name = bluetoothDevice.getName();
                } catch (SecurityException ignored2) {
                }
                // A missing name or a SecurityException both leave null here, which falls back to
                // the generic device label.
                if (name == null) {
                    name = this.appContext.getString(R.string.bt_buds_generic_device);
                    Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                }
                WidgetRenderer5 renderer2 = BluetoothBudsWidget.budsUpdater;
                Intrinsics.checkNotNullExpressionValue(this.appContext, "$appContext");
                AppWidgetManager instance2 = AppWidgetManager.getInstance(this.appContext);
                Intrinsics.checkNotNullExpressionValue(instance2, "getInstance(...)");
                WidgetRenderer5.updateBluetoothBuds(this.appContext, instance2, this.widgetId, name, this.appContext.getString(R.string.bt_buds_status_connected), WidgetRenderer5.getBatteryLevel(bluetoothDevice), true, false);
            } catch (Exception ignored3) {
                WidgetRenderer5 renderer3 = BluetoothBudsWidget.budsUpdater;
                Intrinsics.checkNotNullExpressionValue(this.appContext, "$appContext");
                AppWidgetManager instance3 = AppWidgetManager.getInstance(this.appContext);
                Intrinsics.checkNotNullExpressionValue(instance3, "getInstance(...)");
                renderer3.showBluetoothDisconnected(this.appContext, instance3, this.widgetId);
            }
        } finally {
            try {
                // Runs after the normal path, the error path and the early return for no device; a
                // failing close is ignored so it cannot undo the drawn state.
                this.adapter.closeProfileProxy(profile, proxy);
            } catch (Exception ignored4) {
            }
        }
    }

    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceDisconnected(int profile) {
    }
}
