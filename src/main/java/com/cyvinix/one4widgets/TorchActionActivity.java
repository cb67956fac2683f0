/*
 * Handles a flashlight action without setting any layout. If the CAMERA permission is missing, it
 * requests it with code 41 and stops. Otherwise it passes the application context to
 * Flashlight.warmUp, then queries the torch state with a FlashlightCallback that holds this
 * activity. onRequestPermissionsResult repeats that same path when the permission is granted and
 * finishes the activity in every other case.
 */
package com.cyvinix.one4widgets;

import callbacks.FlashlightCallback;

import app.widget3.Flashlight;
import app.widget3.TorchStateListener;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Intrinsics;

public final class TorchActionActivity extends Activity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A check result of 0 is PERMISSION_GRANTED. Any other result requests the permission and
        // returns, and the flow continues in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 41);
            return;
        }

        TorchStateListener torchStateListener = Flashlight.instance;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // warmUp gets the application context, which outlives this activity, while queryState gets
        // the activity itself.
        Flashlight.warmUp(applicationContext);
        Flashlight.queryState(this, new FlashlightCallback(29, this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 41) {
            // An empty results array, which happens when the request is interrupted, counts as not
            // granted.
            Integer firstResult = grantResults.length == 0 ? null : Integer.valueOf(grantResults[0]);
            if (firstResult != null && firstResult.intValue() == 0) {
                TorchStateListener torchStateListener = Flashlight.instance;
                Context applicationContext = getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                Flashlight.warmUp(applicationContext);
                Flashlight.queryState(this, new FlashlightCallback(29, this));
                return;
            }
        }
        // This is reached when the permission is denied, when the results are empty, or when the
        // request code is not 41.
        finish();
    }
}
