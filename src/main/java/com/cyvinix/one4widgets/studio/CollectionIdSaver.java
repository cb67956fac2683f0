/*
 * Saves, as a coroutine body, which collection the project's draft belongs to, writing the link
 * into the store's cache for the given context. A null collection removes the link instead of
 * failing. The result is always Unit, and nothing is read back.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

public final class CollectionIdSaver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Context context;

    public final StudioProject project;

    public final StudioCollection collection;

    public CollectionIdSaver(Context context, StudioProject project, StudioCollection collection, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.project = project;
        this.collection = collection;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is dropped; only the captured context, project and collection carry
        // over to the new instance.
        return new CollectionIdSaver(this.context, this.project, this.collection, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectionIdSaver) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The cache is looked up from the context on every run instead of being held in a field.
        StudioCache repository = StudioCache.homeWidgetStore.getCache(this.context);
        // The draft's id is the key, so saving again for the same draft replaces its previous
        // collection.
        java.lang.String id = this.project.draft.getId();
        StudioCollection studioCollection = this.collection;
        // A missing collection clears the draft's collection link.
        repository.setCollectionId(id, studioCollection == null ? null : studioCollection.getId());
        return kotlin.Unit.INSTANCE;
    }
}
