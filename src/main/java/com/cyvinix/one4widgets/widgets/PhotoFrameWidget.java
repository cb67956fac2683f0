/*
 * Redraws each photo frame widget through WidgetUpdater3. When widgets are deleted, their stored
 * photos are removed before the base class handles the deletion.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetHelper;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater3;

public final class PhotoFrameWidget extends BaseWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater3.updatePhotoFrameWidget(context, appWidgetManager, id);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        for (int id : appWidgetIds) WidgetHelper.deletePhotos(context, id);
        super.onDeleted(context, appWidgetIds);
    }
}
