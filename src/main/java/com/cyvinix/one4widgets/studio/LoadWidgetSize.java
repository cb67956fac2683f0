/*
 * Coroutine body that, for the activity's widget id, reads the canvas size tied to the widget's
 * provider class and the project stored for that widget, and returns both as a pair.
 */
package com.cyvinix.one4widgets.studio;

import android.appwidget.AppWidgetManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Looks up the configured widget's size and its stored document; null when the widget is not a studio widget.
 */
public final class LoadWidgetSize extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Pair<String, StudioProject>>, Object> {
    public final StudioWidgetConfigActivity this$0;

    public LoadWidgetSize(final StudioWidgetConfigActivity $receiver, final Continuation $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable final Object value, @NotNull final Continuation<?> $completion) {
        return new LoadWidgetSize(this.this$0, $completion);
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull final CoroutineScope p1, @Nullable final Continuation<? super Pair<String, StudioProject>> p2) {
        // create builds a fresh instance for each call, so each run has its own state.
        return ((LoadWidgetSize) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull final Object value) {
        final StudioWidgetConfigActivity this$0 = this.this$0;
        // Checked first, so the provider and cache lookups below run only for studio widgets.
        if (!StudioWidgetManager.isStudioWidget(this$0, this$0.appWidgetId)) {
            return null;
        }
        // The provider's class name selects the canvas, whose size string becomes the pair's first
        // element.
        final String className = AppWidgetManager.getInstance(this$0).getAppWidgetInfo(this$0.appWidgetId).provider.getClassName();
        final String size = StudioWidgetManager.instance.canvasFor(className).getSize();
        // Loaded from the cache for the same widget id and placed in the pair unchanged as its
        // second element.
        final StudioProject document = StudioCache.homeWidgetStore.getCache(this$0).loadProjectForWidget(this$0.appWidgetId);
        return new Pair<>(size, document);
    }
}
