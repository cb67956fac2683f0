/*
 * Turns the torch on or off from a widget action. The change runs as an async pipeline:
 * Flashlight.queryState reads the current state and hands it to a TorchToggleTask. That task holds
 * the context and a scope taken from BaseWidgetProvider. Enabling the provider warms up Flashlight
 * in advance, and updates redraw each instance without a known torch state.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.Flashlight;
import app.widget3.TorchToggleTask;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.widget.render.WidgetUpdater;

import java.util.Objects;

public final class FlashlightWidget extends BaseWidgetProvider {
    @Override
    public void processWidgetIntent(
            @NonNull Context context,
            @NonNull Intent intent
    ) {
        super.processWidgetIntent(context, intent);

        if (Objects.equals(
                intent.getAction(),
                "com.cyvinix.one4widgets.FLASHLIGHT_TOGGLE"
        )) {
            // A scope is taken for each toggle and handed to the task, so the work can go on after
            // this method returns.
            var scope = BaseWidgetProvider.acquireScope();
            // The toggle does not run inline: it starts only after queryState delivers the current
            // state to the task.
            Flashlight.queryState(
                    context,
                    new TorchToggleTask(
                            context,
                            scope,
                            1
                    )
            );
        }
    }

    @Override
    public void onEnabled(@NonNull Context context) {
        super.onEnabled(context);
        Flashlight.warmUp(context);
    }

    @Override
    public void onUpdate(
            @NonNull Context context,
            @NonNull AppWidgetManager appWidgetManager,
            @NonNull int[] appWidgetIds
    ) {
        for (var id : appWidgetIds) {
            // The null fourth argument means no torch state is passed in from here.
            WidgetUpdater.updateFlashlight(context, appWidgetManager, id, null);
        }
    }
}
