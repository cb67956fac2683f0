/*
 * Draws player-style lyrics widgets when music changes and whenever the framework requests an
 * update. A MUSIC_UPDATE intent redraws the ids that Xp.v returns for this class, ignoring any ids
 * in the intent. onUpdate and onEnabled call LyricsRepository.ensureCurrent before anything else.
 * Every hook shown finishes with ScreenStateMonitor.update, which is called on disable as well.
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

public final class LyricsPlayerWidget extends BaseWidgetProvider {
    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        // This action string is also matched by the other music-driven providers in this package.
        // A null action doesn't match.
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.MUSIC_UPDATE")) {
            Class<LyricsPlayerWidget> cls = LyricsPlayerWidget.class;
            AppWidgetManager instance = AppWidgetManager.getInstance(context);
            for (int appWidgetId : Xp.v(context, cls, instance, "getAppWidgetIds(...)")) {
                WidgetUpdater3.updateLyricsPlayerWidget(context, instance, appWidgetId);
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
        // This runs once per first placement, ahead of ScreenStateMonitor.update.
        LyricsRepository.INSTANCE.ensureCurrent(context);
        ScreenStateMonitor.INSTANCE.update(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(ids, "ids");
        // Called once before drawing, so it completes before the first id is rendered. The monitor
        // update comes after every id has been drawn.
        LyricsRepository.INSTANCE.ensureCurrent(context);
        for (int appWidgetId : ids) {
            WidgetUpdater3.updateLyricsPlayerWidget(context, manager, appWidgetId);
        }
        ScreenStateMonitor.INSTANCE.update(context);
    }
}
