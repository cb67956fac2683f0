/*
 * Short-lived activity that gets the Bluetooth connect permission where needed. It then refreshes
 * the buds widgets, redraws every BluetoothBatteriesWidget, posts a "bluetooth" studio update and
 * finishes. The same sequence runs whether the permission was already held or the request has just
 * returned.
 */
package com.cyvinix.one4widgets.widgets;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import app.widget.render.WidgetUpdater;

import com.cyvinix.one4widgets.studio.StudioWidgetManager;

import kotlin.jvm.internal.Intrinsics;

public final class BtPermissionActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Android 12 the permission is checked at runtime. A result other than 0 (granted)
        // starts the request and leaves the refresh and finish to the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && checkSelfPermission("android.permission.BLUETOOTH_CONNECT") != 0) {
            requestPermissions(new String[]{"android.permission.BLUETOOTH_CONNECT"}, 4021);
            return;
        }
        BluetoothBudsWidget.budsUpdater.refreshBluetoothBuds(this);
        WidgetUpdater.drawWidgetAll(this, BluetoothBatteriesWidget.class);
        StudioWidgetManager.INSTANCE.postUpdate(this, "bluetooth");
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This runs whatever the grant outcome and without checking requestCode, so a denied
        // request still redraws and closes the activity.
        BluetoothBudsWidget.budsUpdater.refreshBluetoothBuds(this);
        WidgetUpdater.drawWidgetAll(this, BluetoothBatteriesWidget.class);
        StudioWidgetManager.INSTANCE.postUpdate(this, "bluetooth");
        finish();
    }
}
