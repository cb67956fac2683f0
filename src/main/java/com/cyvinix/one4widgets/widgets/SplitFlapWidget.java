/*
 * Widget provider for a four-flap clock. An update draws each id through the shared renderer and
 * then arms the minute ticker alarm. Enabling arms the alarm and disabling calls the ticker's
 * rearm routine, each after the base handling. Deleting clears each removed id's stored widget
 * data. The four id arrays are parallel, so index i names the same flap, from 0 to 3, in each.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;
import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer;

import com.cyvinix.one4widgets.R;

public final class SplitFlapWidget extends BaseWidgetProvider {
    // View ids of the four flaps: backgrounds, seams, digit text and digit images.
    public static final int[] bgIds         = { R.id.flap_bg_1, R.id.flap_bg_2, R.id.flap_bg_3, R.id.flap_bg_4 };
    public static final int[] seamIds       = { R.id.flap_seam_1, R.id.flap_seam_2, R.id.flap_seam_3, R.id.flap_seam_4 };
    public static final int[] digitIds      = { R.id.flap_d1, R.id.flap_d2, R.id.flap_d3, R.id.flap_d4 };
    public static final int[] digitImageIds = { R.id.flap_d1_img, R.id.flap_d2_img, R.id.flap_d3_img, R.id.flap_d4_img };

    @Override
    public void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) {
            WidgetRenderer.INSTANCE.drawSplitFlapWidget(context, mgr, id);
        }
        // Armed once per update batch, after every requested id has been drawn.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Runs after the base deletion handling, clearing stored data for each removed id.
        for (int id : appWidgetIds) {
            WidgetPrefs.clearWidgetData(context, id);
        }
    }
}
