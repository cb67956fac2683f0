package widgetkit;

import android.content.Context;

import app.widget3.WidgetElements;

/**
 * The element-style store (WidgetElements) reads and writes its "widget_elements" preferences
 * through a Context that has to be set before any style is read; a render that can run before any
 * provider did (the catalog's preview, WidgetActions kind 4) makes sure of it first.
 */
public final class StorageFormat {
    private StorageFormat() {
    }

    public static void ensureLoaded(Context context) {
        if (WidgetElements.context == null) {
            Context applicationContext = context.getApplicationContext();
            WidgetElements.context = applicationContext != null ? applicationContext : context;
        }
    }
}
