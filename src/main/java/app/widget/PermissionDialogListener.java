/*
 * Handles clicks in permission-related dialogs, chosen by kind. Kind 0 opens the battery
 * optimization settings list and falls back to the app's settings page; kind 1 opens the app's
 * settings directly; other kinds deal with background location.
 */
package app.widget;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final SettingsFragment owner;


    public PermissionDialogListener(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.owner = settingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                SettingsFragment settingsFragment = this.owner;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                try {
                    // startActivity throws when no activity handles this action; the catch turns
                    // that case into openAppSettings.
                    settingsFragment.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                    return;
                } catch (Exception e) {
                    settingsFragment.openAppSettings();
                    return;
                }
            case 1:
                SettingsFragment settingsFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                settingsFragment2.openAppSettings();
                return;
            default:
                SettingsFragment settingsFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(settingsFragment3, "this$0");
                // Only on Android 10 (API 29) is background location requested here, at runtime
                // with code 1005; on every other version the app details screen opens instead,
                // with pendingLocationRefresh set first.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    settingsFragment3.requestPermissions(new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, 1005);
                    return;
                }
                settingsFragment3.pendingLocationRefresh = true;
                // The package: Uri built from this app's package name points the details screen at
                // this app.
                settingsFragment3.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + settingsFragment3.requireContext().getPackageName())));
                return;
        }
    }
}
