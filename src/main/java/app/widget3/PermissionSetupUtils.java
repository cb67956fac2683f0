/*
 * Decides which permission steps the setup flow shows and whether the flow still has to run.
 * permissionItems builds the full item catalog once, on first use. getPendingPermissions filters
 * that catalog by the running SDK level and by health SDK availability. needsPermissionSetup reads
 * a stored completion flag.
 */
package app.widget3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.cyvinix.one4widgets.PermissionSetupActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionSetupUtils {
    /**
     * kotlin's lazy runs the WidgetCatalog initializer only on the first getValue call,
     * synchronized across threads, and then returns the same list every time.
     */
    public static final kotlin.Lazy permissionItems = kotlin.LazyKt.lazy(WidgetCatalog.KIND_PERMISSIONS);

    public static Intent buildAppSettingsIntent(Context context) {
        // Points at this app's own details screen through a "package:" URI. No NEW_TASK flag is
        // added, so a caller using a non-Activity context must add it.
        Intent data = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + context.getPackageName()));
        return data;
    }

    /**
     * Items are filtered only by SDK level and health SDK availability. isGranted is not consulted
     * here, so granted items still appear in the result.
     */
    public static ArrayList getPendingPermissions(PermissionSetupActivity permissionSetupActivity) {
        Iterable iterable = (List) permissionItems.getValue();
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            // Keeps an item when the running SDK is at least its minSdk. An item with minSdk 33
            // appears only on API 33 and above, and the default of 1 always passes.
            if (Build.VERSION.SDK_INT >= ((PermissionItem) obj).minSdk) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            // The "health" item is dropped when HealthDataSyncer reports its SDK unavailable.
            // Every other item passes through unchanged.
            if (((PermissionItem) obj2).id.equals("health")) {
                HealthDataSyncer healthDataSyncer = HealthDataSyncer.INSTANCE;
                if (!HealthDataSyncer.isSdkAvailable(permissionSetupActivity)) {
                    continue;
                }
            }
            arrayList2.add(obj2);
        }
        return arrayList2;
    }

    public static boolean needsPermissionSetup(Context context) {
        // Returns true until "perm_flow_done" is stored as true in "one4widgets_prefs". A missing
        // key counts as not done.
        return !context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE).getBoolean("perm_flow_done", false);
    }
}
