/*
 * Widget provider for bold weather that redraws through onUpdate, one WidgetRenderer3 call per id.
 * It arms no ticker and overrides no intent handling.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer3;

import kotlin.jvm.internal.Intrinsics;

public final class BoldWeatherWidget extends BaseWidgetProvider {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mgr, "mgr");
        Intrinsics.checkNotNullParameter(ids, "ids");
        // An empty id array renders nothing.
        for (int id : ids) {
            WidgetRenderer3.renderBoldWeather(context, mgr, id);
        }
    }
}
