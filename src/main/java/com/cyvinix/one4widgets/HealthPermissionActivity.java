/*
 * Handles the Health Connect permission flow. The permissions-rationale and permission-usage
 * intents only open the privacy page, then close the screen. Otherwise, when the SDK is available,
 * a coroutine asks for permissions through the launcher registered at construction. When the SDK
 * is not available, the screen sends the user to the store listing of the Health Connect provider
 * package and closes.
 */
package com.cyvinix.one4widgets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.widget.ui.ResultCallback;
import app.widget.ui.HealthPermissionRequester;

import androidx.health.connect.client.PermissionController;

import app.widget3.HealthDataSyncer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.activity.ComponentActivity;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class HealthPermissionActivity extends ComponentActivity {
    public final ActivityResultLauncher permissionLauncher;

    public HealthPermissionActivity() {
        ResultCallback callback = new ResultCallback(0, this);
        // Registered in the constructor because a result launcher must be registered before the
        // activity reaches STARTED. The contract targets the Health Connect provider package, and
        // its answer goes to ResultCallback.
        permissionLauncher = (ActivityResultLauncher) registerForActivityResult(PermissionController.Companion.createRequestPermissionResultContract("com.google.android.apps.healthdata"), callback);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Object action1 = null, action2 = null;
        Intent intent1 = getIntent();
        if (intent1 != null) action1 = intent1.getAction();

        // Either action leads to the same branch. A null intent or a null action matches neither
        // and falls through to the permission flow.
        if (Intrinsics.areEqual(action1, "androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE") ||
            (getIntent() != null && (action2 = getIntent().getAction()) != null && Intrinsics.areEqual(action2, "android.intent.action.VIEW_PERMISSION_USAGE"))) {
            try {
                // If no app can open the link, the toast shows the address instead, and the screen
                // closes either way.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/app/privacy")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, "https://vendor.example/app/privacy", Toast.LENGTH_LONG).show();
            }
            finish();
            return;
        }

        HealthDataSyncer healthManager = HealthDataSyncer.INSTANCE;
        if (healthManager.isSdkAvailable(this)) {
            // This branch does not finish the activity itself, so the screen stays open while the
            // request runs on the lifecycle scope.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> new HealthPermissionRequester(this).request((Continuation) continuation));
        } else {
            try {
                Intent playStoreIntent = new Intent("android.intent.action.VIEW");
                playStoreIntent.setPackage("com.android.vending");
                playStoreIntent.setData(Uri.parse("market://details?id=com.google.android.apps.healthdata"));
                startActivity(playStoreIntent);
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.health_unavailable), Toast.LENGTH_LONG).show();
            }
            finish();
        }
    }
}
