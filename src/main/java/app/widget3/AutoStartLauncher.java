/*
 * Opens a vendor's auto-start or background-launch settings screen for the current device, and
 * falls back to the system app details screen when none is found. findProfileForDevice lowercases
 * Build.MANUFACTURER and Build.BRAND and matches them by substring against the keyword lists in
 * oemProfiles. launchAutoStartSettings turns the matched group's package and activity pairs into
 * explicit intents. It tries them in table order, then the fallback, and stops at the first one
 * that starts. The only shared state is the fixed profile table.
 */
package app.widget3;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class AutoStartLauncher {
    /**
     * Ordered table of (keywords, ItemGroup) pairs. Order matters because findProfileForDevice
     * returns the first entry with any keyword contained in the device manufacturer or brand. Each
     * group carries (package, activity class) pairs that are tried in the listed order.
     */
    public static final List oemProfiles = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair(kotlin.collections.CollectionsKt.listOf(new String[]{"vivo", "iqoo"}), new ItemGroup("vivo", "vivo", kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"), new kotlin.Pair("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"), new kotlin.Pair("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"), new kotlin.Pair("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity")}))), new kotlin.Pair(kotlin.collections.CollectionsKt.listOf(new String[]{"xiaomi", "redmi", "poco"}), new ItemGroup("xiaomi", "Xiaomi", kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"), new kotlin.Pair("com.miui.securitycenter", "com.miui.powercenter.PowerSettings")}))), new kotlin.Pair(kotlin.collections.CollectionsKt.listOf(new String[]{"oppo", "realme"}), new ItemGroup("oppo", "OPPO", kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"), new kotlin.Pair("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"), new kotlin.Pair("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"), new kotlin.Pair("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity")}))), new kotlin.Pair(kotlin.collections.CollectionsKt.listOf(new String[]{"huawei", "honor"}), new ItemGroup("huawei", "HUAWEI", kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"), new kotlin.Pair("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"), new kotlin.Pair("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")}))), new kotlin.Pair(kotlin.collections.CollectionsKt.listOf("oneplus"), new ItemGroup("oneplus", "OnePlus", kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"), new kotlin.Pair("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")}))), new kotlin.Pair(kotlin.collections.CollectionsKt.listOf("meizu"), new ItemGroup("meizu", "Meizu", kotlin.collections.CollectionsKt.listOf(new kotlin.Pair("com.meizu.safe", "com.meizu.safe.security.SHOW_APPSEC"))))});

    public static void launchAutoStartSettings(Context context) {
        ItemGroup profileForDevice = findProfileForDevice();
        // When no profile matches, the list is empty, so only the app details fallback is tried.
        List list = profileForDevice != null ? profileForDevice.items : null;
        if (list == null) {
            list = kotlin.collections.CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            kotlin.Pair pair2 = (kotlin.Pair) it.next();
            String l = (String) pair2.getFirst();
            String l2 = (String) pair2.getSecond();
            // Each candidate is an explicit component intent with no action, so it starts only if
            // that exact activity exists and can be launched.
            arrayList.add(new Intent().setComponent(new ComponentName(l, l2)));
        }
        // Vendor screens first, the app details screen as the last resort.
        for (Intent intent : (List<Intent>) kotlin.collections.CollectionsKt.plus(arrayList, kotlin.collections.CollectionsKt.listOf(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + context.getPackageName()))))) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Any exception, such as a missing or non-exported vendor activity, moves on to the
            // next candidate. The first success returns, and if every candidate fails the call
            // does nothing.
            try {
                context.startActivity(intent);
                return;
            } catch (Exception unused) {
            }
        }
    }

    public static ItemGroup findProfileForDevice() {
        Object obj;
        // Both values are checked because they can differ. For example, manufacturer "Xiaomi" with
        // brand "Redmi" gives "xiaomi" and "redmi", and either matches the xiaomi entry.
        Iterable listOfNotNull = kotlin.collections.CollectionsKt.listOf(new String[]{Build.MANUFACTURER, Build.BRAND});
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(listOfNotNull, 10));
        Iterator it = listOfNotNull.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // A null value becomes "", which the blank filter below then drops.
            if (str == null) {
                str = "";
            }
            // Locale.ROOT keeps lowercasing independent of the user's locale, so keyword matching
            // behaves the same on every device language.
            String lowerCase = str.toLowerCase(Locale.ROOT);
            arrayList.add(lowerCase);
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (!kotlin.text.StringsKt.isBlank((String) next)) {
                arrayList2.add(next);
            }
        }
        // If both values are null or blank, there is nothing to match and no profile is returned.
        if (arrayList2.isEmpty()) {
            return null;
        }
        // Scans profiles in table order. The labeled break leaves obj on the first profile whose
        // keyword occurs in a name, and exhausting the table sets obj to null. For example, brand
        // "realme" contains "realme", which selects the oppo group.
        Iterator it3 = oemProfiles.iterator();
        label0:
        while (true) {
            if (!it3.hasNext()) {
                obj = null;
                break;
            }
            obj = it3.next();
            Iterator it4 = ((List) ((kotlin.Pair) obj).getFirst()).iterator();
            while (it4.hasNext()) {
                String str2 = (String) it4.next();
                Iterator it5 = arrayList2.iterator();
                while (it5.hasNext()) {
                    // The match is case-sensitive, but both sides are already lowercase. A keyword
                    // matches anywhere inside the name, so "redmi note" would still hit "redmi".
                    if (kotlin.text.StringsKt.contains((String) it5.next(), str2, false)) {
                        break label0;
                    }
                }
            }
        }
        kotlin.Pair pair2 = (kotlin.Pair) obj;
        if (pair2 != null) {
            return (ItemGroup) pair2.getSecond();
        }
        return null;
    }
}
