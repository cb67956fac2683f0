/*
 * A no-argument function that builds an Intent for a system screen, picked by intentType, and
 * returns it only when packageManager finds an activity to handle it, otherwise null. Type 0 uses
 * TileIntents.buildTimeIntent(0L), 1 opens the battery usage summary, 2 internal storage settings,
 * and any other value the main settings screen.
 */
package app.widget3;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsIntentProvider extends Lambda implements Function0 {
    public final int intentType;
    public final PackageManager packageManager;

    public SettingsIntentProvider(PackageManager packageManager, int intentType) {
        super(0);
        this.intentType = intentType;
        this.packageManager = packageManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.intentType;
        PackageManager packageManager = this.packageManager;
        switch (type) {
            case 0:
                List list = TileIntents.weatherPackages;
                Intent buildTimeIntent = TileIntents.buildTimeIntent(0L);
                // Each case checks resolveActivity first, so callers get null rather than an
                // Intent for which startActivity would throw ActivityNotFoundException.
                if (buildTimeIntent.resolveActivity(packageManager) != null) {
                    return buildTimeIntent;
                }
                return null;
            case 1:
                Intent powerUsageIntent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                if (powerUsageIntent.resolveActivity(packageManager) != null) {
                    return powerUsageIntent;
                }
                return null;
            case 2:
                Intent storageIntent = new Intent("android.settings.INTERNAL_STORAGE_SETTINGS");
                if (storageIntent.resolveActivity(packageManager) != null) {
                    return storageIntent;
                }
                return null;
            default:
                // Every type outside 0 to 2, including negatives, falls back to the general
                // settings action.
                Intent settingsIntent = new Intent("android.settings.SETTINGS");
                if (settingsIntent.resolveActivity(packageManager) != null) {
                    return settingsIntent;
                }
                return null;
        }
    }
}
