package com.cyvinix.one4widgets.studio;

import android.content.Context;

/**
 * The project screen's delete (WidgetActions kind 25, the Delete button of its confirmation, run as
 * a model operation): removes the selected collection from the store (its designs stay, out of any
 * folder) and, with clearSelection set, clears the model's selection. Written from its one call.
 */
public final class StudioProjectCallbacks extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final StudioViewModel model;
    public final boolean clearSelection;

    public StudioProjectCallbacks(StudioViewModel model, boolean clearSelection, kotlin.coroutines.Continuation cont) {
        super(1, cont);
        this.model = model;
        this.clearSelection = clearSelection;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        return new StudioProjectCallbacks(model, clearSelection, completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((StudioProjectCallbacks) create((kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        StudioCollection collection = model.getSelectedCollection();
        if (collection == null) {
            return kotlin.Unit.INSTANCE;
        }
        Context context = model.getContext();
        StudioCache.homeWidgetStore.getCache(context).deleteCollection(collection.getId());
        if (clearSelection) {
            model.setSelectedCollection(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
