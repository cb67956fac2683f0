package app.catalog;

import android.content.Context;
import android.widget.RemoteViews;

import app.widget.render.DrawnSpecs;
import app.widget.render.DrawnSpecsRegistry;
import app.widget3.WidgetTheme;

import java.util.Map;

/**
 * What WidgetActions kind 4 (a drawn widget's RemoteViews) reads: the drawn-spec registry
 * (DrawnSpecsRegistry.widgets, keyed by the provider's simple class name) and the blurred background
 * with its border (the glass art carries its own rim), applied as CanvasWidgets.buildRemoteViews does.
 */
public final class CanvasPreviewSupport {
    private CanvasPreviewSupport() {
    }

    /** The drawn specs of the provider with this simple class name, or null when it has none. */
    public static DrawnSpecs specsFor(String simpleName) {
        return (DrawnSpecs) ((Map) DrawnSpecsRegistry.widgets).get(simpleName);
    }

    /**
     * The frosted look, as CanvasWidgets.buildRemoteViews draws it: the theme's glass background
     * (style 3: the glass art of the chosen level, untinted) in the widget's corner variant.
     */
    public static void applyBlurredBackground(Context context, RemoteViews views) {
        WidgetTheme.applyOutlineBackground(views, context, 3);
    }

}
