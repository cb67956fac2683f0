/*
 * Like TorchBeaconWidget, but it reacts to TORCH_TILE_TOGGLE, passes 3 to TorchToggleTask, and
 * declares a styleId of zero. Enabling calls Flashlight.warmUp.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.Flashlight;
import app.widget3.TorchToggleTask;

import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetProviderBase;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class TorchTileWidget extends WidgetProviderBase {
    public static final int styleId;

    static {
        styleId = 0;
    }

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);

        String action = intent.getAction();

        // Other actions only get the superclass handling.
        if (!Intrinsics.areEqual(action, "com.cyvinix.one4widgets.TORCH_TILE_TOGGLE")) return;

        // The scope is obtained before the query and passed into the task that
        // Flashlight.queryState receives.
        Function0 scope = BaseWidgetProvider.acquireScope();
        Flashlight.queryState(context,
                new TorchToggleTask(context, scope, 3));
    }

    @Override
    public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onEnabled(context);
        Flashlight.warmUp(context);
    }
}
