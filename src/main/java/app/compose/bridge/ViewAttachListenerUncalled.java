// Kinds of ViewAttachListener that no file of the program constructs, moved verbatim; left out of the
// build (README). Kind 0 is Compose's DisposeOnViewTreeLifecycleDestroyed attach listener: it calls
// installForLifecycle, private in compose-ui 1.7.5. Kind 2 is FragmentLayoutInflaterFactory's attach
// listener: FragmentStateManager and the factory are package-private in fragment 1.8.5.
package app.compose.bridge;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import app.content.ContentController;
import app.content.EffectsController;
import app.content.InflaterFactory;
import app.ui.ScrollHandle;
import app.util.Logger;

import kotlin.jvm.internal.Ref;

final class ViewAttachListenerUncalled implements View.OnAttachStateChangeListener {
    public int kind;
    public Object target;
    public Object data;

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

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
            case 2:
                ContentController controller = (ContentController) target;
                controller.prepare();
                // prepare() must run before the effects start. The content root's parent must be a
                // ViewGroup, or the cast fails.
                EffectsController.create((ViewGroup) controller.content.root.getParent(), ((InflaterFactory) data).binding.build()).start();
                return;
        }
    }
}
