/*
 * Provides a Runnable that, in mode 0, refreshes one widget id off the caller's thread and reports
 * back through a Handler. It calls the provider's onUpdate, records either Unit or a failure
 * wrapping the thrown error, and clears WidgetTheme thread state. It then posts a TaskRunnable
 * carrying the action and outcome to the handler's thread. Any mode without a case does nothing.
 */
package app.widget.render;

import app.tasks2.TaskRunnable;
import app.widget.action.WidgetActionLambda;
import app.widget3.WidgetTheme;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Handler;

/**
 * Two unrelated jobs share this class. mode selects how run casts the Object fields back, so each
 * constructor's field assignment must match its branch.
 * Mode 1 (apksig's chunk digest, on a private apksig method) stands in WorkerTaskUncalled.
 */
public final class WorkerTask implements Runnable {

    public final int mode;
    /**
     * These untyped fields are reused per mode. In mode 0, owner is the provider, input the
     * Handler, extra the Context, index the widget id and sink the action.
     */
    public final Object owner;
    public final Object input;
    public final int index;
    public final Object extra;
    public final Object sink;

    /**
     * This constructor fixes mode at 0, matching the only case that run handles.
     */
    public WorkerTask(com.cyvinix.one4widgets.widgets.BaseWidgetProvider widget, Handler handler, Context context, int widgetId, WidgetActionLambda action) {
        this.mode = 0;
        this.owner = widget;
        this.input = handler;
        this.extra = context;
        this.index = widgetId;
        this.sink = action;
    }

    @Override
    public final void run() {
        var index = this.index;
        var input = this.input;
        var owner = this.owner;
        var sink = this.sink;
        var extra = this.extra;
        switch (this.mode) {
            case 0:
                Context context = (Context) extra;
                com.cyvinix.one4widgets.widgets.BaseWidgetProvider widget = (com.cyvinix.one4widgets.widgets.BaseWidgetProvider) owner;
                Handler handler = (Handler) input;
                WidgetActionLambda action = (WidgetActionLambda) sink;
                Object result;
                try {
                    // Only the single id stored in index is updated, using the AppWidgetManager
                    // obtained for the stored context.
                    widget.onUpdate(context, AppWidgetManager.getInstance(context), new int[]{index});
                    result = kotlin.Unit.INSTANCE;
                } catch (Throwable e) {
                    result = kotlin.ResultKt.createFailure(e);
                }

                Object outcome = result;
                // Theme state is cleared after onUpdate on both the success and failure paths,
                // before the result leaves this thread.
                WidgetTheme.clearThreadState();
                // The outcome is delivered on the handler's thread rather than here. The value 14
                // is passed to TaskRunnable as given.
                handler.post(new TaskRunnable(action, 14, outcome));
                return;
        }
    }
}
