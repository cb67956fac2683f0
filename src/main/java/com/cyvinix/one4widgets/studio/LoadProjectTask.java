/*
 * Loads one collection into a StudioViewModel as a coroutine body. It finds the collection for
 * $projectId in the application's StudioCache and makes it the selected collection. It then
 * publishes the drafts of the stored projects whose collectionId equals that id, and sets
 * importing from whether StudioPackSigner has a key for the id. The body never suspends, so invoke
 * finishes the whole load before it returns.
 */
package com.cyvinix.one4widgets.studio;

import android.app.Application;

import java.util.ArrayList;
import java.util.ListIterator;

public final class LoadProjectTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final StudioViewModel $viewModel;
    public final String $projectId;

    public LoadProjectTask(StudioViewModel studioViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.$viewModel = studioViewModel;
        this.$projectId = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new LoadProjectTask(this.$viewModel, this.$projectId, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Builds a fresh task bound to the given continuation, runs its body at once with Unit,
        // and returns Unit whatever the body produced.
        LoadProjectTask loadProjectTask = (LoadProjectTask) create((kotlin.coroutines.Continuation) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loadProjectTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        StudioViewModel studioViewModel = this.$viewModel;
        Application application = studioViewModel.getApplication();
        HomeWidgetStore homeWidgetStore = StudioCache.homeWidgetStore;
        StudioCache cache = homeWidgetStore.getCache(application);
        String str = this.$projectId;
        StudioCollection collection = cache.findCollection(str);
        // An unknown id throws before any view-model state is touched, so nothing is half-updated.
        if (collection == null) {
            throw new IllegalStateException("Project is missing");
        }
        studioViewModel.setSelectedCollection(collection);
        // Reads the project list again from the cache and keeps, in list order, only the projects
        // whose collectionId equals the id; with no match, collections becomes an empty list.
        java.util.List projects = homeWidgetStore.getCache(application).loadProjects();
        ArrayList arrayList = new ArrayList<>();
        ListIterator iterator = projects.listIterator(0);
        while (true) {
            java.util.Iterator projectIterator = iterator;
            if (!projectIterator.hasNext()) {
                break;
            }
            Object next = projectIterator.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(((StudioProject) next).collectionId, str)) {
                arrayList.add(next);
            }
        }
        // Capacity is the filtered count, because collectionSizeOrDefault returns the size for a
        // Collection and 10 only otherwise.
        ArrayList arrayList2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (StudioProject project : (ArrayList<StudioProject>) arrayList) {
            arrayList2.add(project.draft);
        }
        studioViewModel.collections.setValue(arrayList2);
        // Set last, after the selected collection and the drafts, so importing reflects the key
        // check for this same id.
        Boolean hasKey = StudioPackSigner.hasKey(application, str);
        studioViewModel.importing.setValue(hasKey);
        return kotlin.Unit.INSTANCE;
    }
}
