package com.cyvinix.one4widgets.widgets;

import app.widget3.ReadingStats;
import app.widget3.StorageInfo;
import app.widget3.WidgetHelper;
import app.widget3.WidgetIntents;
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
 * Storage Pill: used storage as the title, the total as the subtitle,
 * and a storage icon tinted in the accent color.
 */
public final class StoragePillWidget extends BaseWidgetProvider {
    /**
     * For each id, a locked view stands in when showLockedWidget returns true, and the rest of the
     * build is skipped.
     */
    @Override public void onUpdate(Context ctx, AppWidgetManager am, int[] ids) {
        for (int id : ids) {
            // The theme getters below take no widget id, so this must run first in each pass to
            // scope them to this instance.
            WidgetTheme.setCurrentWidget(id);
            if (WidgetUtils.showLockedWidget(ctx, am, id, StoragePillWidget.class)) continue;
            RemoteViews v = new RemoteViews(ctx.getPackageName(), R.layout.widget_storage_pill);
            Intent tap = WidgetIntents.resolveTapIntent(ctx, id);
            tap.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Each instance uses its widget id as the request code. Android tells PendingIntents
            // apart by request code and intent but not extras, so each instance keeps its own
            // extras under FLAG_UPDATE_CURRENT.
            v.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(ctx, id, tap,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            // Used bytes come from a method and the total from a field.
            ReadingStats info = StorageInfo.loadStorageInfo(ctx);
            // The two trailing zeros are defaulted arguments, flagged by the 768 mask.
            WidgetHelper.bindText(v, ctx, R.id.storage_pill_title, R.id.storage_pill_title_img,
                    ctx.getString(R.string.rt_storage_used, StorageInfo.formatBytesUs(info.usedBytes())), 15f,
                    WidgetTheme.getPrimaryTextColor(ctx), WidgetHelper.getBoldFontResId(ctx), 0f, 0f, 768);
            WidgetHelper.bindText(v, ctx, R.id.storage_pill_subtitle, R.id.storage_pill_subtitle_img,
                    ctx.getString(R.string.rt_of_total, StorageInfo.formatBytesUs(info.totalBytes)), 12f,
                    WidgetTheme.getSecondaryTextColor(ctx), WidgetHelper.getRegularFontResId(ctx), 0f, 0f, 768);
            // One accent color tints both the badge behind the icon and the icon itself.
            int amber = WidgetTheme.getAccentColor(ctx);
            WidgetTheme.applyRootBackground(ctx, v);
            v.setInt(R.id.storage_pill_icon_bg, "setColorFilter", amber);
            // 255 * 0.19f is 48.45, which the cast truncates to 48, so the badge is a faint wash
            // of the accent.
            v.setInt(R.id.storage_pill_icon_bg, "setImageAlpha", (int) (255 * 0.19f));
            v.setInt(R.id.storage_pill_icon, "setColorFilter", amber);
            WidgetElements.updateWidget(ctx, am, id, v);
        }
    }
}
