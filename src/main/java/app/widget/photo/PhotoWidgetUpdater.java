package app.widget.photo;

import app.widget.render.WidgetUpdater3;
import app.widget3.WidgetRefresher2;

import android.appwidget.AppWidgetManager;
import android.content.Context;

/**
 * Redraws the photo widget a picked or cropped photo belongs to. The target names the widget kind
 * the photo screens were opened for.
 */
public final class PhotoWidgetUpdater {
    public static void update(int appWidgetId, Context context, String target) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        switch (target) {
            case "photo_clock":
                WidgetUpdater3.updatePhotoClockWidget(context, manager, appWidgetId);
                break;
            case "grid":
                WidgetUpdater3.updatePhotoGridWidget(context, manager, appWidgetId);
                break;
            case "photo_xl":
                WidgetUpdater3.updatePhotoXlWidget(context, manager, appWidgetId);
                break;
            case "polaroid":
                WidgetUpdater3.updatePolaroidWidget(context, manager, appWidgetId);
                break;
            case "frame":
                WidgetUpdater3.updatePhotoFrameWidget(context, manager, appWidgetId);
                break;
            default:
                // Canvas photo widgets draw through the shared refresh.
                WidgetRefresher2.scheduleRefreshOnce(context);
                break;
        }
    }
}
