/*
 * Renders a storage ring widget for each requested id. When WidgetUtils.showLockedWidget does not
 * claim the id, it wires a tap intent, loads storage figures and draws a ring bitmap with two
 * fitted text lines. The ring's pixel size comes from a WidgetSizeSpec resolved with the "2x2"
 * argument. That same pixel size caps the width of both text lines, so the ring and its labels
 * scale together. The finished RemoteViews is pushed through WidgetElements.updateWidget.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.ReadingStats;
import app.widget3.StorageInfo;
import app.widget3.WidgetHelper;
import app.widget3.WidgetIntents;
import app.widget3.WidgetPrefs;
import app.widget3.WidgetSizeSpec;
import app.widget3.WidgetTheme;
import app.widget3.WidgetElements;
import app.widget3.WidgetUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.cyvinix.one4widgets.R;

/**
 * Storage Ring: an accent progress ring at the used percentage, with
 * the percentage and the used amount shown inside it.
 */
public final class StorageRingWidget extends BaseWidgetProvider {
    @Override public void onUpdate(Context ctx, AppWidgetManager am, int[] ids) {
        for (int id : ids) {
            WidgetTheme.setCurrentWidget(id);
            // When showLockedWidget returns true, the rest of the loop is skipped for this id, so
            // no storage data is read for it.
            if (WidgetUtils.showLockedWidget(ctx, am, id, StorageRingWidget.class)) continue;
            RemoteViews v = new RemoteViews(ctx.getPackageName(), R.layout.widget_storage_ring);
            Intent tap = WidgetIntents.resolveTapIntent(ctx, id);
            tap.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            v.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(ctx, id, tap,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            ReadingStats info = StorageInfo.loadStorageInfo(ctx);
            long used = info.usedBytes();
            int pct = info.usedPercent();
            int accent = WidgetTheme.getAccentColor(ctx);
            WidgetSizeSpec spec = WidgetPrefs.resolveCellSize(ctx, am, id, "2x2");
            int cpx = spec.getDensityPixels(ctx);
            v.setImageViewBitmap(R.id.storage_ring_image,
                    WidgetHelper.createRingBitmap(0.12f, pct, accent, cpx));
            // Text width is capped at 62% of the ring's pixel size, so 200 px gives 124 px. The
            // font size starts at 26 times the spec's scale value.
            WidgetHelper.bindFittedText(v, ctx, R.id.storage_ring_percent, R.id.storage_ring_percent_img,
                    pct + "%", 26f * spec.getScaleValue(),
                    WidgetTheme.getPrimaryTextColor(ctx), WidgetHelper.getBoldFontResId(ctx),
                    (int) (cpx * 0.62f), 0f);
            String usedText = ctx.getString(R.string.rt_used, StorageInfo.formatBytesUs(used));
            // The used label gets a slightly wider cap of 66%, which is 132 px for a 200 px ring.
            WidgetHelper.bindFittedText(v, ctx, R.id.storage_ring_used, R.id.storage_ring_used_img,
                    usedText,
                    10f * spec.getScaleValue(),
                    WidgetTheme.getSecondaryTextColor(ctx), WidgetHelper.getRegularFontResId(ctx),
                    (int) (cpx * 0.66f), 0f);
            WidgetTheme.applyRootBackground(ctx, v);
            WidgetElements.updateWidget(ctx, am, id, v);
        }
    }
}
