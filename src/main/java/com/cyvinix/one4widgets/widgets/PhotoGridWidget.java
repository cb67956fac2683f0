/*
 * Redraws photo grid widgets through WidgetUpdater3 and removes each deleted widget's photos
 * before the base class handles the deletion. Three public static arrays expose the view ids of
 * the grid's four slots.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetHelper;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater3;

import com.cyvinix.one4widgets.R;

public final class PhotoGridWidget extends BaseWidgetProvider {
    /**
     * Each array lists four ids, numbered 1 to 4. None is read in this class, so changing the
     * order or length affects only the code that reads them.
     */
    public static final int[] GRID_IDS = {R.id.photo_grid_1, R.id.photo_grid_2, R.id.photo_grid_3, R.id.photo_grid_4};
    public static final int[] CELL_IDS = {R.id.photo_grid_cell_1, R.id.photo_grid_cell_2, R.id.photo_grid_cell_3, R.id.photo_grid_cell_4};
    public static final int[] PLACEHOLDER_IDS = {R.id.photo_grid_ph_1, R.id.photo_grid_ph_2, R.id.photo_grid_ph_3, R.id.photo_grid_ph_4};

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater3.updatePhotoGridWidget(context, appWidgetManager, id);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        for (int id : appWidgetIds) WidgetHelper.deletePhotos(context, id);
        super.onDeleted(context, appWidgetIds);
    }
}
