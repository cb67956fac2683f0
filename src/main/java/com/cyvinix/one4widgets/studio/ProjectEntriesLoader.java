/*
 * Coroutine body that turns a list of (appId, name) pairs into AppDescriptor objects, each
 * carrying an icon that StudioAssets saves through the view model's Application. The work runs
 * straight through without suspending and returns the new list as its result. create copies the
 * captured list and view model into an instance bound to the given continuation, and invoke runs
 * that copy.
 */
package com.cyvinix.one4widgets.studio;

import java.util.ArrayList;
import java.util.Iterator;

public final class ProjectEntriesLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ArrayList entries;
    public final StudioEditorViewModel viewModel;

    public ProjectEntriesLoader(ArrayList arrayList, StudioEditorViewModel studioEditorViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.entries = arrayList;
        this.viewModel = studioEditorViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ProjectEntriesLoader(this.entries, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProjectEntriesLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        ArrayList arrayList = this.entries;
        // For a collection this is its size, so the output list is allocated once at the right
        // capacity.
        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10);
        ArrayList arrayList2 = new ArrayList(capacity);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            kotlin.Pair pair = (kotlin.Pair) it.next();
            // Each element must be a Pair of two Strings. Any other element type fails with
            // ClassCastException.
            String appId = (String) pair.getFirst();
            String name = (String) pair.getSecond();
            kotlin.Lazy cache = StudioAssets.INSTANCE.getBitmapCache();
            StudioEditorViewModel viewModel = this.viewModel;
            // Output order matches input order, one descriptor per pair. Every pair triggers its
            // own saveAppIcon call.
            arrayList2.add(new AppDescriptor(appId, name, StudioAssets.saveAppIcon(viewModel.getApplication(), appId)));
        }
        return arrayList2;
    }
}
