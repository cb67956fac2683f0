package app.widget.render;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RemoteViews;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.widgets.WeatherWidget;

/**
 * Widget update helpers (the weather, week and wide-clock widgets' half of the R8-merged updaters).
 */
public final class WidgetUpdater2 {

    private WidgetUpdater2() {
    }

    /**
     * A width x height bar with round ends: the track in trackColor, filled from the left to
     * progress (clamped to 0..1) in color. Sizes below 1 px count as 1.
     */
    public static Bitmap createWeekProgressBar(int width, int height, float progress, int color, int trackColor) {
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = h / 2.0f;
        paint.setColor(trackColor);
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, w, h), radius, radius, paint);
        float fraction = Math.max(0.0f, Math.min(1.0f, progress));
        if (fraction > 0.0f) {
            paint.setColor(color);
            // The fill is never shorter than the bar is high, so a small share shows as a dot.
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, Math.max(h, w * fraction), h), radius, radius, paint);
        }
        return bitmap;
    }

    /**
     * A tap on the widget asks for fresh weather: WEATHER_REFRESH to WeatherWidget, which queues an
     * immediate weather update.
     */
    public static void bindRefreshButton(Context context, RemoteViews views) {
        Intent intent = new Intent(context, WeatherWidget.class).setAction("com.cyvinix.one4widgets.WEATHER_REFRESH");
        views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    // ---- the drawn widgets updated one id at a time (their faces are in UpdaterFaces) ----

    public static void updateWeather(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateWeather(context, manager, widgetId);
    }

    public static void updateWeatherType(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateWeatherType(context, manager, widgetId);
    }

    public static void updateWeatherPanel(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateWeatherPanel(context, manager, widgetId);
    }

    public static void updateWindHumidity(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateWindHumidity(context, manager, widgetId);
    }

    public static void updateWeekProgress(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateWeekProgress(context, manager, widgetId);
    }

    public static void updateYearDots(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateYearDots(context, manager, widgetId);
    }

    public static void updateWeekView(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateWeekView(context, manager, widgetId);
    }

    /** Redraws every placed WeekViewWidget. */
    public static void refreshWeekViewWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, com.cyvinix.one4widgets.widgets.WeekViewWidget.class))) {
            updateWeekView(context, manager, id);
        }
    }

    public static void updateWideClock(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateWideClock(context, manager, widgetId);
    }

    /** Redraws every placed WideClockWidget. */
    public static void refreshWideClockWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, com.cyvinix.one4widgets.widgets.WideClockWidget.class))) {
            updateWideClock(context, manager, id);
        }
    }

    public static void updateWideClockDate(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateWideClockDate(context, manager, widgetId);
    }

    /** Redraws every placed WideClockDateWidget. */
    public static void refreshWideClockDateWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, com.cyvinix.one4widgets.widgets.WideClockDateWidget.class))) {
            updateWideClockDate(context, manager, id);
        }
    }

    public static void updateWorldClock(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateWorldClock(context, manager, widgetId);
    }

    /** Redraws every placed WorldClockWidget. */
    public static void refreshWorldClockWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, com.cyvinix.one4widgets.widgets.WorldClockWidget.class))) {
            updateWorldClock(context, manager, id);
        }
    }
}
