package app.catalog;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

import v8.Intrinsics;

public final class CatalogViewBinder {
    public static void bind(ComposeView view, String text) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The strategy is set before setContent, so it is in force when the content is first
        // attached.
        view.setViewCompositionStrategy(H0.C0_2.n);
        HeaderComposable content = new HeaderComposable(1, context, text);
        // Kind 1 is the root so the theme wraps the header; kind 0 here would skip AppTheme.
        view.setContent(new e0.a_2(content, true, 1270473603));
    }
}
