/*
 * Coroutine body that lists the apps with a launcher entry. It asks the PackageManager for
 * MAIN/LAUNCHER activities and turns each into a Pair of package name and visible label. It then
 * drops later entries for a package already seen and returns the rest sorted with
 * SortComparator(1). invoke creates a fresh instance and runs the body once with Unit; no step
 * suspends, so the whole query runs within that call.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashSet;

public final class StudioDocumentLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;

    public StudioDocumentLoader(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StudioDocumentLoader(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StudioDocumentLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Context context = this.context;
        // If no activity matches, every later step works on empty lists and the result is an empty
        // list.
        Iterable<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER"), 0);
        Iterable<ResolveInfo> collection = queryIntentActivities;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(collection, 10));

        for (ResolveInfo resolveInfo : collection) {
            // The second half of each pair is the label loaded through the PackageManager, turned
            // into a String.
            arrayList.add(new kotlin.Pair(resolveInfo.activityInfo.packageName, resolveInfo.loadLabel(context.getPackageManager()).toString()));
        }

        // keep only the first entry per package name
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        for (Object pair : arrayList) {
            // HashSet.add returns false for a package name it already holds. Example: two launcher
            // activities of package p, labelled A and then B, give only (p, A), in the order the
            // query returned them.
            if (hashSet.add((String) ((kotlin.Pair) pair).getFirst())) {
                arrayList2.add(pair);
            }
        }
        // sortedWith returns a new list and is stable, so entries that the comparator ranks equal
        // keep their query order.
        return kotlin.collections.CollectionsKt.sortedWith(arrayList2, new SortComparator(1));
    }
}
