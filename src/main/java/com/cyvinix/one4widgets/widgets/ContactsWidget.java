package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater;

/**
 * Up to four saved contacts, each opening its contact. Delegates to WidgetUpdater.
 */
public final class ContactsWidget extends BaseWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater.updateContacts(context, appWidgetManager, id);
        }
    }
}
