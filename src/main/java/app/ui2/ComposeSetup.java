/*
 * Installs Compose content as an activity's content view. If the first child of the content frame
 * is already a ComposeView, only its content is replaced. Otherwise a new ComposeView is created,
 * the activity is set as lifecycle, ViewModel-store and saved-state owner on the decor view
 * wherever none is set, and the view is attached.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.jvm.functions.Function2;

public abstract class ComposeSetup {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setContent(ComponentActivity baseActivity, Function2 content) {
        View childAt = ((ViewGroup) baseActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        boolean isComposeView = childAt instanceof ComposeView;
        ComposeView composeView = null;
        if (isComposeView) {
            composeView = (ComposeView) childAt;
        }
        // Reusing the existing view avoids a second setContentView call.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        ComposeView composeView2 = new ComposeView(baseActivity, null, 6);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent(content);
        View decorView = baseActivity.getWindow().getDecorView();
        // The owners are set before setContentView so that the ComposeView finds them when it
        // attaches, and any owner already present is left in place.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, baseActivity);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            ViewTreeViewModelStoreOwner.set(decorView, baseActivity);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            ViewTreeSavedStateRegistryOwner.set(decorView, baseActivity);
        }
        baseActivity.setContentView(composeView2, WRAP_CONTENT_PARAMS);
    }
}
