/*
 * Wraps a ReceiverFinisher as a zero-argument Kotlin function: each invocation calls countDown on
 * that finisher once and returns Unit.
 */
package app.widget.ui;

import app.widget3.ReceiverFinisher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionCallback extends Lambda implements Function0 {

    public final int mode;
    public final ReceiverFinisher finisher;

    public ActionCallback(ReceiverFinisher finisher, int mode) {
        super(0);
        this.mode = mode;
        this.finisher = finisher;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same work, so the mode value does not change what invoke does.
        switch (mode) {
            case 0:
                finisher.countDown();
                return Unit.INSTANCE;
            default:
                finisher.countDown();
                return Unit.INSTANCE;
        }
    }
}
