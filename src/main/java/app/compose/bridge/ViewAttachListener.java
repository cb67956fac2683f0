package app.compose.bridge;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Recomposer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import app.content.ContentController;
import app.content.EffectsController;
import app.content.InflaterFactory;
import app.ui.ScrollHandle;
import app.util.Logger;

import com.google.android.gms.internal.ads.Df;
import com.google.android.gms.internal.ads.Mh;

import kotlin.jvm.internal.Ref;

/**
 * One listener class for several attach-state uses, with kind choosing the branch. The two
 * constructors take view and payload in opposite argument orders.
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
            case 0:
                // Kind 0 acts on attach and then unregisters itself, so the ScrollHandle is
                // created and stored in the shared ref only once.
                BaseWidgetProvider context = (BaseWidgetProvider) target;
                LifecycleOwner findViewTreeLifecycleOwner = ViewTreeLifecycleOwner.get(context);
                if (findViewTreeLifecycleOwner == null) {
                    // A missing owner is fatal: after logging, throwing null raises
                    // NullPointerException.
                    Logger.logError("View tree for " + context + " has no ViewTreeLifecycleOwner");
                    throw null;
                }
                ScrollHandle attach = ScrollMetrics.attach(context, findViewTreeLifecycleOwner.getLifecycle());
                ((Ref.ObjectRef) data).element = attach;
                context.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                return;
            case 2:
                ContentController controller = (ContentController) target;
                controller.prepare();
                // prepare() must run before the effects start. The content root's parent must be a
                // ViewGroup, or the cast fails.
                EffectsController.create((ViewGroup) controller.content.root.getParent(), ((InflaterFactory) data).binding.build()).start();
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
