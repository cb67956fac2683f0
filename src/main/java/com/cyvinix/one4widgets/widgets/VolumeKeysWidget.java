package com.cyvinix.one4widgets.widgets;

import app.widget3.VolumeUtils;

import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetProviderBase;
import app.widget.render.WidgetUpdater;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the three volume action broadcasts into volume changes, then redraws every instance of
 * this widget.
 */
public final class VolumeKeysWidget extends WidgetProviderBase {
    public static final int styleIndex = 0;

    /** The first volume-keys widget placed starts the volume watcher, which redraws them on volume changes. */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        VolumeUtils.watchVolume(context);
    }

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        String action = intent.getAction();
        if (action != null) {
            // Each case value must be the hashCode of the action string checked beneath it. The
            // equals check then turns away other strings that share that hash.
            // Mended: the case labels were the hashes of other action strings, so no tap matched; each is
            // now the hash of the action it checks.
            switch (action.hashCode()) {
                case 1262267411:
                    if (!action.equals("com.cyvinix.one4widgets.VOLUME_DOWN")) {
                        return;
                    }
                    VolumeUtils.adjustVolume(context, -1, false);
                    break;
                case 1262707310:
                    if (!action.equals("com.cyvinix.one4widgets.VOLUME_SHOW")) {
                        return;
                    }
                    // VOLUME_SHOW is the only action that passes a step of 0 and true. UP and DOWN
                    // pass false.
                    VolumeUtils.adjustVolume(context, 0, true);
                    break;
                case 1730921036:
                    if (!action.equals("com.cyvinix.one4widgets.VOLUME_UP")) {
                        return;
                    }
                    VolumeUtils.adjustVolume(context, 1, false);
                    break;
                default:
                    return;
            }
            // Reached only when one of the three actions matched. Null or unmatched actions return
            // with no redraw.
            WidgetUpdater.updateAllWidgets(context, VolumeKeysWidget.class);
        }
    }
}
