/*
 * Keeps note widgets drawn and cleans up their stored text. Redraws come from the system update
 * callback and from a broadcast APPWIDGET_UPDATE intent, and both go through
 * WidgetUpdater3.updateNotesWidget. Deletion removes each widget's note from the "notes_data"
 * preferences.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.ui.Util;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.widget.render.WidgetUpdater3;

public final class NotesWidget extends BaseWidgetProvider {
    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        // After the base class handles the intent, an APPWIDGET_UPDATE redraws every NotesWidget
        // id that Util.getWidgetIds finds, not only the ids the intent carries.
        if ("android.appwidget.action.APPWIDGET_UPDATE".equals(intent.getAction())) {
            Class type = NotesWidget.class;
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            for (int id : Util.getWidgetIds(context, type, manager)) {
                WidgetUpdater3.updateNotesWidget(context, manager, id);
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater3.updateNotesWidget(context, appWidgetManager, id);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Each deleted id drops its "note_<id>" key, so id 42 clears "note_42". All removals go
        // through one editor and are applied once after the loop.
        SharedPreferences.Editor editor = context.getSharedPreferences("notes_data", Context.MODE_PRIVATE).edit();
        for (int id : appWidgetIds) {
            editor.remove("note_" + id);
        }
        editor.apply();
    }
}
