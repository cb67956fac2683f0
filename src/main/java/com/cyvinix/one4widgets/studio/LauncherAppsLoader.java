/*
 * Runs as a coroutine body that queries the package manager for every activity answering the MAIN
 * action with the LAUNCHER category. It pairs each one's package name with its loaded label, drops
 * repeated package names and returns the pairs sorted. The body never suspends, so one
 * invokeSuspend call produces the whole list.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Lists the installed launcher activities as (package name, label) pairs, keeping the first
 * entry for each package, sorted with {@link SortComparator}.
 */
public final class LauncherAppsLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ Context context;

    public LauncherAppsLoader(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    /**
     * Each start of the coroutine gets a fresh copy bound to the same context; the scope argument
     * is not used.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LauncherAppsLoader(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LauncherAppsLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any query runs.
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this.context;
        Iterable iterable = context.getPackageManager().queryIntentActivities(new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER"), 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iterable, "queryIntentActivities(...)");
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ResolveInfo resolveInfo = (ResolveInfo) it.next();
            String str = resolveInfo.activityInfo.packageName;
            arrayList.add(new kotlin.Pair(str, resolveInfo.loadLabel(context.getPackageManager()).toString()));
        }
        // Keep only the first entry for each package name.
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        // HashSet.add returns false for a package already seen, so an app with two launcher
        // activities keeps only the one the query listed first.
        for (Object obj3 : arrayList) {
            if (hashSet.add((String) ((kotlin.Pair) obj3).getFirst())) {
                arrayList2.add(obj3);
            }
        }
        return kotlin.collections.CollectionsKt.sortedWith(arrayList2, new SortComparator(3));
    }
}
