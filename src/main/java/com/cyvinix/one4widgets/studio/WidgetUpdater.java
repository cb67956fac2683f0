/*
 * A one-argument callback that pushes the RemoteViews it receives to
 * AppWidgetManager.updateAppWidget for the stored widget id. Both mode branches do the same thing,
 * so mode does not change the outcome.
 */
package com.cyvinix.one4widgets.studio;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class WidgetUpdater extends Lambda implements Function1 {
    public final int mode;
    public final AppWidgetManager manager;
    public final int widgetId;

    /**
     * The constructor takes the widget id before the mode, so call sites must pass them in that
     * order.
     */
    public WidgetUpdater(AppWidgetManager appWidgetManager, int i, int i2) {
        super(1);
        this.mode = i2;
        this.manager = appWidgetManager;
        this.widgetId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                RemoteViews remoteViews = (RemoteViews) obj;
                Intrinsics.checkNotNullParameter(remoteViews, "it");
                // updateAppWidget replaces the widget's whole view tree with these views; it does
                // not merge them into the existing views.
                this.manager.updateAppWidget(this.widgetId, remoteViews);
                return Unit.INSTANCE;
            default:
                RemoteViews remoteViews2 = (RemoteViews) obj;
                Intrinsics.checkNotNullParameter(remoteViews2, "it");
                this.manager.updateAppWidget(this.widgetId, remoteViews2);
                return Unit.INSTANCE;
        }
    }
}
