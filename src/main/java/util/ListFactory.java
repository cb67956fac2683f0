package util;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

/**
 * What the photo crop screen asks about a placed widget: its provider's simple class name, and the
 * width-to-height ratio of its photo area.
 */
public final class ListFactory {
    private ListFactory() {
    }

    /** Simple class name of the widget's provider ("PhotoFrameWidget"), or null when unknown. */
    public static String getWidgetProviderName(Context context, int appWidgetId) {
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(context).getAppWidgetInfo(appWidgetId);
        ComponentName provider = info != null ? info.provider : null;
        if (provider == null) {
            return null;
        }
        String name = provider.getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /**
     * The placed widget's width over height (portrait: max width, min height) after insetDp is
     * taken from both sides; before the launcher reports a size, the cell size "CxR" stands in
     * (a cell is about 70 dp less 30 dp of margins). Never below 0.25 or above 4.
     */
    public static float computeAspectRatio(Context context, int appWidgetId, String size, int insetDp) {
        Bundle options = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId);
        int width = options != null ? options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 0) : 0;
        int height = options != null ? options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0) : 0;
        if (width <= 0 || height <= 0) {
            String[] cells = size.split("x");
            int columns = cells.length == 2 ? Integer.parseInt(cells[0].trim()) : 4;
            int rows = cells.length == 2 ? Integer.parseInt(cells[1].trim()) : 2;
            width = 70 * columns - 30;
            height = 70 * rows - 30;
        }
        float w = Math.max(1, width - insetDp);
        float h = Math.max(1, height - insetDp);
        return Math.max(0.25f, Math.min(4f, w / h));
    }
}
