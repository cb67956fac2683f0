package com.cyvinix.one4widgets.widgets;

import app.widget3.Flashlight;
import app.widget3.TorchToggleTask;

import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetProviderBase;

import u8.a_2;

import v8.k;

/**
 * Toggles the torch on TORCH_TILE_TOGGLE after its current state is queried. Other actions get
 * only the base handling.
 */
public final class TorchTileWidget extends WidgetProviderBase {
    public static final int styleId;

    static {
        styleId = 0;
    }

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        k.f(context, "context");
        super.processWidgetIntent(context, intent);

        String action = intent.getAction();

        if (!k.b(action, "com.cyvinix.one4widgets.TORCH_TILE_TOGGLE")) return;

        a_2 scope = BaseWidgetProvider.acquireScope();
        Flashlight.queryState(context,
                new TorchToggleTask(context, scope, 3));
    }

    @Override
    public final void onEnabled(Context context) {
        k.f(context, "context");
        super.onEnabled(context);
        // onEnabled runs when the first instance is added, so the flashlight is prepared before
        // any toggle arrives.
        Flashlight.warmUp(context);
    }
}
