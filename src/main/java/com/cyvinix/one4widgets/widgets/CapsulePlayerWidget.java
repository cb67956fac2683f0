/*
 * Redraws each requested widget id through WidgetRenderer3's capsule player routine; the provider
 * adds nothing beyond looping over the ids.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer3;

/**
 * Capsule widget: now playing with transport controls. Delegates to WidgetRenderer3.
 */
public final class CapsulePlayerWidget extends BaseWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id gets its own render call, in array order.
        for (int id : appWidgetIds) {
            WidgetRenderer3.renderCapsulePlayer(context, appWidgetManager, id);
        }
    }
}
