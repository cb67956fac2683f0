/*
 * A suspend body that gathers the studio's lists for one canvas size. It collects the ids of every
 * placed widget for each class in StudioWidgetManager.widgetClasses and removes stored instances
 * whose ids are no longer among them. It then returns a Pair whose first part is a Triple of
 * projects filtered by draft canvas size, collections and installed packs, and whose second part
 * is listAccessibleInstances().
 */
package com.cyvinix.one4widgets.studio;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;

public final class WidgetListLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    /**
     * The canvas size to match. null keeps every project.
     */
    public final String size;

    public WidgetListLoader(Context context, String size, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.size = size;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WidgetListLoader(this.context, this.size, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WidgetListLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The ids are read from AppWidgetManager on each run, so a widget removed from the home
        // screen since the last run is absent from the set.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.context);
        Iterable iterable = StudioWidgetManager.widgetClasses;
        Context context = this.context;
        ArrayList arrayList = new ArrayList();
        for (Class cls : (Iterable<Class>) iterable) {
            // Each provider class is queried separately. A class with no placed widgets returns an
            // empty array and adds nothing.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, (Class<?>) cls));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appWidgetIds, "getAppWidgetIds(...)");
            kotlin.collections.CollectionsKt.addAll(arrayList, kotlin.collections.ArraysKt.toList(appWidgetIds));
        }
        // The ids from all classes are merged into one set for the membership checks below, and
        // duplicates collapse.
        Set activeIds = kotlin.collections.CollectionsKt.toSet(arrayList);
        StudioCache studioCache = StudioCache.homeWidgetStore.getCache(this.context);
        // Drop stored instances whose widget ids no longer exist on the launcher.
        synchronized (studioCache) {
            // Loading, comparing and removing all happen under the cache's monitor, so any thread
            // that also synchronises on the cache cannot change the instances between the read and
            // the removal.
            java.util.List instances = studioCache.loadInstances();
            // The list is presized to the instance count.
            ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(instances, 10));
            ListIterator listIterator = instances.listIterator(0);
            while (true) {
                java.util.ListIterator listIteratorWrapper = listIterator;
                if (!listIteratorWrapper.hasNext()) {
                    break;
                }
                arrayList2.add(Integer.valueOf(((StudioInstance) listIteratorWrapper.next()).widgetId));
            }
            ArrayList arrayList3 = new ArrayList();
            for (Object widgetId : arrayList2) {
                // Example: stored ids 3, 7 and 9 with active ids {3, 9} give the stale list [7],
                // which is passed to removeInstances. When nothing is stale, an empty array is
                // passed.
                if (!activeIds.contains(((Number) widgetId).intValue())) {
                    arrayList3.add(widgetId);
                }
            }
            studioCache.removeInstances(kotlin.collections.CollectionsKt.toIntArray(arrayList3));
        }
        // Projects are loaded after the cleanup and outside the lock.
        java.util.List projects = studioCache.loadProjects();
        String str = this.size;
        ArrayList arrayList4 = new ArrayList();
        ListIterator listIterator2 = projects.listIterator(0);
        while (true) {
            java.util.ListIterator listIteratorWrapper2 = listIterator2;
            if (!listIteratorWrapper2.hasNext()) {
                // The loop exits here once every project has been checked. Only then are the
                // collections and installed packs loaded and the result built.
                java.util.List collections = studioCache.loadCollections();
                java.util.List templates = studioCache.loadInstalledPacks();
                return new kotlin.Pair(new kotlin.Triple(arrayList4, collections, templates), studioCache.listAccessibleInstances());
            }
            Object next = listIteratorWrapper2.next();
            StudioProject studioProject = (StudioProject) next;
            // areEqual compares the draft's canvas size with size and treats null safely. When
            // size is null, every project is kept.
            if (str == null || kotlin.jvm.internal.Intrinsics.areEqual(studioProject.draft.getCanvas().getSize(), str)) {
                arrayList4.add(next);
            }
        }
    }
}
