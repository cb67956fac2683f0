/*
 * Reads a compass heading on demand. A COMPASS_REFRESH broadcast registers a CompassSensorListener
 * on the rotation-vector sensor and posts a TaskRunnable to the main looper 3000 ms later. Both
 * objects share one BooleanRef, the SensorManager and the scope from acquireScope. A normal update
 * only redraws each id through WidgetUpdater.updateCompass.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.ui.TaskRunnable;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;

import app.widget.render.WidgetUpdater;
import app.widget.render.CompassSensorListener;

import com.cyvinix.one4widgets.R;

import kotlin.jvm.internal.Ref;

/**
 * Compass widget. A refresh broadcast listens to TYPE_ROTATION_VECTOR for the
 * heading and posts a timeout task after three seconds.
 */
public final class CompassWidget extends BaseWidgetProvider {

    /**
     * There are eight direction strings, clockwise from north, one for each 45-degree sector.
     */
    public static final int[] directionLabels = {
        R.string.rt_dir_n, R.string.rt_dir_ne, R.string.rt_dir_e, R.string.rt_dir_se,
        R.string.rt_dir_s, R.string.rt_dir_sw, R.string.rt_dir_w, R.string.rt_dir_nw
    };

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        // Every other action ends after the base handling.
        if (!"com.cyvinix.one4widgets.COMPASS_REFRESH".equals(intent.getAction())) return;

        Object service = context.getSystemService(Context.SENSOR_SERVICE);
        // The instanceof test rejects both a null service and an unexpected type, leaving sm null.
        SensorManager sm = service instanceof SensorManager ? (SensorManager) service : null;
        if (sm == null) return;

        Sensor rot = sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rot == null) return;   // No rotation-vector sensor on this device

        kotlin.jvm.functions.Function0 scope = acquireScope();
        // The application context is handed on because the listener keeps running after this
        // method returns.
        android.content.Context appCtx = context.getApplicationContext();

        // Bound to the main looper, so the delayed post runs there whichever thread called this
        // method.
        final Handler timeout = new Handler(android.os.Looper.getMainLooper());
        // A single flag object is given to both the listener and the timeout task, so each sees
        // what the other sets.
        final Ref.BooleanRef state = new Ref.BooleanRef();

        CompassSensorListener listener = new CompassSensorListener(state, sm, appCtx, scope);
        sm.registerListener(listener, rot, SensorManager.SENSOR_DELAY_UI);

        // After 3000 ms the task receives the same sensor manager, listener, flag and scope,
        // whether or not a reading has arrived.
        timeout.postDelayed(new TaskRunnable(state, sm, listener, scope), 3000L);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater.updateCompass(context, appWidgetManager, id);
        }
    }

}
