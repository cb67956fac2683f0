/*
 * Saves the editor's selected collection to the studio cache, then replaces the editor's
 * collections value with the drafts of each project whose collectionId matches that collection,
 * and finally posts the saved string through setErrorMessage. With no selected collection it
 * returns at once and touches neither the cache nor the editor. The synchronous flag picks how the
 * save runs. The reload reads back from the same cache instance after the save call returns, so it
 * sees what was just written.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import com.cyvinix.one4widgets.R;

import blocks.DatabaseLambda;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Stores the selected collection, then refreshes the drafts that belong to it.
 */
public final class ReloadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final StudioViewModel editor;
    public final boolean synchronous;

    public ReloadCoroutine(StudioViewModel editor, boolean synchronous, kotlin.coroutines.Continuation cont) {
        super(1, cont);
        this.editor = editor;
        this.synchronous = synchronous;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        return new ReloadCoroutine(editor, synchronous, completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Each call builds a fresh instance through create and runs its body once with Unit as the
        // resumed result; the body never returns the suspended marker, so one call runs it to
        // completion.
        return ((ReloadCoroutine) create((kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        StudioCollection collection = editor.getSelectedCollection();
        if (collection == null) {
            return kotlin.Unit.INSTANCE;
        }
        Context context = editor.getContext();
        StudioCache companion = StudioCache.homeWidgetStore.getCache(context);
        // When synchronous, the save is a DatabaseLambda built from the cache and the collection
        // and run inside runInTransaction while holding the cache's monitor; otherwise
        // saveCollection is called directly with no lock.
        if (synchronous) {
            synchronized (companion) {
                companion.runInTransaction(new DatabaseLambda(companion, 29, collection));
            }
        } else {
            companion.saveCollection(collection);
        }
        StudioViewModel editorModel = editor;
        java.util.List all = companion.loadProjects();
        ArrayList arrayList = new ArrayList();
        ListIterator it = all.listIterator(0);
        for (;;) {
            java.util.ListIterator listIterator = it;
            if (!listIterator.hasNext()) {
                break;
            }
            Object next = listIterator.next();
            // areEqual treats two nulls as equal, so projects with a null collectionId match a
            // collection whose getId returns null.
            if (kotlin.jvm.internal.Intrinsics.areEqual(((StudioProject) next).collectionId, collection.getId())) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        java.util.Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((StudioProject) it2.next()).draft);
        }
        // The list holds only drafts, in the order loadProjects returned their projects.
        editorModel.collections.setValue(arrayList2);

        // The message is posted only after the new list is set, so it follows a finished reload.
        editor.setErrorMessage(context.getString(R.string.studio_saved));
        return kotlin.Unit.INSTANCE;
    }
}
