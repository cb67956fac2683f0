package util;

import android.content.Context;

/**
 * Redraws the placed widgets of several providers at once, as the habit and todo editors do after saving: each
 * provider gets app.widget.render.WidgetUpdater.updateAllWidgets (one APPWIDGET_UPDATE broadcast with its ids; none
 * while it has no widget placed).
 */
public final class WidgetUpdater {
    private WidgetUpdater() {
    }

    public static void refresh(Context context, Class<?>... providers) {
        for (Class<?> provider : providers) {
            app.widget.render.WidgetUpdater.updateAllWidgets(context, provider);
        }
    }
}
