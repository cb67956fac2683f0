/*
 * Renders the compact year-progress widget. For each id not shown as locked it builds the
 * RemoteViews, sets a tap action, and fills in the year label, the percent of the year elapsed,
 * the days left and a progress bar. All values are recomputed from today's Calendar on every
 * onUpdate, and each id's views go out separately through WidgetElements.updateWidget.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.ui.Util;

import app.widget3.WidgetElements;
import app.widget3.WidgetHelper;
import app.widget3.WidgetIntents;
import app.widget3.WidgetTheme;
import app.widget3.WidgetUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.RemoteViews;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.R;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class YearProgressWidget extends BaseWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");

        for (int widgetId : appWidgetIds) {
            // Set first in each pass, ahead of the locked check and every WidgetTheme lookup for
            // this id.
            WidgetTheme.setCurrentWidget(widgetId);
            // A locked id gets no views from this loop.
            if (WidgetUtils.showLockedWidget(context, appWidgetManager, widgetId, YearProgressWidget.class)) continue;
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_year_progress);

            // Tap the widget → open the widget's tap target in a new task, clearing activities above it.
            Intent tapIntent = WidgetIntents.resolveTapIntent(context, widgetId);
            tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The widget id is the request code, so each widget keeps its own PendingIntent
            // instead of FLAG_UPDATE_CURRENT overwriting one shared by all; FLAG_IMMUTABLE stops
            // the holder changing the intent.
            PendingIntent openIntent = PendingIntent.getActivity(context, widgetId, tapIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.widget_root, openIntent);

            // Find days in year and current day
            Calendar cal = Calendar.getInstance();
            int day = cal.get(Calendar.DAY_OF_YEAR);
            int maxDay = cal.getActualMaximum(Calendar.DAY_OF_YEAR);

            // Integer division rounds down: day 100 of 365 gives 10000 / 365 = 27, day 1 gives 0,
            // and only the last day reaches 100.
            int percent = (day * 100) / maxDay;

            int txtColor = WidgetTheme.getSecondaryTextColor(context);
            Integer italic = WidgetHelper.getRegularFontResId(context);

            // The last argument is the mask of parameters left at their defaults.
            WidgetHelper.bindText(views, context, R.id.year_label, R.id.year_label_img,
                    Util.upperCaseDefault(context.getString(R.string.year_progress_label, Integer.valueOf(cal.get(Calendar.YEAR))), "getString(...)", "getDefault(...)", "toUpperCase(...)"),
                    11f, txtColor, italic, 0.12f, 0f, 512);

            WidgetHelper.bindText(views, context, R.id.year_percent, R.id.year_percent_img,
                    Xp.n("%", percent), 16f, WidgetTheme.getAccentColor(context), WidgetHelper.getBoldFontResId(context), 0f, 0f, 768);

            // maxDay is 365 or 366 from getActualMaximum, so day 100 of 365 leaves 265 and the
            // last day leaves 0.
            int daysLeft = maxDay - day;
            String daysLeftText;
            try {
                Resources res = context.getResources();
                // If the plural lookup throws NullPointerException, the fallback string is
                // formatted with the same count instead.
                daysLeftText = res.getQuantityString(R.plurals.rt_days_left_plural, daysLeft, Integer.valueOf(daysLeft));
                Intrinsics.checkNotNull(daysLeftText);
            } catch (NullPointerException unused) {
                daysLeftText = context.getString(R.string.rt_days_left_fallback, Integer.valueOf(daysLeft));
                Intrinsics.checkNotNull(daysLeftText);
            }
            WidgetHelper.bindText(views, context, R.id.year_days, R.id.year_days_img, daysLeftText, 11f, txtColor, italic, 0f, 0f, 768);

            // Drawable levels run from 0 to 10000, so percent 27 sets level 2700 and 100 fills the
            // bar.
            views.setInt(R.id.year_bar, "setImageLevel", percent * 100);

            WidgetTheme.applyRootBackground(context, views);

            WidgetElements.updateWidget(context, appWidgetManager, widgetId, views);
        }
    }
}
