/*
 * Widget provider for a clock that shows one of four faces per widget, picked by a stored face
 * index. Updates and tick broadcasts redraw through the shared renderer and arm the minute ticker
 * alarm. Prev and next broadcasts shift only the target widget's face by one, wrapping around,
 * store the new index and redraw that widget alone. Deleting a widget clears its stored data.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;
import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer;

import java.util.Objects;

/** Stacked card-deck clock; the prev/next actions cycle through 4 faces. */
public final class StackWidget extends BaseWidgetProvider {
    public static final int revision = 0;
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetRenderer.INSTANCE.drawStackWidget(context, appWidgetManager, id);
        }
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        String action = intent.getAction();
        // A null action has nothing to match, and a switch on a null String would throw a
        // NullPointerException.
        if (action == null) {
            return;
        }
        switch (action) {
            case "com.cyvinix.one4widgets.STACK_PREV":
            case "com.cyvinix.one4widgets.STACK_NEXT":
                // Zero is the default when the extra is missing; the branch treats it as having no
                // target and does nothing.
                int appWidgetId = intent.getIntExtra("appWidgetId", 0);
                if (appWidgetId != 0) {
                    int delta = "com.cyvinix.one4widgets.STACK_PREV".equals(intent.getAction()) ? -1 : 1;
                    // Adding 4 and taking the remainder again keeps the index in 0..3 even when
                    // Java's % gives a negative value. For example, face 0 with delta -1 gives (-1
                    // % 4 + 4) % 4 = 3, and face 3 with delta +1 gives (4 % 4 + 4) % 4 = 0.
                    int face = ((WidgetRenderer.INSTANCE.getStackFace(context, appWidgetId) + delta) % 4 + 4) % 4;
                    // The new face is stored before the redraw so the draw call below reads the
                    // updated index.
                    WidgetRenderer.INSTANCE.setStackFace(context, appWidgetId, face);
                    Objects.requireNonNull(appWidgetManager);
                    WidgetRenderer.INSTANCE.drawStackWidget(context, appWidgetManager, appWidgetId);
                }
                break;
            case "com.cyvinix.one4widgets.STACK_TICK":
                // A tick redraws every stack instance rather than one id, and then arms the ticker
                // again.
                WidgetRenderer.INSTANCE.updateStackWidgets(context);
                MinuteTicker.INSTANCE.armAlarmSafely(context);
                break;
        }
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
        for (int id : appWidgetIds) {
            WidgetPrefs.clearWidgetData(context, id);
        }
    }
}
