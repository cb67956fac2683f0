/*
 * Renders the large year-progress widget. For each unlocked id it shows the year, a big percent
 * figure, the days left, a day-of-total line and a progress bar, all computed from today's
 * Calendar, then sets the tap action and pushes the views. Percent is day times 100 divided by the
 * year's length, rounded down, as in the compact widget.
 */
package com.cyvinix.one4widgets.widgets;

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

public final class YearProgressXlWidget extends BaseWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mgr, "mgr");
        Intrinsics.checkNotNullParameter(ids, "ids");
        for (int appWidgetId : ids) {
            // Set first in each pass, ahead of the locked check and every WidgetTheme lookup for
            // this id.
            WidgetTheme.setCurrentWidget(appWidgetId);
            if (WidgetUtils.showLockedWidget(context, mgr, appWidgetId, YearProgressXlWidget.class)) continue;
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_year_progress_xl);

            WidgetTheme.applyRootBackground(context, rv);

            Calendar cal = Calendar.getInstance();
            int doy = cal.get(Calendar.DAY_OF_YEAR);
            int totalDays = cal.getActualMaximum(Calendar.DAY_OF_YEAR);
            // Day 200 of 366 gives 20000 / 366 = 54; the bar below gets that times 100, level 5400
            // of the 0 to 10000 range.
            int percent = (doy * 100) / totalDays;
            int txtColor = WidgetTheme.getSecondaryTextColor(context);
            Integer italic = WidgetHelper.getRegularFontResId(context);

            // The last argument is the mask of parameters left at their defaults.
            WidgetHelper.bindText(rv, context, R.id.ypx_year, R.id.ypx_year_img,
                    String.valueOf(cal.get(Calendar.YEAR)), 14f, txtColor, italic, 0.14f, 0f, 512);
            WidgetHelper.bindText(rv, context, R.id.ypx_percent, R.id.ypx_percent_img,
                    Xp.n("%", percent), 72f, WidgetTheme.getAccentColor(context), WidgetHelper.getBoldFontResId(context), 0f, 0f, 768);

            // Day 200 of 366 leaves 166; the year's last day leaves 0.
            int daysLeft = totalDays - doy;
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
            WidgetHelper.bindText(rv, context, R.id.ypx_days, R.id.ypx_days_img, daysLeftText, 18f, WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0f, 0f, 768);
            // Day and total go into rt_day_of_days in that order, e.g. 200 and 366.
            String stringYpxElapsed = context.getString(R.string.rt_day_of_days, Integer.valueOf(doy), Integer.valueOf(totalDays));
            Intrinsics.checkNotNullExpressionValue(stringYpxElapsed, "getString(...)");
            WidgetHelper.bindText(rv, context, R.id.ypx_elapsed, R.id.ypx_elapsed_img, stringYpxElapsed, 14f, txtColor, italic, 0f, 0f, 768);

            rv.setInt(R.id.ypx_bar, "setImageLevel", percent * 100);

            Intent intent = WidgetIntents.resolveTapIntent(context, appWidgetId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The widget id as request code keeps one PendingIntent per widget, so
            // FLAG_UPDATE_CURRENT only replaces this widget's intent.
            rv.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            // Sent last, once text, bar and click action are all set on the views.
            WidgetElements.updateWidget(context, mgr, appWidgetId, rv);
        }
    }
}
