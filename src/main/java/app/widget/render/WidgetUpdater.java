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
        return PendingIntent.getActivity(context, widgetId * 10 + slot, intent, 201326592);
    }

    /** The stored daily forecast, empty while none is stored (ForecastStore). */
    public static java.util.List<com.cyvinix.one4widgets.data.ForecastDay> loadForecastDays(Context context) {
        return ForecastStore.loadDays(context);
    }
}
