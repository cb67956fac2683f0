/*
 * Shows a pill-shaped RAM widget for each requested id. It reads total and available memory from
 * ActivityManager and shows used memory as a bold title and total memory as a smaller subtitle. It
 * also tints the icon and its background with the accent color. Each id runs the whole path on its
 * own, from WidgetTheme.setCurrentWidget to WidgetElements.updateWidget.
 */
package com.cyvinix.one4widgets.widgets

import android.app.ActivityManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.widget.render.WidgetRenderer.formatStorageGb
import app.widget3.WidgetHelper
import app.widget3.WidgetElements
import app.widget3.WidgetIntents
import app.widget3.WidgetTheme
import app.widget3.WidgetUtils
import com.cyvinix.one4widgets.R

class RamPillWidget : BaseWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (widgetId in appWidgetIds) {
            WidgetTheme.setCurrentWidget(widgetId)
            // When showLockedWidget returns true, this id is skipped and gets no memory views in
            // this pass.
            if (WidgetUtils.showLockedWidget(context, appWidgetManager, widgetId, RamPillWidget::class.java)) continue
            val views = RemoteViews(context.packageName, R.layout.widget_ram_pill)

            val intent = WidgetIntents.resolveTapIntent(context, widgetId)
            // NEW_TASK is needed because the activity starts from a widget rather than an activity
            // context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The widget id is the request code, so each widget keeps its own PendingIntent. With
            // one shared code, FLAG_UPDATE_CURRENT would overwrite another widget's intent extras.
            views.setOnClickPendingIntent(
                R.id.widget_root,
                PendingIntent.getActivity(
                    context,
                    widgetId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )

            val memInfo = ActivityManager.MemoryInfo()
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.getMemoryInfo(memInfo)
            val total = memInfo.totalMem
            // The clamp keeps used from going negative. For example, total 8 GB with 3 GB
            // available gives 5 GB, while available above total gives 0.
            val used = (total - memInfo.availMem).coerceAtLeast(0)

            val primaryColor = WidgetTheme.getPrimaryTextColor(context)
            val secondaryColor = WidgetTheme.getSecondaryTextColor(context)
            WidgetHelper.bindFittedLabel(
                views,
                context,
                R.id.ram_pill_title,
                R.id.ram_pill_title_img,
                context.getString(R.string.rt_ram_used, formatStorageGb(used)),
                baseSizeSp = 15f,
                color = primaryColor,
                fontResId = WidgetHelper.getBoldFontResId(context),
            )
            WidgetHelper.bindFittedLabel(
                views,
                context,
                R.id.ram_pill_subtitle,
                R.id.ram_pill_subtitle_img,
                context.getString(R.string.rt_of_total, formatStorageGb(total)),
                baseSizeSp = 12f,
                color = secondaryColor,
                fontResId = WidgetHelper.getRegularFontResId(context),
            )

            val accent = WidgetTheme.getAccentColor(context)
            WidgetTheme.applyRootBackground(context, views)
            views.setInt(R.id.ram_pill_icon_bg, "setColorFilter", accent)
            // setImageAlpha takes values from 0 to 255, so 48 leaves the tinted background faint
            // behind the opaque tinted icon.
            views.setInt(R.id.ram_pill_icon_bg, "setImageAlpha", 48)
            views.setInt(R.id.ram_pill_icon, "setColorFilter", accent)

            WidgetElements.updateWidget(context, appWidgetManager, widgetId, views)
        }
    }
}
