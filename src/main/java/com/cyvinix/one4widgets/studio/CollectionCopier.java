/*
 * Duplicates an installed pack's collection as a new collection in the studio cache and gathers
 * the projects that fit a template size, running as a coroutine body. The original's widget
 * designs are first copied in memory. The new collection is then saved, and each copy is saved and
 * attached to it. Finally all cached projects are filtered by canvas size, and the new collection
 * and the filtered list are returned together as a Pair.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionCopier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final InstalledPack $original;
    public final String $template;

    public CollectionCopier(Context context, InstalledPack installedCollection, String str, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$original = installedCollection;
        this.$template = str;
    }

    @Override
    public final Continuation create(Object p, Continuation continuation) {
        return new CollectionCopier(this.$context, this.$original, this.$template, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((CollectionCopier) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; after that the body runs straight through
        // without suspending.
        ResultKt.throwOnFailure(obj);
        Context context2 = this.$context;
        StudioCollection collection = this.$original.manifest.getCollection();
        StudioCollection fresh = new StudioCollection();
        // The new collection takes its id, version code, version name and package name from a
        // freshly constructed collection, and every other field from the original.
        StudioCollection copy = fresh.copy(fresh.getId(), collection.getTitle(), collection.getAuthor(), collection.getDescription(), fresh.getVersionCode(), fresh.getVersionName(), fresh.getPackageName(), collection.getTheme(), collection.getIcon(), collection.getCover(), collection.getHomeSetup());
        StudioCache repository = StudioCache.homeWidgetStore.getCache(context2);
        // Designs are looked up by the original collection's id, and every copy is made before
        // anything is written, so the new documents cannot show up in this list.
        List documents = repository.loadPackDesigns(collection.getId());
        ArrayList<WidgetDocument> copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
        ListIterator iterator = documents.listIterator(0);
        while (iterator.hasNext()) {
            copies.add(StudioPanels.copyDocument((WidgetDocument) iterator.next()));
        }
        repository.saveCollection(copy);
        for (WidgetDocument item : copies) {
            repository.saveDocument(item);
            // Each copy is linked to the new collection's id, not the original's.
            repository.setCollectionId(item.getId(), copy.getId());
        }
        List projects = StudioCache.homeWidgetStore.getCache(context2).loadProjects();
        ArrayList matching = new ArrayList();
        ListIterator projectIterator = projects.listIterator(0);
        while (projectIterator.hasNext()) {
            Object element = projectIterator.next();
            StudioProject widget = (StudioProject) element;
            // Without a template size every project matches.
            if (this.$template != null && !Intrinsics.areEqual(widget.draft.getCanvas().getSize(), this.$template)) {
                continue;
            }
            matching.add(element);
        }
        return new Pair(copy, matching);
    }
}
