/*
 * A no-argument Kotlin function object that closes the given unlock activity when invoked and
 * returns Unit, so it can be passed anywhere a Function0 callback is expected.
 */
package app.widget.ui;

import com.cyvinix.one4widgets.WidgetUnlockActivity;

public final class FinishActivityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final WidgetUnlockActivity activity;

    public FinishActivityAction(WidgetUnlockActivity widgetUnlockActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = widgetUnlockActivity;
    }

    @Override
    public final Object invoke() {
        // Every kind, including any value other than 0, finishes the activity in the same way.
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
            default:
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
        }
    }
}
