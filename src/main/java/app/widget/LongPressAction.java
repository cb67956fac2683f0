/*
 * Turns a Kotlin no-argument function into an Android long-click listener. Each long press runs
 * the function once.
 */
package app.widget;

import android.view.View;

public final class LongPressAction implements View.OnLongClickListener {
    public final kotlin.jvm.internal.Lambda action;

    /**
     * The argument must be a kotlin.jvm.internal.Lambda instance, or this cast throws
     * ClassCastException when the listener is built.
     */
    public LongPressAction(kotlin.jvm.functions.Function0 action) {
        this.action = (kotlin.jvm.internal.Lambda) action;
    }

    @Override
    public final boolean onLongClick(View view) {
        kotlin.jvm.internal.Lambda function = this.action;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$it");
        ((kotlin.jvm.functions.Function0) function).invoke();
        // Returning true tells Android the long press was consumed.
        return true;
    }
}
