/*
 * Widget provider for bookmarks. Its only override is onUpdate, which renders each requested id
 * through WidgetRenderer3.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer3;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkWidget extends BaseWidgetProvider {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Each id is drawn independently. No ticker or broadcast handling is added here, unlike
        // the clock providers.
        for (int id : appWidgetIds) {
            WidgetRenderer3.renderBookmark(context, appWidgetManager, id);
        }
    }
}
