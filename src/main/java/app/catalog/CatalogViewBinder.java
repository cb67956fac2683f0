/*
 * Puts the catalog header into a ComposeView: the view's composition is disposed when its
 * view-tree lifecycle is destroyed, and its content is a HeaderComposable of kind 1.
 */
package app.catalog;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogViewBinder {
    public static void bind(ComposeView view, String text) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // Kind 1 applies the app theme built from this Context and then renders the kind-0 header
        // with the given text.
        HeaderComposable content = new HeaderComposable(1, context, text);
        view.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1270473603, true, content));
    }
}
