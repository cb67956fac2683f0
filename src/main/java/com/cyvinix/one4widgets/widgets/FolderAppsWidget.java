/*
 * Draws folder widgets that each hold four app slots and cleans up their stored slots when widgets
 * are deleted. The slots live in the private "folder_apps_data" preferences, keyed by
 * WidgetUpdater.folderAppKey.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.widget.render.WidgetUpdater;

import com.cyvinix.one4widgets.R;

public final class FolderAppsWidget extends BaseWidgetProvider {
    /**
     * There is one view id per slot. The four entries match the 1-to-4 slot indexes used when keys
     * are removed.
     */
    public static final int[] folderAppIds = { R.id.folder_app_1, R.id.folder_app_2, R.id.folder_app_3, R.id.folder_app_4 };

    @Override
    public void onUpdate(@NonNull Context context, @NonNull AppWidgetManager appWidgetManager,
                         @NonNull int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater.updateFolderApps(context, appWidgetManager, id);
        }
    }

    @Override
    public void onDeleted(@NonNull Context context, @NonNull int[] appWidgetIds) {
        // Drop the stored app slots of the removed widgets
        SharedPreferences prefs = context.getSharedPreferences("folder_apps_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (int widgetId : appWidgetIds) {
            // Slot indexes start at 1, so widget 12 loses the keys for slots 1, 2, 3 and 4. The
            // loop bound must match the length of folderAppIds.
            for (int index = 1; index <= 4; index++) {
                editor.remove(WidgetUpdater.folderAppKey(widgetId, index));
            }
        }
        // A single apply() commits every removal at once, after all the deleted ids have been
        // processed.
        editor.apply();
        super.onDeleted(context, appWidgetIds);
    }
}
