/*
 * Coroutine body with two modes, chosen by which constructor built it. Built from an activity, it
 * makes one call to DocumentLoaderKt.DocumentLoader and passes any suspension back to the caller.
 * Built from a context, a project and a state, it restores the project's draft from the home
 * widget cache and resizes it to the pair held in the state. create copies whichever fields are
 * set into a fresh instance, so each run starts with label 0.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import com.cyvinix.one4widgets.studio.StudioCache;

/**
 * Loads a project's draft document and resizes it to the size held in the given state.
 */
public final class DocumentLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final StudioProject source;
    public final androidx.compose.runtime.MutableState state;
    /** Set by the editor's constructor: the run is DocumentLoaderKt.DocumentLoader on it. */
    public final StudioEditorActivity activity;
    /**
     * State-machine step for the activity mode: 0 before the call and 1 once it has been made.
     */
    public int label;

    public DocumentLoader(Context context, StudioProject source, androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.source = source;
        this.state = state;
        this.activity = null;
    }

    /** The editor's "place the design" run (StudioEditorActivity.syncPreview). */
    public DocumentLoader(StudioEditorActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = activity;
        this.source = null;
        this.state = null;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        StudioProject project = this.source;
        androidx.compose.runtime.MutableState state = this.state;
        // A non-null activity selects the activity mode; otherwise source and state must be
        // non-null, because invokeSuspend dereferences both.
        if (activity != null) {
            return new DocumentLoader(activity, continuation);
        }
        return new DocumentLoader(context, project, state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke builds a fresh copy through create and runs it at once with Unit as the
        // incoming result.
        return ((DocumentLoader) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one.
        kotlin.ResultKt.throwOnFailure(obj);
        if (activity != null) {
            // Label is set to 1 before the call, so a resume after suspension skips the call and
            // returns Unit.
            if (label == 0) {
                label = 1;
                // When the call suspends, returning COROUTINE_SUSPENDED lets the caller suspend
                // too; the later resume re-enters this method with label 1.
                if (DocumentLoaderKt.DocumentLoader(activity, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            return kotlin.Unit.INSTANCE;
        }
        // The state must hold a kotlin.Pair, or the cast throws ClassCastException.
        return StudioDocuments.resizeDocument(StudioCache.homeWidgetStore.getCache(context).restoreDocument(source.draft), (kotlin.Pair) state.getValue());
    }
}
