/*
 * Drives the full lyrics widget from music broadcasts and framework updates. On MUSIC_UPDATE,
 * every id from Xp.v for this class is passed to WidgetUpdater3.updateLyricsWidget. onUpdate calls
 * LyricsRepository.ensureCurrent, draws only the given ids, and then updates ScreenStateMonitor.
 * Enable and disable also end with that monitor call.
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

public final class LyricsWidget extends BaseWidgetProvider {
    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        // The broadcast path draws straight away, using a manager fetched here rather than one
        // supplied by the framework.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.MUSIC_UPDATE")) {
            Class<LyricsWidget> cls = LyricsWidget.class;
            AppWidgetManager instance = AppWidgetManager.getInstance(context);
            for (int appWidgetId : Xp.v(context, cls, instance, "getAppWidgetIds(...)")) {
                WidgetUpdater3.updateLyricsWidget(context, instance, appWidgetId);
            }
        }
    }

    @Override
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onDisabled(context);
        // After the last instance is removed, the monitor is still updated, so it can see that
        // this provider is no longer placed.
        ScreenStateMonitor.INSTANCE.update(context);
    }

    @Override
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onEnabled(context);
        LyricsRepository.INSTANCE.ensureCurrent(context);
        ScreenStateMonitor.INSTANCE.update(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(ids, "ids");
        // Runs once before the loop rather than once per id, so it completes before any widget is
        // drawn.
        LyricsRepository.INSTANCE.ensureCurrent(context);
        for (int appWidgetId : ids) {
            WidgetUpdater3.updateLyricsWidget(context, manager, appWidgetId);
        }
        ScreenStateMonitor.INSTANCE.update(context);
    }
}
