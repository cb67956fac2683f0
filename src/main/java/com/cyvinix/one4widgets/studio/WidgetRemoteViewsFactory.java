/*
 * Given a number, builds home-screen RemoteViews for the captured document at the captured width
 * and height, passing that number to StudioWidgetManager.buildRemoteViews. It then makes a tap on
 * the root view fire the PendingIntent from StudioWidgetManager.editIntent for the captured widget
 * id.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.widget.RemoteViews;

import com.cyvinix.one4widgets.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WidgetRemoteViewsFactory extends Lambda implements Function1 {
    public final Context $context;
    public final WidgetDocument $doc;
    public final float $w;
    public final float $h;
    public final int $widgetId;

    public WidgetRemoteViewsFactory(Context context, WidgetDocument widgetDocument, float f, float f2, int i) {
        super(1);
        this.$context = context;
        this.$doc = widgetDocument;
        this.$w = f;
        this.$h = f2;
        this.$widgetId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        StudioWidgetManager noLoadedTheme = StudioWidgetManager.instance;
        // A new DataSnapshot is built on every call instead of using one passed in, and the
        // boolean flag is always false here.
        DataSnapshot dataSnapshot = new DataSnapshot(null, null, 0L, null, null, null, 511);
        RemoteViews views = StudioWidgetManager.buildRemoteViews(this.$context, this.$doc, dataSnapshot, this.$w, this.$h, false, floatValue);
        views.setOnClickPendingIntent(R.id.studio_widget_root, StudioWidgetManager.editIntent(this.$context, this.$widgetId));
        return views;
    }
}
