/*
 * Draws text time widgets through WidgetRenderer5. On the TEXT_TIME_TICK action it calls
 * refreshTextTimeWidgets and then armAlarmSafely again. It also exposes two tables of string
 * resource ids for numbers written as words.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer5;

import com.cyvinix.one4widgets.R;

public final class TextTimeWidget extends BaseWidgetProvider {

    /**
     * Indexed by the number itself, from 1 to 19. Slot 0 holds 0 rather than a resource id, and
     * index 7, for example, gives rt_num_7.
     */
    public static final int[] NUMBER_WORD_IDS = {
            0, R.string.rt_num_1, R.string.rt_num_2, R.string.rt_num_3, R.string.rt_num_4,
            R.string.rt_num_5, R.string.rt_num_6, R.string.rt_num_7, R.string.rt_num_8, R.string.rt_num_9,
            R.string.rt_num_10, R.string.rt_num_11, R.string.rt_num_12, R.string.rt_num_13, R.string.rt_num_14,
            R.string.rt_num_15, R.string.rt_num_16, R.string.rt_num_17, R.string.rt_num_18, R.string.rt_num_19
    };

    /**
     * Indexed by tens digit. Slots 0 and 1 hold 0, and index 5 (rt_num_50) is the last. For 47,
     * index 4 gives rt_num_40.
     */
    public static final int[] TENS_WORD_IDS = {
            0, 0, R.string.rt_num_20, R.string.rt_num_30, R.string.rt_num_40, R.string.rt_num_50
    };

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            WidgetRenderer5.updateTextTimeWidget(context, appWidgetManager, widgetId);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        if ("com.cyvinix.one4widgets.TEXT_TIME_TICK".equals(intent.getAction())) {
            WidgetRenderer5.refreshTextTimeWidgets(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override public void onEnabled(Context context) { super.onEnabled(context); MinuteTicker.INSTANCE.armAlarmSafely(context); }
    @Override public void onDisabled(Context context) { super.onDisabled(context); MinuteTicker.INSTANCE.rearmAlarm(context); }

}
