// Kinds/members of LazyValueFactory that no file of the program constructs or calls, moved verbatim;
// left out of the build (README). The program builds variants 1 and 3 to 20 (2 through variant 3);
// variants 0 and 21 and up (notification refresh, studio name state, permission and settings screens,
// default preferences, RevenueCat's preference files) are here.
package U6;

import androidx.compose.runtime.SnapshotStateKt;
import app.widget3.MusicWidgetUpdater;
import app.widget3.StorageInfo;
import app.widget3.ReadingStats;
import app.widget3.TileIntents;
import app.widget3.WidgetRefresher2;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.preference.PreferenceManager;
import android.util.Log;
import V4.StorageStatsCompat;
import Y3.HandlerTask;
import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;
import app.widget.render.WidgetUpdater;
import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.PermissionSetupActivity;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.SettingsPageActivity;
import com.cyvinix.one4widgets.studio.StudioWidgetManager;
import com.cyvinix.one4widgets.widgets.BluetoothBatteriesWidget;
import com.cyvinix.one4widgets.widgets.BluetoothBudsWidget;
import com.cyvinix.one4widgets.widgets.BtPermissionActivity;
import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ResultKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

/**
 * Returns a value or runs an action chosen by variant, using the stored context. Variant 0
 * refreshes notification access and 21 makes a Compose state holding the default new-project name.
 * Variants 22 to 24 start an activity and return Unit, and 25 gives the default shared
 * preferences. 26 gives a private diagnostics preference file named after the package. Any other
 * variant deletes the legacy ETag preference file and returns its v2 file.
 */
final class LazyValueFactoryUncalled {
    /**
     * Any value outside 0 and 21 to 26, including a negative one, falls to the default ETag branch
     * rather than failing.
     */
    public int variant;
    /**
     * Must be set before invoke is called; every branch reads it, and the null checks below throw
     * if it is still null.
     */
    public android.content.Context context;

    public final Object invoke() {
        Context context = this.context;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Handler handler = NotificationAccess.handler;
                Intrinsics.checkNotNullExpressionValue(context, "$app");
                NotificationAccess.refresh(context);
                return unit;
            case 21:
                // Structural equality means writing an equal string later does not count as a
                // change, so readers are not recomposed for it.
                return SnapshotStateKt.mutableStateOf(context.getString(R.string.studio_new_name), SnapshotStateKt.structuralEqualityPolicy());
            case 22:
                context.startActivity(new Intent(context, BtPermissionActivity.class));
                return unit;
            case 23:
                context.startActivity(new Intent(context, PermissionSetupActivity.class));
                return unit;
            case 24:
                // Opens the settings on its music page.
                context.startActivity(new Intent(context, SettingsPageActivity.class).putExtra(SettingsPageActivity.EXTRA_PAGE, "music"));
                return unit;
            case 25:
                return PreferenceManager.getDefaultSharedPreferences(context);
            case 26:
                Intrinsics.checkNotNullParameter(context, "context");
                // For a package named p the file is
                // "com_revenuecat_purchases_p_preferences_diagnostics"; mode 0 is
                // Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com_revenuecat_purchases_" + context.getPackageName() + "_preferences_diagnostics", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026DE_PRIVATE,\n            )");
                return sharedPreferences;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                try {
                    // A failed delete is only logged, so the v2 file is still opened and returned;
                    // for package p the removed file is "p_preferences_etags".
                    context.deleteSharedPreferences(context.getPackageName() + "_preferences_etags");
                } catch (Exception e) {
                    Log.e("[Purchases] - ERROR", "Failed to delete the legacy ETag preferences file.", e);
                }
                // Always returned, whether or not the delete above succeeded.
                SharedPreferences sharedPreferences2 = context.getSharedPreferences(context.getPackageName() + "_preferences_etags_v2", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "context.getSharedPrefere\u2026DE_PRIVATE,\n            )");
                return sharedPreferences2;
        }
    }
}
