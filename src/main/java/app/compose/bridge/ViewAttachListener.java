package app.compose.bridge;

import android.view.View;

import androidx.compose.runtime.Recomposer;

import com.google.android.gms.internal.ads.Df;
import com.google.android.gms.internal.ads.Mh;

/**
 * One listener class for several attach-state uses, with kind choosing the branch. The two
 * constructors take view and payload in opposite argument orders. Kinds 0 and 2 (Compose's and
 * Fragment's own attach listeners, over library-private members) are in ViewAttachListenerUncalled.
 */
public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public ViewAttachListener(int i, View view, Object obj) {
        this.kind = i;
        this.target = view;
        this.data = obj;
    }

    public ViewAttachListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.data = obj;
        this.target = obj2;
    }

    private final void ignoreViewA(View v) {
    }

    private final void ignoreViewB(View v) {
    }

    private final void ignoreViewC(View v) {
    }

    private final void ignoreViewD(View v) {
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        switch (kind) {
            case 1:
                return;
            // Every kind above 2 forwards the view and target to data.
            default:
                ((Mh) data).r(v, (Df) target, 10);
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return;
            // Kind 1 acts only on detach. It unregisters from target and cancels the Recomposer,
            // so no further recomposition runs for the detached view.
            case 1:
                ((View) obj).removeOnAttachStateChangeListener(this);
                ((Recomposer) data).cancel();
                return;
            default:
                return;
        }
    }
}
