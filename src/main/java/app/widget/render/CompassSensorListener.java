/*
 * Takes a single orientation reading and publishes it to compass widgets. On the first sensor
 * event it unregisters itself, turns the rotation vector into a heading in degrees from 0 to 360,
 * and saves it as "azimuth" in the "compass_data" preferences. It then redraws every compass
 * widget and runs the callback. The BooleanRef is shared with the code that built this listener,
 * and it makes the work happen at most once per flag.
 */
package app.widget.render;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import app.widget.ui.Util;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.cyvinix.one4widgets.widgets.CompassWidget;

public final class CompassSensorListener implements SensorEventListener {
	public final Context context;

	public final Lambda callback;

	/**
	 * One-shot flag shared with the creator; once it is true, later events return at once.
	 */
	public final Ref.BooleanRef settings;

	public final SensorManager sensorManager;

	public CompassSensorListener(Ref.BooleanRef settings, SensorManager sensorManager, Context context, Function0 callback) {
		this.settings = settings;
		this.sensorManager = sensorManager;
		this.context = context;
		this.callback = (Lambda) callback;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		Ref.BooleanRef compassState = this.settings;
		if (compassState.element) {
			return;
		}
		// Setting the flag and unregistering come before any work, so an event already queued
		// behind this one does nothing and the sensor stops after one reading.
		compassState.element = true;
		this.sensorManager.unregisterListener(this);
		float[] rotationMatrix = new float[9];
		SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
		float[] orientationAngles = new float[3];
		SensorManager.getOrientation(rotationMatrix, orientationAngles);
		// getOrientation puts the azimuth in radians at index 0, in the range -π to π.
		float azimuthDeg = (float) Math.toDegrees((double) orientationAngles[0]);
		float heading = azimuthDeg;
		// Shifts the -180..180 range into 0..360; for example, -90° becomes 270°.
		if (azimuthDeg < 0.0f) {
			heading = azimuthDeg + 360.0f;
		}
		Context context = this.context;
		SharedPreferences sharedPreferences = context.getSharedPreferences("compass_data", Context.MODE_PRIVATE);
		sharedPreferences.edit().putFloat("azimuth", heading).apply();
		int[] someData = CompassWidget.directionLabels;
		Class currentClass = CompassWidget.class;
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		int[] widgetIds = Util.getWidgetIds(context, currentClass, appWidgetManager);
		// The heading is saved before this loop, so each compass widget is refreshed after the new
		// value is stored.
		for (int i = 0; i < widgetIds.length; i++) {
			int widgetId = widgetIds[i];
			WidgetUpdater.updateCompass(context, appWidgetManager, widgetId);
		}
		((Function0) callback).invoke();
	}

	/**
	 * Accuracy changes are ignored, because only the first reading is used.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) { }
}
