/*
 * A no-argument function object with four shared instances, told apart only by kind. Kinds 0 and 1
 * differ just in the thread name they use. The looper of every handler they create is added to
 * BaseWidgetProvider.pendingKeys, a collection shared across the app.
 */
package app.widget.render;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class ReceiverLooperFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * These instances hold no cached handler, so each invoke on DRAWN_RECEIVER or WIDGET_RECEIVER
     * starts another thread.
     */
    public static final ReceiverLooperFactory DRAWN_RECEIVER = new ReceiverLooperFactory(0, 0);
    public static final ReceiverLooperFactory WIDGET_RECEIVER = new ReceiverLooperFactory(0, 1);
    public static final ReceiverLooperFactory NOOP = new ReceiverLooperFactory(0, 2);
    public static final ReceiverLooperFactory SECOND_NOOP = new ReceiverLooperFactory(0, 3);

    public final int kind;

    public ReceiverLooperFactory(final int arity, final int kind) {
        super(arity);
        this.kind = kind;
    }

    // Kinds 0 and 1 start a receiver thread and return its handler; the others do nothing.
    @Override
    public final Object invoke() {
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                final ThreadLocal scope = com.cyvinix.one4widgets.widgets.BaseWidgetProvider.scopeHolder;
                final HandlerThread widgetRxThread = new HandlerThread("drawn-widget-receiver");
                // The thread must be started before getLooper. HandlerThread.getLooper waits until
                // the started thread has prepared its looper.
                widgetRxThread.start();
                final Looper looper = widgetRxThread.getLooper();
                final Handler handler = new Handler(looper);
                // Recording the looper in the shared pendingKeys makes this thread visible to
                // other code that reads that collection.
                com.cyvinix.one4widgets.widgets.BaseWidgetProvider.pendingKeys.add(handler.getLooper());
                return handler;
            }
            case 1: {
                final ThreadLocal scope2 = com.cyvinix.one4widgets.widgets.BaseWidgetProvider.scopeHolder;
                final HandlerThread widgetRxThread2 = new HandlerThread("widget-receiver");
                widgetRxThread2.start();
                final Looper looper2 = widgetRxThread2.getLooper();
                final Handler handler2 = new Handler(looper2);
                com.cyvinix.one4widgets.widgets.BaseWidgetProvider.pendingKeys.add(handler2.getLooper());
                return handler2;
            }
            case 2:
            case 3:
                break;
        }
        // Kinds 2 and 3, and any kind value not handled above, produce kotlin.Unit.
        return unit;
    }

}
