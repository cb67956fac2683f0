/*
 * Resolves which widget id a project should use, running as a coroutine body. It returns the
 * project's stored widget id while that id still checks out as a studio widget, and otherwise the
 * captured fallback value. The check uses the view model's context, and the body runs straight
 * through without suspending.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SelectedIdResolver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StudioProject $this_selectedId;
    public final Integer $detach;
    public final StudioEditorViewModel this$0;

    public SelectedIdResolver(StudioProject studioProject, Integer num, StudioEditorViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$this_selectedId = studioProject;
        this.$detach = num;
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object p, Continuation continuation) {
        return new SelectedIdResolver(this.$this_selectedId, this.$detach, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((SelectedIdResolver) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null stored id skips the check and goes straight to the fallback.
        Integer widgetId = this.$this_selectedId.widgetId;
        if (widgetId != null) {
            int intValue = widgetId.intValue();
            StudioWidgetManager stateHolder = StudioWidgetManager.instance;
            // Only keep the stored id while it still belongs to a studio widget.
            if (!StudioWidgetManager.isStudioWidget(this.this$0.getContext(), intValue)) {
                widgetId = null;
            }
            if (widgetId != null) {
                return widgetId;
            }
        }
        // The fallback may itself be null. For example, a stored id of 42 that is no longer a
        // studio widget returns the fallback, and so does a missing stored id; a still-valid 42
        // returns 42.
        return this.$detach;
    }
}
