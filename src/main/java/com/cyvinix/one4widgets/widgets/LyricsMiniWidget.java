/*
 * Redraws mini lyrics widgets when music changes and on framework updates, and keeps screen-state
 * tracking in step with placements. MUSIC_UPDATE redraws each id that Xp.v yields for this class.
 * onUpdate first calls LyricsRepository.ensureCurrent and then draws the given ids. Every
 * lifecycle hook ends with ScreenStateMonitor.update, and no minute ticker is involved.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.ScreenStateMonitor;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetUpdater3;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.data.LyricsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class LyricsMiniWidget extends BaseWidgetProvider {
    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        // The ids come from Xp.v, called with this class and the manager, not from the intent. The
        // music extras are not read here.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.MUSIC_UPDATE")) {
            Class<LyricsMiniWidget> cls = LyricsMiniWidget.class;
            AppWidgetManager instance = AppWidgetManager.getInstance(context);
            for (int appWidgetId : Xp.v(context, cls, instance, "getAppWidgetIds(...)")) {
                WidgetUpdater3.updateLyricsMiniWidget(context, instance, appWidgetId);
            }
        }
    }

    @Override
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onDisabled(context);
        ScreenStateMonitor.INSTANCE.update(context);
    }

    @Override
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onEnabled(context);
        // ensureCurrent runs before the monitor update, once per enable rather than once per
        // widget.
        LyricsRepository.INSTANCE.ensureCurrent(context);
        ScreenStateMonitor.INSTANCE.update(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(ids, "ids");
        // This is called once before the loop, so it completes before any id is drawn. An empty
        // ids array still triggers it and the monitor update.
        LyricsRepository.INSTANCE.ensureCurrent(context);
        for (int appWidgetId : ids) {
            WidgetUpdater3.updateLyricsMiniWidget(context, manager, appWidgetId);
        }
        ScreenStateMonitor.INSTANCE.update(context);
    }
}
