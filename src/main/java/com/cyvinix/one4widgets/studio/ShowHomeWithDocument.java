/*
 * Coroutine body that checks whether a widget document can be placed on the home screen. It
 * fetches the StudioCache for the activity, refreshes home status through HomeWidgetStore.COPIER
 * with the cache's app context, and returns the result of cache.canCreateInstance for the
 * document. The body never returns COROUTINE_SUSPENDED, so it finishes on its first invokeSuspend
 * call.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowHomeWithDocument extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StudioEditorActivity activity;
    public final WidgetDocument document;

    public ShowHomeWithDocument(StudioEditorActivity studioEditorActivity, WidgetDocument widgetDocument, Continuation continuation) {
        super(2, continuation);
        this.activity = studioEditorActivity;
        this.document = widgetDocument;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowHomeWithDocument(this.activity, this.document, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a new instance bound to the given continuation, so every launch runs
        // on its own state.
        return ((ShowHomeWithDocument) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure it is rethrown here, before any work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        HomeWidgetStore studioCacheWidgetCache = StudioCache.homeWidgetStore;
        StudioEditorActivity studioEditorActivity = this.activity;
        StudioCache cache = studioCacheWidgetCache.getCache(studioEditorActivity);
        // The pro flag is read but its value is not used
        studioEditorActivity.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false);
        WidgetDocument widgetDocument = this.document;
        HomeWidgetStore homeWidgetStore = HomeWidgetStore.COPIER;
        Context app = cache.app;
        // The refresh runs before canCreateInstance is called, with the same app context the cache
        // holds.
        homeWidgetStore.refreshHomeStatus(app, true);
        // The second argument is always true here; the third is the "default" flag from the
        // "studio_home_host" preferences, and it is false when that flag was never stored.
        return cache.canCreateInstance(widgetDocument, true, app.getSharedPreferences("studio_home_host", 0).getBoolean("default", false));
    }
}
