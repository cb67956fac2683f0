package com.cyvinix.one4widgets.studio;

import android.content.Context;

import F8.CoroutineScope;
import h8.Unit;
import l8.Continuation;
import m8.CoroutineSingletons;
import n8.SuspendLambda;
import u8.Function2;

/**
 * Coroutine body that opens the document through the widget cache; it has no suspension point, so
 * the result of open is returned directly.
 */
public final class ShowHomeWithDocument extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StudioEditorActivity activity;
    public final WidgetDocument document;

    public ShowHomeWithDocument(StudioEditorActivity studioEditorActivity, WidgetDocument widgetDocument, Continuation continuation) {
        this.activity = studioEditorActivity;
        this.document = widgetDocument;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance holding the same activity and document.
        return new ShowHomeWithDocument(this.activity, this.document, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowHomeWithDocument) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        HomeWidgetStore studioCacheWidgetCache = StudioCache.WidgetCache;
        StudioEditorActivity studioEditorActivity = this.activity;
        StudioCache cache = studioCacheWidgetCache.getCache(studioEditorActivity);
        // The pro flag is read but its value is not used
        studioEditorActivity.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false);
        WidgetDocument widgetDocument = this.document;
        HomeWidgetStore homeWidgetStore = HomeWidgetStore.COPIER;
        Context app = cache.app;
        // prepare runs before open, on the cache's app context and with true.
        homeWidgetStore.prepare(app, true);
        // The third argument is the "default" flag from "studio_home_host" preferences, false when
        // it has never been stored.
        return cache.open(widgetDocument, true, app.getSharedPreferences("studio_home_host", 0).getBoolean("default", false));
    }
}
