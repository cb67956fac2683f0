/*
 * Runs as a coroutine body that queries launcher activities and builds one AppEntry per package.
 * The resulting list is sorted and returned. Each invocation creates a fresh instance bound to the
 * same activity and runs invokeSuspend once; that method never suspends.
 */
package app.widget.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.cyvinix.one4widgets.FolderAppsConfigActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.widget.sort.SortComparator;

/** Loads launcher apps, one entry per package, sorted. */
public final class AppLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public AppLoader(FolderAppsConfigActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start gets its own instance carrying the same activity, so runs never share state.
        return new AppLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        FolderAppsConfigActivity activity = this.activity;
        PackageManager packageManager = activity.getPackageManager();
        // MAIN plus LAUNCHER matches the activities that appear in the launcher.
        Intent addCategory = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(addCategory, "addCategory(...)");
        // API 33 and up take the ResolveInfoFlags overload; older releases take the int-flags
        // overload. Both use no flags.
        List list = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? packageManager.queryIntentActivities(addCategory, android.content.pm.PackageManager.ResolveInfoFlags.of(0L)) : packageManager.queryIntentActivities(addCategory, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNull(list);
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            ResolveInfo resolveInfo = (ResolveInfo) obj;
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            // Results without activityInfo give a null package and are dropped below.
            String packageName = activityInfo != null ? activityInfo.packageName : null;
            AppEntry appEntry = null;
            if (packageName != null) {
                CharSequence loadedLabel = resolveInfo.loadLabel(packageManager);
                String name = loadedLabel != null ? loadedLabel.toString() : null;
                // If the label loads as null, the package name is shown in its place.
                if (name == null) {
                    name = packageName;
                }
                appEntry = new AppEntry(name, packageName, resolveInfo.loadIcon(packageManager));
            }
            if (appEntry != null) {
                arrayList.add(appEntry);
            }
        }
        // The HashSet keeps only the first entry seen for each package, in query order. For
        // example, two launcher activities from one package leave just the first.
        ArrayList uniqueBy = new ArrayList();
        HashSet seen = new HashSet();
        for (Object obj2 : arrayList) {
            if (seen.add(((AppEntry) obj2).packageName)) {
                uniqueBy.add(obj2);
            }
        }
        // Sorting happens after deduplication, so it decides display order but not which duplicate
        // is kept.
        return kotlin.collections.CollectionsKt.sortedWith(uniqueBy, new SortComparator(3));
    }

    public final FolderAppsConfigActivity activity;
}
