/*
 * Renders the Roman clock widget for each id that is not shown as locked. On Android 12 and later
 * it sizes and draws a dial bitmap and gives it, along with a second-hand drawable, to the clock
 * view. On every version it tints the accent dot, makes the root open the resolved tap target and
 * pushes the views.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetElements;
import app.widget3.WidgetTheme;
import app.widget3.WidgetIntents;
import app.widget3.WidgetUtils;
import app.widget3.WidgetHelper;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.BaseBundle;
import android.os.Build;
import android.widget.RemoteViews;

import app.widget.render.WidgetRenderer;

import com.cyvinix.one4widgets.R;

public final class RomanClockWidget extends BaseWidgetProvider {
    public static final int $stable = 0;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetTheme.setCurrentWidget(id);
            if (!WidgetUtils.showLockedWidget(context, appWidgetManager, id, RomanClockWidget.class)) {
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_roman_clock);
                WidgetTheme.applyWidgetScale(context, views);
                // AnalogClock has setDial and setSecondHand only from API 31, so older versions
                // skip this block.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    float density = context.getResources().getDisplayMetrics().density;
                    BaseBundle opts = null;
                    try {
                        // If getAppWidgetOptions throws, opts stays null and both sizes read as 0.
                        opts = appWidgetManager.getAppWidgetOptions(id);
                    } catch (Exception e) {
                        // Options unavailable: fall back to the default size below.
                    }
                    int minW = opts != null ? opts.getInt("appWidgetMinWidth", 0) : 0;
                    int maxH = opts != null ? opts.getInt("appWidgetMaxHeight", 0) : 0;
                    // Takes the largest of the min width, the max height and 170, adds 16, and
                    // converts to pixels: with no options and density 2.0, (170 + 16) * 2 = 372.
                    int cellPx = (int) ((Math.max(minW, Math.max(maxH, 170)) + 16) * density);
                    // Only the width of the computed sample size is kept; it is passed to
                    // drawRomanClockBitmap.
                    int sampleSize = WidgetHelper.computeSampleSize(cellPx, cellPx, WidgetHelper.scaleCacheBudget(WidgetUtils.getDisplayWidthPx(context))).width;
                    views.setIcon(R.id.roman_clock, "setDial",
                            Icon.createWithBitmap(WidgetRenderer.INSTANCE.drawRomanClockBitmap(context, sampleSize).bitmap));
                    views.setIcon(R.id.roman_clock, "setSecondHand", Icon.createWithResource(context, R.drawable.deco_swiss_second));
                }
                views.setInt(R.id.roman_accent_dot, "setColorFilter", WidgetTheme.getAccentColor(context));
                Intent appIntent = WidgetIntents.resolveTapIntent(context, id);
                views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, id, appIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                WidgetElements.updateWidget(context, appWidgetManager, id, views);
            }
        }
    }
}
