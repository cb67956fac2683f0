package app.widget.render;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.widget3.WidgetHelper;

import com.cyvinix.one4widgets.PhotoPickerActivity;

/**
 * Redraw requests and keys shared by the widget providers.
 */
public final class WidgetUpdater {

    private WidgetUpdater() {
    }

    /**
     * Asks every placed widget of [provider] to redraw: one APPWIDGET_UPDATE broadcast with all
     * their ids; nothing is sent while none is placed.
     */
    public static void updateAllWidgets(Context context, Class provider) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, provider));
        if (ids == null || ids.length == 0) {
            return;
        }
        context.sendBroadcast(new Intent(context, provider)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }

    // Package of the app in a folder widget's slot (1..4), in prefs folder_apps_data.
    public static String folderAppKey(int widgetId, int slot) {
        return "pkg_" + widgetId + "_" + slot;
    }

    /**
     * Tap action of a drawn photo widget with [slots] photos: opens the photo picker for its first
     * slot without a photo (slot 0 once all have one). One request code per widget and slot.
     */
    public static PendingIntent createPhotoSlotIntent(Context context, int widgetId, int slots) {
        int slot = 0;
        for (int i = 0; i < slots; i++) {
            if (!WidgetHelper.hasSavedPhoto(context, widgetId, i)) {
                slot = i;
                break;
            }
        }
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra("appWidgetId", widgetId);
        intent.putExtra("slot", slot);
        intent.putExtra("target", "canvas");
        return PendingIntent.getActivity(context, widgetId * 10 + slot, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The stored daily forecast, empty while none is stored (ForecastStore). */
    public static java.util.List<com.cyvinix.one4widgets.data.ForecastDay> loadForecastDays(Context context) {
        return ForecastStore.loadDays(context);
    }

    // ---- the drawn widgets updated one id at a time (their faces are in UpdaterFaces) ----

    public static void updateCalendarMonth(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateCalendarMonth(context, manager, widgetId);
    }

    public static void updateCapsuleDay(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateCapsuleDay(context, manager, widgetId);
    }

    public static void updateClockMini(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateClockMini(context, manager, widgetId);
    }

    /** Redraws every placed ClockMiniWidget. */
    public static void refreshClockMini(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, com.cyvinix.one4widgets.widgets.ClockMiniWidget.class))) {
            updateClockMini(context, manager, id);
        }
    }

    public static void updateClockWeatherXl(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateClockWeatherXl(context, manager, widgetId);
    }

    /** Redraws every placed ClockWeatherXlWidget. */
    public static void refreshClockWeatherXl(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, com.cyvinix.one4widgets.widgets.ClockWeatherXlWidget.class))) {
            updateClockWeatherXl(context, manager, id);
        }
    }

    public static void updateCompass(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateCompass(context, manager, widgetId);
    }

    public static void updateContacts(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateContacts(context, manager, widgetId);
    }

    public static void updateCountdown(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateCountdown(context, manager, widgetId);
    }

    /** Redraws every placed CountdownWidget. */
    public static void refreshCountdown(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, com.cyvinix.one4widgets.widgets.CountdownWidget.class))) {
            updateCountdown(context, manager, id);
        }
    }

    public static void updateCurrency(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateCurrency(context, manager, widgetId);
    }

    /** Redraws every placed CurrencyWidget. */
    public static void refreshCurrency(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, com.cyvinix.one4widgets.widgets.CurrencyWidget.class))) {
            updateCurrency(context, manager, id);
        }
    }

    public static void updateDailyActivity(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateDailyActivity(context, manager, widgetId);
    }

    public static void updateDailyRings(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateDailyRings(context, manager, widgetId);
    }

    public static void updateDateMini(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateDateMini(context, manager, widgetId);
    }

    /** Redraws every placed DateMiniWidget. */
    public static void refreshDateMini(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, com.cyvinix.one4widgets.widgets.DateMiniWidget.class))) {
            updateDateMini(context, manager, id);
        }
    }

    public static void updateDatePill(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateDatePill(context, manager, widgetId);
    }

    /** Redraws every placed DatePillWidget. */
    public static void refreshDatePill(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, com.cyvinix.one4widgets.widgets.DatePillWidget.class))) {
            updateDatePill(context, manager, id);
        }
    }

    public static void updateDayMatrix(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateDayMatrix(context, manager, widgetId);
    }

    /** Redraws every placed DayMatrixWidget. */
    public static void refreshDayMatrix(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, com.cyvinix.one4widgets.widgets.DayMatrixWidget.class))) {
            updateDayMatrix(context, manager, id);
        }
    }

    public static void updateDaySerif(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateDaySerif(context, manager, widgetId);
    }

    /** Redraws every placed DaySerifWidget. */
    public static void refreshDaySerif(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, com.cyvinix.one4widgets.widgets.DaySerifWidget.class))) {
            updateDaySerif(context, manager, id);
        }
    }

    public static void updateDeviceInfo(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateDeviceInfo(context, manager, widgetId);
    }

    public static void updateDice(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateDice(context, manager, widgetId);
    }

    public static void updateDigitalClock(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateDigitalClock(context, manager, widgetId);
    }

    /** Redraws every placed DigitalClockWidget. */
    public static void refreshDigitalClock(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, com.cyvinix.one4widgets.widgets.DigitalClockWidget.class))) {
            updateDigitalClock(context, manager, id);
        }
    }

    public static void updateDistanceCard(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateDistanceCard(context, manager, widgetId);
    }

    public static void updateDotClock(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateDotClock(context, manager, widgetId);
    }

    public static void updateFlipClock(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateFlipClock(context, manager, widgetId);
    }

    /** Redraws every placed FlipClockWidget. */
    public static void refreshFlipClock(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, com.cyvinix.one4widgets.widgets.FlipClockWidget.class))) {
            updateFlipClock(context, manager, id);
        }
    }

    public static void updateFolderApps(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateFolderApps(context, manager, widgetId);
    }

    public static void updateForecast(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateForecast(context, manager, widgetId);
    }

    /** Redraws every placed ForecastWidget. */
    public static void refreshForecast(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, com.cyvinix.one4widgets.widgets.ForecastWidget.class))) {
            updateForecast(context, manager, id);
        }
    }

    public static void updateGaugeBattery(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateGaugeBattery(context, manager, widgetId);
    }

    public static void updateGlassCombo(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateGlassCombo(context, manager, widgetId);
    }

    /** Redraws every placed GlassComboWidget. */
    public static void refreshGlassCombo(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, com.cyvinix.one4widgets.widgets.GlassComboWidget.class))) {
            updateGlassCombo(context, manager, id);
        }
    }

    public static void updateGreetingCard(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateGreetingCard(context, manager, widgetId);
    }

    public static void updateHeartRate(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateHeartRate(context, manager, widgetId);
    }
    /** Redraws every placed DateMiniWidget (the date-change tick's form). */
    public static void updateDateMini(Context context) {
        refreshDateMini(context);
    }

    /** Redraws every placed DaySerifWidget (the date-change tick's form). */
    public static void updateDaySerif(Context context) {
        refreshDaySerif(context);
    }

    /** The mini clock and date widgets, redrawn together on the CLOCK_MINI tick. */
    public static void updateMiniClocks(Context context) {
        refreshClockMini(context);
        refreshDateMini(context);
    }

    /** The torch widget lit as [on] says; null reads the torch's state. */
    public static void updateFlashlight(Context context, AppWidgetManager manager, int widgetId, Boolean on) {
        UpdaterFaces.updateFlashlight(context, manager, widgetId, on);
    }

    /** Every placed torch widget, lit as [on] says. */
    public static void updateFlashlightWidgets(Context context, boolean on) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, com.cyvinix.one4widgets.widgets.FlashlightWidget.class))) {
            UpdaterFaces.updateFlashlight(context, manager, id, on);
        }
    }

    /** Asks every placed widget of each provider to redraw (updateAllWidgets for each). */
    public static void refresh(Context context, Class... providers) {
        for (Class provider : providers) {
            updateAllWidgets(context, provider);
        }
    }

    /** Asks every placed widget of provider to redraw, as updateAllWidgets. */
    public static void drawWidgetAll(Context context, Class provider) {
        updateAllWidgets(context, provider);
    }

    /** The habit grid's picture: a 7 x 5 grid, the first filled cells in accent. */
    public static android.graphics.Bitmap drawHabitGrid(int filled, int accent, boolean dark) {
        return UpdaterFaces.drawHabitGrid(filled, accent, dark);
    }

    /**
     * Has provider redraw ids within the pin receiver's tracker (WidgetRenderer5.renderWidgets):
     * each refresh holds the tracker until the provider has handled it.
     */
    public static void refreshWidgets(Context context, ComponentName provider, java.util.List<Integer> ids, core.CompletionTracker tracker) {
        int[] array = new int[ids.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = ids.get(i);
        }
        WidgetRenderer5.renderWidgets(context, provider, array, tracker);
    }

    public static void updateFocusMode(Context context, AppWidgetManager manager, int widgetId) {
        UpdaterFaces.updateFocusMode(context, manager, widgetId);
    }

    /**
     * Puts views on every widget of provider; false when the host refused them (too big a bitmap,
     * the provider gone), which the caller keeps as "some update failed".
     */
    public static boolean updateWidgets(AppWidgetManager manager, ComponentName provider, android.widget.RemoteViews views) {
        try {
            manager.updateAppWidget(provider, views);
            return true;
        } catch (RuntimeException e) {
            android.util.Log.w("WidgetUpdater", "Update of " + provider.getShortClassName() + " failed", e);
            return false;
        }
    }

    /** The middle of the seed's box along the axis (SeedComparator mode 0). */
    public static float getMidpoint(InputValidator axis, Seed seed) {
        BoundingBox box = seed.box;
        return axis == InputValidator.HORIZONTAL ? (box.left + box.right) / 2f : (box.top + box.bottom) / 2f;
    }

    /** The near edge of the seed's box along the axis (SeedComparator's other modes). */
    public static float getEdge(InputValidator axis, Seed seed) {
        return axis == InputValidator.HORIZONTAL ? seed.box.left : seed.box.top;
    }
}
