/*
 * Shows affirmations kept fresh by a MinuteTicker alarm. Updates, enabling and every
 * AFFIRMATION_TICK broadcast redraw the widgets and arm the alarm again, so each tick schedules
 * the next one; disabling calls rearmAlarm instead.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.MinuteTicker;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;

import com.cyvinix.one4widgets.R;

import kotlin.jvm.internal.Intrinsics;

public final class AffirmationWidget extends BaseWidgetProvider {
    /**
     * Ten affirmation string resources, exposed as a public static array.
     */
    public static final int[] affirmationTexts = {R.string.af_capable, R.string.af_joy, R.string.af_worthy, R.string.af_challenge, R.string.af_journey, R.string.af_enough, R.string.af_potential, R.string.af_confidence, R.string.af_abundance, R.string.af_grateful};

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        // A tick redraws all affirmation widgets at once, not a given list of ids, and then
        // re-arms so the ticks keep coming.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.AFFIRMATION_TICK")) {
            Renderer4Faces.updateAffirmationWidgets(context);
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        MinuteTicker.INSTANCE.rearmAlarm(context);
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int i : appWidgetIds) {
            Renderer4Faces.updateAffirmationWidget(context, appWidgetManager, i);
        }
        // Armed after the redraw on every update, so an update alone is enough to restart the
        // ticks.
        MinuteTicker.INSTANCE.armAlarmSafely(context);
    }
}
