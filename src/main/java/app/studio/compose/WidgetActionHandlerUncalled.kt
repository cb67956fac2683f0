// Mode 2 of WidgetActionHandler, moved verbatim with its constructor; not built (README): no file of the
// program constructs a WidgetActionHandler with (Context, AppWidgetManager, Int). It fits the wide clock's
// RemoteViews to the widget's cell (MeasuredHeights) through app.widget.render.WideClockRenderer.build,
// a missing class that nothing else in the tree shows: which views it builds at a font scale would be a
// guess. The built wide clocks are drawn by UpdaterFaces.updateWideClock/updateWideClockDate.
package app.studio.compose

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import app.widget.render.WideClockRenderer
import app.widget3.MeasuredHeights
import app.widget3.WidgetPrefs
import com.cyvinix.one4widgets.R
import kotlin.jvm.internal.Lambda

// Abstract: invoke is the built WidgetActionHandler's; this holder keeps only the constructor.
private abstract class WidgetActionHandlerMode2Constructor : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField
    val mode: Int

    @JvmField
    val id: Int

    @JvmField
    val target: Any?

    @JvmField
    val extra: Any?

    /**
     * Mode 2 expects the context in target and the manager in extra, matching the casts in invoke.
     */
    constructor(context: Context, manager: AppWidgetManager, appWidgetId: Int) : super(1) {
        mode = 2
        target = context
        extra = manager
        id = appWidgetId
    }
}

private fun WidgetActionHandler.mode2(arg: Any?): Any? {
        val extra = this.extra
        val id = this.id
        val target = this.target
        return when (mode) {
            2 -> {
                val manager = extra as AppWidgetManager
                val context = target as Context
                // Unscaled build. It is returned as is when the resolved size is not positive in
                // both dimensions.
                var views: RemoteViews = WideClockRenderer.build(1.0f, id, context)
                val size = WidgetPrefs.resolveCellSize(context, manager, id, "4x2")
                if (size.width > 0 && size.height > 0) {
                    val (boxWidthPx, boxHeightPx) = size.toPixels(context.resources.displayMetrics.density)
                    // Allows 2 dp of overflow; at density 2.75 that is 5.5 px.
                    val overflowTolerancePx = context.resources.displayMetrics.density * 2.0f
                    var fontScale = 1.0f
                    // At most three shrink steps. A measurement failure, a missing time region or
                    // overflow within tolerance stops early. The views built in the last step are
                    // returned without being measured.
                    for (attempt in 0 until 3) {
                        val measured = try {
                            // The views are applied into a detached FrameLayout only to measure
                            // them. An exact width with an unspecified height yields the natural
                            // height, which exposes any overflow.
                            val view = views.apply(context, FrameLayout(context))
                            view.measure(
                                View.MeasureSpec.makeMeasureSpec(boxWidthPx, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            val measuredRoot = view.measuredHeight
                            val timeRegion = view.findViewById<View>(R.id.wide_time_region)
                            val measuredTimeRegion = if (timeRegion != null) timeRegion.measuredHeight else 0
                            MeasuredHeights(measuredRoot, measuredTimeRegion)
                        } catch (e: RuntimeException) {
                            Log.w("RemoteFit", "Not measured: " + e.message)
                            null
                        }
                        if (measured == null) {
                            break
                        }
                        val overflowPx = measured.totalHeight - boxHeightPx
                        if (overflowPx <= overflowTolerancePx) {
                            break
                        }
                        val timeRegionHeight = measured.timeRegionHeight
                        if (timeRegionHeight <= 0) {
                            break
                        }
                        // Shrinks by the share of the time region the overflow would take: a 100
                        // px region with 30 px of overflow gives 0.7. The clamp keeps each step
                        // between 0.4 and 0.98, so 200 px of overflow still gives 0.4 and 1 px
                        // gives 0.98. Steps multiply, so the scale never drops below 0.4^3 =
                        // 0.064.
                        fontScale *= ((timeRegionHeight - overflowPx).toFloat() / timeRegionHeight).coerceIn(0.4f, 0.98f)
                        views = WideClockRenderer.build(fontScale, id, context)
                    }
                    return views
                }
                views
            }
            else -> Unit
        }
}
