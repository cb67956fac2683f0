/*
 * Click listener that calls a zero-argument Kotlin function on each click, ignoring the clicked
 * view. Every mode makes the same call.
 */
package app.widget.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewActionListener implements View.OnClickListener {

    public final int mode;
    public final Lambda target;

    public ViewActionListener(Function0 callback, int mode) {
        this.mode = mode;
        // A Function0 that is not a Kotlin Lambda fails this cast, so the listener cannot be
        // built.
        this.target = (Lambda) callback;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((Function0) target).invoke();
                break;
            case 1:
                ((Function0) target).invoke();
                break;
            case 2:
                ((Function0) target).invoke();
                break;
            default:
                ((Function0) target).invoke();
                break;
        }
    }
}
