/*
 * Shows a RAM ring widget for each requested id. Used memory becomes a whole percent, drawn as an
 * accent-colored ring bitmap with the percent text in its middle and a "used" label below. The
 * ring's pixel size comes from the cell size resolved for the widget, and it also caps the width
 * of both labels. The spec's scale value sizes the percent text. Each id ends by pushing its views
 * through WidgetElements.updateWidget.
 */
package com.cyvinix.one4widgets.widgets

import android.app.ActivityManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import sizing.SizeScale
import com.google.android.gms.internal.ads.Xp
import com.cyvinix.one4widgets.R
import app.widget3.WidgetHelper
import app.widget3.WidgetElements
import app.widget3.WidgetIntents
import app.widget3.WidgetPrefs
import app.widget3.WidgetTheme
import app.widget3.WidgetUtils
import java.util.Locale
import kotlin.math.roundToInt

class RamRingWidget : BaseWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (widgetId in appWidgetIds) {
            WidgetTheme.setCurrentWidget(widgetId)
            // When showLockedWidget returns true, this id is skipped and gets no ring in this
            // pass.
            if (WidgetUtils.showLockedWidget(context, appWidgetManager, widgetId, RamRingWidget::class.java)) continue
            val views = RemoteViews(context.packageName, R.layout.widget_ram_ring)

            val intent = WidgetIntents.resolveTapIntent(context, widgetId)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The widget id is the request code, so FLAG_UPDATE_CURRENT only replaces this
            // widget's own PendingIntent and not another widget's.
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
            val available = memInfo.availMem
            // The clamp keeps used at 0 or more even if available is reported above total.
            val used = (total - available).coerceAtLeast(0)
            // Integer division truncates. For example, used 5,000,000,000 of 8,000,000,000 gives
            // 500,000,000,000 / 8,000,000,000 = 62. A total of zero yields 0 instead of dividing
            // by zero.
            val percent = if (total > 0) (used * 100 / total).toInt() else 0

            val accent = WidgetTheme.getAccentColor(context)
            val spec = WidgetPrefs.resolveCellSize(context, appWidgetManager, widgetId, "2x2")
            // One pixel size is used for three things: the ring bitmap and the width limits of
            // both labels below.
            val ringPx = spec.getDensityPixels(context)
            views.setImageViewBitmap(
                R.id.ram_ring_image,
                WidgetHelper.createRingBitmap(0.12f, percent, accent, ringPx),
            )

            // maxWidthPx caps the percent text at 62% of the ring. For example, a 300 px ring
            // allows 186 px.
            WidgetHelper.bindFittedText(
                views,
                context,
                R.id.ram_ring_percent,
                R.id.ram_ring_percent_img,
                "$percent%",
                sizeSp = 26f * spec.getScaleValue(),
                color = WidgetTheme.getPrimaryTextColor(context),
                fontRes = WidgetHelper.getBoldFontResId(context),
                maxWidthPx = (ringPx * 0.62f).toInt(),
                0f,
            )

            // The value is in decimal gigabytes, so 5,300,000,000 bytes gives 5.3.
            val usedGb = used / 1_000_000_000.0
            // Below 100 GB the value keeps one decimal, formatted with Locale.US so the separator
            // is a dot, as in "5.3 GB". From 100 GB up it is rounded to a whole number.
            val usedText = if (usedGb < 100.0) {
                "%.1f GB".format(Locale.US, usedGb)
            } else {
                Xp.n(" GB", usedGb.roundToInt())
            }
            val usedTextLabel = context.getString(R.string.rt_used, usedText)
            // This label may be up to 66% of the ring width. For example, a 300 px ring allows 198
            // px.
            WidgetHelper.bindFittedText(
                views,
                context,
                R.id.ram_ring_used,
                R.id.ram_ring_used_img,
                usedTextLabel,
                sizeSp = SizeScale.fontSize(usedTextLabel, "getString(...)", spec, 10f),
                color = WidgetTheme.getSecondaryTextColor(context),
                fontRes = WidgetHelper.getRegularFontResId(context),
                maxWidthPx = (ringPx * 0.66f).toInt(),
                0f,
            )
            WidgetTheme.applyRootBackground(context, views)
            WidgetElements.updateWidget(context, appWidgetManager, widgetId, views)
        }
    }
}
