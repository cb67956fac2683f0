/*
 * Runs one widget broadcast Intent through BaseWidgetProvider.processWidgetIntent on the current
 * thread. For the duration of the call, the ReceiverFinisher is published in the scopeHolder
 * thread-local. Nested finally blocks then clear WidgetTheme thread state, remove the thread-local
 * and count the finisher down, in that order, even when processing throws.
 */
package app.widget.render;

import app.widget3.ReceiverFinisher;
import app.widget3.WidgetTheme;

import android.content.Context;
import android.content.Intent;

import com.cyvinix.one4widgets.widgets.BaseWidgetProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiverTask implements Runnable {

    public final int mode;
    public final ReceiverFinisher completion;
    public final BaseWidgetProvider widget;
    public final Context context;
    public final Intent intent;

    public ReceiverTask(final ReceiverFinisher completion, final BaseWidgetProvider widget, final Context context, final Intent intent, final int mode) {
        this.mode = mode;
        this.completion = completion;
        this.widget = widget;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        final Intent intent = this.intent;
        final ReceiverFinisher completion = this.completion;
        final Context context = this.context;
        final BaseWidgetProvider widget = this.widget;
        // Mode 0 differs from the other branch only by the Intrinsics.checkNotNull(context) call before processing.
        switch (this.mode) {
            case 0:
                final ThreadLocal scope = BaseWidgetProvider.scopeHolder;
                // The finisher is set before processing, so code that processWidgetIntent reaches
                // on this thread can find it through scopeHolder.
                scope.set(completion);
                try {
                    // A null context throws inside the outer try. Processing and WidgetTheme
                    // cleanup are then skipped, but the thread-local removal and countDown still
                    // run.
                    Intrinsics.checkNotNull(context);
                    Thread.currentThread().getName();
                    try {
                        widget.processWidgetIntent(context, intent);
                    } finally {
                        // This inner finally runs before the outer one, so per-thread theme state
                        // is gone before the scope is removed and the finisher is counted down.
                        WidgetTheme.clearThreadState();
                    }
                } finally {
                    scope.remove();
                    // countDown is the last step on every path, normal or exceptional, so
                    // completion is always signalled once per run.
                    completion.countDown();
                }
                return;
            default:
                final ThreadLocal scope2 = BaseWidgetProvider.scopeHolder;
                scope2.set(completion);
                try {
                    Thread.currentThread().getName();
                    try {
                        widget.processWidgetIntent(context, intent);
                    } finally {
                        WidgetTheme.clearThreadState();
                    }
                } finally {
                    scope2.remove();
                    completion.countDown();
                }
        }
    }

}
