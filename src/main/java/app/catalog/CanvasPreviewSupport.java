package app.catalog;

import android.content.Context;
import android.widget.RemoteViews;

import app.widget.render.DrawnSpecs;
import app.widget.render.WidgetCatalog;
import app.widget3.WidgetTheme;

import java.util.Map;

/**
 * What WidgetActions kind 4 (a drawn widget's RemoteViews) reads that is not in the tree yet: the
 * drawn-spec registry (WidgetCatalog.specsByName, keyed by the provider's simple class name; the
 * render code reads it as DrawnSpecsRegistry) and WidgetTheme's blurred background and its border,
 * which CanvasWidgets.buildRemoteViews applies in the same way. Reached from Java so that the Kotlin
 * side compiles while they are missing: javac reports them here, beside their other users.
 */
public final class CanvasPreviewSupport {
    private CanvasPreviewSupport() {
    }

    /** The drawn specs of the provider with this simple class name, or null when it has none. */
    public static DrawnSpecs specsFor(String simpleName) {
        return (DrawnSpecs) ((Map) WidgetCatalog.specsByName).get(simpleName);
    }

    public static void applyBlurredBackground(Context context, RemoteViews views) {
        WidgetTheme.applyBlurredBackground(context, views);
    }

    public static void applyBackgroundBorder(Context context, RemoteViews views) {
        WidgetTheme.applyBackgroundBorder(context, views);
    }
}
