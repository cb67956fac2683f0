/*
 * Draws the steps capsule for every requested widget id by calling WidgetRenderer3 once per id
 * with the shared manager.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer3;

/**
 * Capsule widget: steps today. Delegates to WidgetRenderer3.
 */
public final class CapsuleStepsWidget extends BaseWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Nothing is drawn when the array is empty.
        for (int id : appWidgetIds) {
            WidgetRenderer3.renderCapsuleSteps(context, appWidgetManager, id);
        }
    }
}
