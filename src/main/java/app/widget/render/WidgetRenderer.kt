/*
 * Builds RemoteViews for a family of home-screen widgets, sends them to the home screen, and also
 * draws an in-app preview of any widget layout. Most draw methods follow the same path. Each marks
 * the widget current in WidgetTheme, stops early if showLockedWidget drew a locked face, and reads
 * its data from shared preferences, system services or WeatherUtils. It then binds text through
 * the WidgetHelper helpers, attaches click PendingIntents and hands the views to
 * WidgetElements.updateWidget. The update methods collect a provider's placed ids and call the
 * matching draw method for each one. Bitmap helpers (sleep bar, Roman dial, type stack) and
 * formatters (clock times, dates, battery bar, decimals) serve these draw methods, and the stack
 * widget's face is stored per widget in preferences.
 */
package app.widget.render

import app.widget3.CanvasDrawer
import app.widget3.LocationHelper.isAutoLocation
import app.widget3.StorageInfo
import app.widget3.TempUnits
import app.widget3.TileIntents
import app.widget3.TileType
import app.widget3.WeatherUtils
import app.widget3.WidgetElements
import app.widget3.WidgetHelper
import app.widget3.WidgetHelper.bindFittedText
import app.widget3.WidgetHelper.bindMultilineText
import app.widget3.WidgetHelper.bindText
import app.widget3.WidgetHelper.createFittedTextBitmap
import app.widget3.WidgetHelper.createRingBitmap
import app.widget3.WidgetHelper.createTextBitmap
import app.widget3.WidgetHelper.getBoldFontResId
import app.widget3.WidgetHelper.getRegularFontResId
import app.widget3.WidgetHelper.getWidgetWidthDp
import app.widget3.WidgetIntents
import app.widget3.WidgetPrefs as WidgetSizeResolver
import app.widget.render.WidgetUpdater2 as WidgetPreviewProvider
import app.widget3.WidgetTheme
import app.widget3.WidgetUtils
import app.widget3.WidgetUtils.computeSquareIconSize
import app.widget3.WidgetUtils.computeSunEventHour
import app.widget3.WidgetUtils.showLockedWidget

import android.app.ActivityManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Layout
import android.text.TextPaint
import android.view.View
import android.widget.RemoteViews

import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.StockConfigActivity
import com.cyvinix.one4widgets.data.StockQuote
import com.cyvinix.one4widgets.data.WeatherApi
import com.cyvinix.one4widgets.widgets.PosterDateWidget
import com.cyvinix.one4widgets.widgets.PulseCardWidget
import com.cyvinix.one4widgets.widgets.QuoteCardWidget
import com.cyvinix.one4widgets.widgets.QuoteWidget
import com.cyvinix.one4widgets.widgets.SleepCardWidget
import com.cyvinix.one4widgets.widgets.SplitClockWeatherWidget
import com.cyvinix.one4widgets.widgets.SplitFlapWidget
import com.cyvinix.one4widgets.widgets.StackWidget
import com.cyvinix.one4widgets.widgets.StandbyClockWidget
import com.cyvinix.one4widgets.widgets.StepsMatrixWidget
import com.cyvinix.one4widgets.widgets.StepsPillWidget
import com.cyvinix.one4widgets.widgets.StockWideWidget
import com.cyvinix.one4widgets.widgets.StockWidget
import com.cyvinix.one4widgets.widgets.StopwatchWidget
import com.cyvinix.one4widgets.widgets.SunTimesWidget
import com.cyvinix.one4widgets.widgets.SystemDashboardWidget
import com.cyvinix.one4widgets.widgets.TerminalWidget
import com.cyvinix.one4widgets.widgets.TimeWeatherBarWidget
import com.cyvinix.one4widgets.widgets.TorchBeaconWidget
import com.cyvinix.one4widgets.widgets.TorchTileWidget
import com.cyvinix.one4widgets.widgets.TypeStackWidget
import com.cyvinix.one4widgets.widgets.UnitConverterWidget
import com.cyvinix.one4widgets.widgets.UvIndexWidget
import com.cyvinix.one4widgets.widgets.WeatherCircleWidget

import java.text.DateFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A singleton of render functions whose only mutable state is pendingOverrides. Every draw call
 * rebuilds its RemoteViews from preferences, system state and the current time, so a redraw is
 * just another call with the same widget id.
 */
object WidgetRenderer {

    /**
     * The capsule widgets' layouts: pills that draw their own rounded background, so a preview of
     * one keeps it and gets no background style of its own.
     */
    @JvmField
    val capsuleLayouts: Set<Int> = setOf(
        R.layout.widget_capsule_battery, R.layout.widget_capsule_clock, R.layout.widget_capsule_day,
        R.layout.widget_capsule_player, R.layout.widget_capsule_steps, R.layout.widget_capsule_weather,
        R.layout.widget_capsule_week,
    )

    /**
     * Slot colours (WidgetSlot.key to colour) the next preview is drawn with: the personalize
     * sheet's choices, set by WidgetStyles.applyWidgetSettings just before it renders. Read once.
     */
    @JvmField
    var pendingOverrides: Map<Any?, Any?> = emptyMap<Any?, Any?>()

    /**
     * Draws a preview of [widget] into [frame], [heightDp] high: its layout inflated as the home
     * screen would show it, on [backgroundStyle] (WidgetStyles.backgroundStyles: -1 the theme's
     * style, 0 filled, 1 outline, 2 transparent, 3 glass, 4 gradient) with [accent] (0: the
     * theme's accent) for the outline, and the slot colours of [pendingOverrides].
     * The options after [accent] are the full renderer's (sizes, paddings, texts, flags); every
     * caller leaves them at their defaults (their bits are set in [defaults]), so the preview does
     * not read them. A layout that can't be inflated outside a widget host falls back to the
     * catalog's preview image.
     */
    @JvmStatic
    fun renderWidgetDefaults(
        frame: android.widget.FrameLayout, widget: app.widget.ui.WidgetInfo, heightDp: Float,
        backgroundStyle: Int, accent: Int,
        option5: Int, option6: Int, option7: Int, option8: Int, option9: Int, option10: Int,
        option11: Int, option12: Int, option13: Int, option14: Any?, option15: Any?,
        option16: Int, option17: Int, option18: Int, option19: Boolean, defaults: Int,
    ) {
        val context = frame.context
        // The overrides are taken and the field is cleared at once, so they apply to this one
        // preview only. A later render without a fresh applyWidgetSettings call gets an empty map
        // and keeps the layout's own colours.
        val overrides = pendingOverrides
        pendingOverrides = emptyMap<Any?, Any?>()
        // Clears whatever an earlier preview put in the frame, so repeated renders into the same
        // frame never stack views.
        frame.removeAllViews()
        val density = context.resources.displayMetrics.density
        // Target height in pixels: 120 dp at density 2.75 gives 330 px, with toInt dropping any
        // fraction.
        val heightPx = (heightDp * density).toInt()
        // attachToRoot false gives the view the frame's layout params type without adding it yet.
        // A RuntimeException from a layout that cannot inflate outside a widget host leaves
        // preview null.
        val preview: View? = try {
            android.view.LayoutInflater.from(context).inflate(widget.layoutRes, frame, false)
        } catch (e: RuntimeException) {
            null
        }
        // Fallback is the catalog's static preview image, centred at the target height. Its width
        // follows the image's aspect ratio (-2 is WRAP_CONTENT, combined with adjustViewBounds).
        if (preview == null) {
            val image = android.widget.ImageView(context)
            image.setImageResource(widget.previewRes)
            image.adjustViewBounds = true
            frame.addView(image, android.widget.FrameLayout.LayoutParams(-2, heightPx, android.view.Gravity.CENTER))
            return
        }
        // Capsule layouts keep the rounded background they draw themselves. Every other layout
        // gets a rounded GradientDrawable built from the chosen style.
        if (widget.layoutRes !in capsuleLayouts) {
            // Styles 0 to 4 are used as passed; -1 or any other value defers to the theme's stored
            // style. A style matching none of the cases below, including 2, ends up transparent.
            val style = if (backgroundStyle in 0..4) backgroundStyle else WidgetTheme.getWidgetBackgroundStyle(context)
            val shape = android.graphics.drawable.GradientDrawable()
            // 20 dp corners, converted with the same density as the height.
            shape.cornerRadius = 20f * density
            when (style) {
                0 -> shape.setColor(WidgetTheme.getDefaultBackgroundColor(context))
                // Outline is a 2 dp stroke in the passed accent, or the theme accent when accent
                // is 0. It has no fill, so whatever is behind shows through.
                1 -> shape.setStroke((2f * density).toInt(), if (accent != 0) accent else WidgetTheme.getAccentColor(context))
                // Glass keeps the RGB of the default background and replaces its alpha with 0x99,
                // so 0xFF202020 becomes 0x99202020.
                3 -> shape.setColor((WidgetTheme.getDefaultBackgroundColor(context) and 0x00FFFFFF) or 0x99000000.toInt())
                4 -> {
                    // Gradient lays the theme's background colours diagonally from top-left to
                    // bottom-right.
                    shape.colors = WidgetTheme.getBackgroundColors(context)
                    shape.orientation = android.graphics.drawable.GradientDrawable.Orientation.TL_BR
                }
                else -> shape.setColor(Color.TRANSPARENT)
            }
            preview.background = shape
        }
        // Recolours each slot the personalize sheet set for this provider class. A slot with no
        // Int in overrides keeps the layout's colour, since the as? cast plus continue also skips
        // non-Int values.
        for (slot in app.widget3.TileConfig.getSlotsFor(widget.providerClass.name)) {
            val color = overrides[slot.key] as? Int ?: continue
            // A slot whose imageId resolves to an ImageView is tinted through setColorFilter.
            // Otherwise the colour goes onto the background of its viewId.
            val image = if (slot.imageId != 0) preview.findViewById<View>(slot.imageId) else null
            if (image is android.widget.ImageView) {
                image.setColorFilter(color)
            } else {
                // mutate before setTint keeps the tint on this view's drawable instead of on a
                // constant state shared with other drawables from the same resource. A missing
                // view or background is skipped by the safe calls.
                preview.findViewById<View>(slot.viewId)?.background?.mutate()?.setTint(color)
            }
        }
        // The inflated preview fills the frame's width (-1 is MATCH_PARENT) at the requested
        // height, centred.
        frame.addView(preview, android.widget.FrameLayout.LayoutParams(-1, heightPx, android.view.Gravity.CENTER))
    }

    /**
     * Redraws every placed StandbyClockWidget by asking AppWidgetManager for the provider's ids;
     * an empty array draws nothing. The other update methods repeat this lookup for their own
     * provider class.
     */
    fun updateStandbyClockWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, StandbyClockWidget::class.java))
        for (id in ids) { drawStandbyClockWidget(context, manager, id) }
    }

    fun updateStopwatchWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, StopwatchWidget::class.java))
        for (id in ids) { drawStopwatchWidget(context, manager, id) }
    }

    fun updateSunTimesWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, SunTimesWidget::class.java))
        for (id in ids) { drawSunTimesWidget(context, manager, id) }
    }

    fun updateTimeWeatherBarWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, TimeWeatherBarWidget::class.java))
        for (id in ids) { drawTimeWeatherBarWidget(context, manager, id) }
    }

    /**
     * Unlike its neighbours, this one hands the whole pass to WidgetUpdater.updateAllWidgets
     * instead of calling a draw method in this object.
     */
    fun updateTorchTileWidgets(context: Context) {
        WidgetUpdater.updateAllWidgets(context, TorchTileWidget::class.java)
    }

    fun updateTypeStackWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, TypeStackWidget::class.java))
        for (id in ids) { drawTypeStackWidget(context, manager, id) }
    }

    /**
     * Poster date card shows today's day number in white on an accent-tinted badge, with the month
     * name upper-cased in the default locale.
     */
    @Suppress("DEPRECATION")
    fun drawPosterDateWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        // Marks this id current in WidgetTheme before any theme getter below runs. Every draw
        // method in this object starts with this call.
        WidgetTheme.setCurrentWidget(widgetId)
        // When showLockedWidget returns true it has already dealt with this widget, so nothing
        // else is drawn.
        if (showLockedWidget(context, manager, widgetId, PosterDateWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_poster_date)
        val tap = WidgetIntents.resolveTapIntent(context, widgetId)
        // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TOP brings an
        // existing instance of the target forward instead of stacking another.
        tap.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        views.setOnClickPendingIntent(
            R.id.widget_root,
            PendingIntent.getActivity(context, 0, tap, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        )
        val accent = WidgetTheme.getAccentColor(context)
        WidgetTheme.applyRootBackground(context, views)
        views.setInt(R.id.poster_badge_bg, "setColorFilter", accent)
        val now = Date()
        // Pattern "d" has no zero padding, so the 5th gives "5".
        val dayText = SimpleDateFormat("d", Locale.getDefault()).format(now)
        bindText(views, context, R.id.poster_day, R.id.poster_day_img, dayText, 14f, Color.WHITE, getBoldFontResId(context))
        // Full month name from "MMMM", upper-cased with the default locale so the casing rules
        // match the language.
        val monthText = SimpleDateFormat("MMMM", Locale.getDefault()).format(now).uppercase(Locale.getDefault())
        bindText(views, context, R.id.poster_month, R.id.poster_month_img, monthText, 26f, WidgetTheme.getPrimaryTextColor(context), getBoldFontResId(context))
        // Hands the finished views to WidgetElements for this id; nothing reaches the home screen
        // before this call.
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Heart-rate card fed from the "health_data" preferences.
     */
    @Suppress("DEPRECATION")
    fun drawPulseCardWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, PulseCardWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_pulse_card)
        WidgetTheme.applyRootBackground(context, views)
        val primary = WidgetTheme.getPrimaryTextColor(context)
        val secondary = WidgetTheme.getSecondaryTextColor(context)
        val accent = WidgetTheme.getAccentColor(context)
        // Both values default to 0 when never written, and 0 means no data below.
        val health = context.getSharedPreferences("health_data", Context.MODE_PRIVATE)
        val bpm = health.getInt("heart_rate", 0)
        val activeMins = health.getInt("active_minutes", 0)
        bindText(views, context, R.id.pulse_title, R.id.pulse_title_img, context.getString(R.string.rt_heart_rate), 15f, primary, getBoldFontResId(context))
        // A bpm of 0 shows "--" instead of a number.
        bindText(views, context, R.id.pulse_value, R.id.pulse_value_img, if (bpm > 0) bpm.toString() else "--", 44f, accent, getBoldFontResId(context))
        bindText(views, context, R.id.pulse_unit, R.id.pulse_unit_img, context.getString(R.string.rt_bpm), 13f, secondary, getRegularFontResId(context))
        // With 42 active minutes the caption is rt_active_today formatted with 42. With 0 it falls
        // back to the plain rt_today string.
        val caption = if (activeMins > 0) context.getString(R.string.rt_active_today, activeMins) else context.getString(R.string.rt_today)
        bindText(views, context, R.id.pulse_caption, R.id.pulse_caption_img, caption, 12f, secondary, getRegularFontResId(context))
        val tap = WidgetIntents.resolveTapIntent(context, widgetId)
        tap.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        views.setOnClickPendingIntent(
            R.id.widget_root,
            PendingIntent.getActivity(context, 0, tap, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        )
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Standby clock shows a large time bitmap sized from the widget width, then weekday, day
     * number and current temperature. Clock, date and weather each get their own tile tap.
     */
    @Suppress("DEPRECATION")
    fun drawStandbyClockWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, StandbyClockWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_standby_clock)
        WidgetTheme.applyRootBackground(context, views)
        val now = Date()
        val accent = WidgetTheme.getAccentColor(context)
        val primary = WidgetTheme.getPrimaryTextColor(context)
        val widthDp = getWidgetWidthDp(context, manager, widgetId, 32, 150)
        // The time bitmap is asked to fit 60% of the widget width: a width of 250 gives 150,
        // truncated to an Int.
        val desiredTimePx = (widthDp * 0.6f).toInt()

        // formatTimePattern receives "HH:mm" and returns the pattern actually used, so the user's
        // 12/24-hour choice reaches the format.
        val timePattern = WidgetUtils.formatTimePattern(context, "HH:mm")
        val timeText = SimpleDateFormat(timePattern, Locale.getDefault()).format(now)
        val timeBitmap = createFittedTextBitmap(context, timeText, getBoldFontResId(context), accent, desiredTimePx, 64f)
        // The time is always a bitmap here, so the image view is shown and the plain TextView
        // hidden directly instead of through bindText.
        views.setImageViewBitmap(R.id.sb_time_img, timeBitmap)
        views.setViewVisibility(R.id.sb_time_img, View.VISIBLE)
        views.setViewVisibility(R.id.sb_time, View.GONE)

        val weekday = SimpleDateFormat("EEE", Locale.getDefault()).format(now).uppercase(Locale.getDefault())
        bindText(views, context, R.id.sb_weekday, R.id.sb_weekday_img, weekday, 22f, accent, getBoldFontResId(context))
        val dayNum = SimpleDateFormat("d", Locale.getDefault()).format(now)
        bindText(views, context, R.id.sb_daynum, R.id.sb_daynum_img, dayNum, 22f, primary, getBoldFontResId(context))
        // A temperature only shows once WeatherUtils has a location name; an empty name gives
        // "--°".
        val tempText = if (WeatherUtils.locationName(context).isNotEmpty()) {
            TempUnits.formatTemperature(context, WeatherUtils.currentTemperature(context))
        } else {
            "--\u00B0"
        }
        bindText(views, context, R.id.sb_temp, R.id.sb_temp_img, tempText, 26f, primary, getRegularFontResId(context))

        val tap = WidgetIntents.resolveTapIntent(context, widgetId)
        tap.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        views.setOnClickPendingIntent(
            R.id.widget_root,
            PendingIntent.getActivity(context, 0, tap, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        )
        // Each region gets its own tile target on top of the root tap. Every view id of a region
        // is passed, so a tap on the text or on its image lands on the same tile.
        TileIntents.setClickIntents(views, context, widgetId, TileType.CLOCK, R.id.sb_time, R.id.sb_time_img)
        TileIntents.setClickIntents(views, context, widgetId, TileType.DATE,
            R.id.sb_weekday, R.id.sb_weekday_img, R.id.sb_daynum, R.id.sb_daynum_img)
        TileIntents.setClickIntents(views, context, widgetId, TileType.WEATHER,
            R.id.sb_tile_weather, R.id.sb_temp, R.id.sb_temp_img)
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Step counter reads steps from the "steps" preferences and the goal from "health_data", 10000
     * when unset. No lock check is made here.
     */
    @Suppress("DEPRECATION")
    fun drawStepCounterWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        val views = RemoteViews(context.packageName, R.layout.widget_step_counter)
        val steps = context.getSharedPreferences("steps", Context.MODE_PRIVATE).getInt("step_count", 0)
        val goal = context.getSharedPreferences("health_data", Context.MODE_PRIVATE).getInt("daily_goal_steps", 10000)
        // %,d groups digits with the default locale's separator: 10000 gives "10,000" in English
        // locales.
        val goalText = String.format("%,d", goal)
        bindText(views, context, R.id.step_count_text, R.id.step_count_text_img,
            context.getString(R.string.rt_steps_count, steps.toString()),
            20f, WidgetTheme.getAccentColor(context), getBoldFontResId(context))
        bindText(views, context, R.id.step_goal_text, R.id.step_goal_text_img,
            context.getString(R.string.rt_goal, goalText),
            12f, WidgetTheme.getSecondaryTextColor(context), getRegularFontResId(context))
        WidgetTheme.applyRootBackground(context, views)
        views.setInt(R.id.step_icon, "setColorFilter", WidgetTheme.getAccentColor(context))
        val tap = WidgetIntents.resolveTapIntent(context, widgetId)
        // Request code is the widget id here, so each widget keeps a PendingIntent of its own.
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, widgetId, tap, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Matrix-style step count. Label, count and goal are always drawn as doto-font bitmaps, so the
     * image views are shown and the TextViews hidden.
     */
    @Suppress("DEPRECATION")
    fun drawStepsMatrixWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, StepsMatrixWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_steps_matrix)
        val prefs = context.getSharedPreferences("steps", Context.MODE_PRIVATE)
        val steps = prefs.getInt("step_count", 0)
        val goal = context.getSharedPreferences("health_data", Context.MODE_PRIVATE).getInt("daily_goal_steps", 10000)
        // One integer formatter of the default locale serves both the count and the goal, so both
        // use the same grouping.
        val fmt = NumberFormat.getIntegerInstance(Locale.getDefault())
        val primary = WidgetTheme.getPrimaryTextColor(context)
        val secondary = WidgetTheme.getSecondaryTextColor(context)
        val accent = WidgetTheme.getAccentColor(context)
        views.setImageViewBitmap(R.id.steps_matrix_label_img,
            createTextBitmap(context, context.getString(R.string.rt_total_steps), R.font.doto, 13f, secondary))
        // The count switches to the accent once steps reach the goal (10000 of 10000) and stays
        // primary below it.
        views.setImageViewBitmap(R.id.steps_matrix_count_img,
            createTextBitmap(context, fmt.format(steps), R.font.doto, 32f, if (steps >= goal) accent else primary))
        views.setImageViewBitmap(R.id.steps_matrix_goal_img,
            createTextBitmap(context, context.getString(R.string.rt_goal_caps, fmt.format(goal)), R.font.doto, 12f, secondary))
        views.setViewVisibility(R.id.steps_matrix_label_img, View.VISIBLE)
        views.setViewVisibility(R.id.steps_matrix_count_img, View.VISIBLE)
        views.setViewVisibility(R.id.steps_matrix_goal_img, View.VISIBLE)
        views.setViewVisibility(R.id.steps_matrix_label, View.GONE)
        views.setViewVisibility(R.id.steps_matrix_count, View.GONE)
        views.setViewVisibility(R.id.steps_matrix_goal, View.GONE)
        WidgetTheme.applyRootBackground(context, views)
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, widgetId, WidgetIntents.resolveTapIntent(context, widgetId), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Steps pill shows the formatted step count and a distance line derived from it.
     */
    @Suppress("DEPRECATION")
    fun drawStepsPillWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, StepsPillWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_steps_pill)
        val tap = WidgetIntents.resolveTapIntent(context, widgetId)
        tap.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, 0, tap, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        val steps = context.getSharedPreferences("steps", Context.MODE_PRIVATE).getInt("step_count", 0)
        val stepsText = NumberFormat.getIntegerInstance(Locale.getDefault()).format(steps)
        // Distance is steps times 0.000762, printed with one decimal in the default locale: 10000
        // steps gives 7.62, shown as "7.6 km".
        val km = String.format(Locale.getDefault(), "%.1f", steps * 0.000762)
        bindText(views, context, R.id.steps_pill_title, R.id.steps_pill_title_img,
            context.getString(R.string.rt_steps_made, stepsText), 15f, WidgetTheme.getPrimaryTextColor(context), getBoldFontResId(context))
        bindText(views, context, R.id.steps_pill_subtitle, R.id.steps_pill_subtitle_img,
            context.getString(R.string.rt_steps_distance, "$km km"), 12f, WidgetTheme.getSecondaryTextColor(context), getRegularFontResId(context))
        WidgetTheme.applyRootBackground(context, views)
        views.setInt(R.id.steps_pill_icon, "setColorFilter", WidgetTheme.getAccentColor(context))
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Wide stock card draws the shared stock content with a 1200 by 300 px chart and larger text
     * sizes than drawStockWidget.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun drawStockWideWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, StockWideWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_stock_wide)
        drawStockContent(context, views, widgetId, 1200, 300,
            StockWideWidget::class.java, 17f, 13f, 28f)
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Compact stock card uses the same content with a 600 by 260 px chart and smaller text.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun drawStockWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, StockWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_stock)
        drawStockContent(context, views, widgetId, 600, 260,
            StockWidget::class.java, 16f, 12f, 22f)
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Fills a stock layout for one widget without pushing it; both stock draw methods call
     * updateWidget themselves afterwards. The root opens StockConfigActivity for this id, and the
     * refresh view broadcasts STOCK_REFRESH to the given provider class. Symbol, change, price and
     * chart come from the quote cached for the widget's symbol.
     */
    fun drawStockContent(
        context: Context,
        views: RemoteViews,
        widgetId: Int,
        chartWidthPx: Int,
        chartHeightPx: Int,
        widgetClass: Class<*>,
        symbolSize: Float,
        changeSize: Float,
        priceSize: Float
    ) {
        val configIntent = Intent(context, StockConfigActivity::class.java)
        // The widget id extra tells the configuration screen which widget's symbol it edits.
        configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, widgetId, configIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        val refreshIntent = Intent(context, widgetClass)
        refreshIntent.action = "com.cyvinix.one4widgets.STOCK_REFRESH"
        // Request code widgetId gives each widget its own refresh PendingIntent rather than one
        // shared across widgets.
        views.setOnClickPendingIntent(R.id.stock_refresh,
            PendingIntent.getBroadcast(context, widgetId, refreshIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        val symbol = WidgetUtils.getStockSymbol(context, widgetId)
        // A null quote means nothing usable is cached for the symbol; the else branch then tells a
        // failed fetch from one still loading.
        val quote: StockQuote? = WidgetUtils.loadStockQuote(context, symbol)
        val primary = WidgetTheme.getPrimaryTextColor(context)
        val bold = getBoldFontResId(context)
        // Locale.US fixes symbol casing and number formats whatever the device locale, so the
        // price always uses a dot and commas.
        val locale = Locale.US
        bindText(views, context, R.id.stock_symbol, R.id.stock_symbol_img, symbol.uppercase(locale), symbolSize, primary, bold, letterSpacing = 0.02f)
        if (quote != null) {
            // A change of exactly 0 counts as rising, so it gets the green colour and the up
            // arrow.
            val up = quote.changePct >= 0f
            // green when rising, red when falling
            val changeColor = if (up) 0xFF30D158.toInt() else 0xFFFF375F.toInt()
            // A change of -2.34 gives "↓ -2.3%" and 0.84 gives "↑ +0.8%"; %+ always prints the
            // sign.
            bindText(views, context, R.id.stock_change, R.id.stock_change_img,
                String.format(locale, "%s %+.1f%%", if (up) "\u2191" else "\u2193", quote.changePct),
                changeSize, changeColor, bold)
            // Price with grouping and two decimals: 1234.5 gives "$1,234.50".
            bindText(views, context, R.id.stock_price, R.id.stock_price_img,
                String.format(locale, "\$%,.2f", quote.price),
                priceSize, primary, bold)
            views.setViewVisibility(R.id.stock_chart, View.VISIBLE)
            // The chart is only shown when there is data, and renderStockChart receives the same
            // up flag as the text colour.
            views.setImageViewBitmap(R.id.stock_chart, WidgetUtils.renderStockChart(quote.closes, chartWidthPx, chartHeightPx, up))
        } else {
            val secondary = WidgetTheme.getSecondaryTextColor(context)
            // A positive "failed_<symbol>" value in "stock_data" makes the card read unavailable;
            // 0 or no entry shows the loading text.
            val status = if (context.getSharedPreferences("stock_data", Context.MODE_PRIVATE).getLong("failed_$symbol", 0L) > 0L) {
                context.getString(R.string.stock_unavailable)
            } else {
                context.getString(R.string.stock_loading)
            }
            bindText(views, context, R.id.stock_change, R.id.stock_change_img, status, changeSize, secondary, bold)
            bindText(views, context, R.id.stock_price, R.id.stock_price_img, "--", priceSize, primary, bold)
            // Without a quote the chart view is hidden and the price shows "--".
            views.setViewVisibility(R.id.stock_chart, View.GONE)
        }
        WidgetTheme.applyRootBackground(context, views)
        views.setInt(R.id.stock_refresh, "setColorFilter", WidgetTheme.getSecondaryTextColor(context))
    }

    /**
     * Stopwatch built on a RemoteViews chronometer, so the host advances the display between
     * redraws without this method running each second.
     */
    @Suppress("DEPRECATION")
    fun drawStopwatchWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, StopwatchWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_stopwatch)
        val sw = context.getSharedPreferences("stopwatch_data", Context.MODE_PRIVATE)
        val running = sw.getBoolean("running", false)
        val now = SystemClock.elapsedRealtime()
        // When running, base is the stored elapsedRealtime start, and now is used if none is
        // stored. When stopped, base is now minus the accumulated time, so the frozen chronometer
        // shows that time: 65000 ms accumulated shows 01:05.
        val base = if (running) sw.getLong("base", now) else now - sw.getLong("accumulated", 0L)
        // A null format keeps the chronometer's default display; the last argument starts or stops
        // its ticking.
        views.setChronometer(R.id.stopwatch_time, base, null, running)
        // A tap anywhere toggles the stopwatch through a broadcast to its provider with request
        // code 0. The reset hint uses request code 1, so the two broadcasts stay separate
        // PendingIntents.
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getBroadcast(context, 0,
                Intent(context, StopwatchWidget::class.java).setAction("com.cyvinix.one4widgets.STOPWATCH_TOGGLE"),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        val resetPi = PendingIntent.getBroadcast(context, 1,
            Intent(context, StopwatchWidget::class.java).apply { action = "com.cyvinix.one4widgets.STOPWATCH_RESET" },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // Both the hint's TextView and its image carry the reset intent, so whichever one is
        // visible responds.
        views.setOnClickPendingIntent(R.id.stopwatch_hint, resetPi)
        views.setOnClickPendingIntent(R.id.stopwatch_hint_img, resetPi)
        // 8 dp of padding on every side of the hint image, e.g. 24 px at density 3.
        val paddingPx = (8 * context.resources.displayMetrics.density).toInt()
        views.setViewPadding(R.id.stopwatch_hint_img, paddingPx, paddingPx, paddingPx, paddingPx)
        WidgetTheme.applyRootBackground(context, views)
        // The label reads running in the accent while the stopwatch runs, and the plain stopwatch
        // title in the secondary colour otherwise.
        bindText(views, context, R.id.stopwatch_label, R.id.stopwatch_label_img,
            context.getString(if (running) R.string.rt_running else R.string.rt_stopwatch),
            11f, if (running) WidgetTheme.getAccentColor(context) else WidgetTheme.getSecondaryTextColor(context),
            getBoldFontResId(context), letterSpacing = 0.15f)
        bindText(views, context, R.id.stopwatch_hint, R.id.stopwatch_hint_img,
            context.getString(R.string.rt_reset), 12f, WidgetTheme.getSecondaryTextColor(context), getBoldFontResId(context))
        views.setTextColor(R.id.stopwatch_time, WidgetTheme.getPrimaryTextColor(context))
        views.setTextColor(R.id.stopwatch_hint, WidgetTheme.getAccentColor(context))
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Sunrise and sunset for the stored manual location, printed as clock times, plus an arc
     * bitmap showing how far the day has gone.
     */
    @Suppress("DEPRECATION")
    fun drawSunTimesWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, SunTimesWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_sun_times)
        WidgetTheme.applyRootBackground(context, views)
        val primary = WidgetTheme.getPrimaryTextColor(context)
        val secondary = WidgetTheme.getSecondaryTextColor(context)
        val accent = WidgetTheme.getAccentColor(context)
        val sunNow = Calendar.getInstance()
        // sunrise and sunset as minutes of the day
        val times: Pair<Int, Int>? = if (isAutoLocation(context)) null else {
            val latD = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE).getFloat("latitude", 0f).toDouble()
            val lonD = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE).getFloat("longitude", 0f).toDouble()
            val riseH = computeSunEventHour(sunNow, lonD, latD, true)
            // Sunset is only computed once sunrise is known; a null from either call leaves times
            // null.
            val setH = if (riseH != null) computeSunEventHour(sunNow, lonD, latD, false) else null
            // Fractional hours become minutes of the day: 6.5 gives 390 and 19.75 gives 1185, with
            // toInt truncating.
            if (riseH != null && setH != null) Pair((riseH * 60).toInt(), (setH * 60).toInt()) else null
        }
        val titleText = if (times != null) {
            context.getString(R.string.sun_times_label)
        } else {
            context.getString(R.string.weather_needs_location)
        }
        // The title is upper-cased in the default locale and spaced out, and reads the location
        // prompt whenever times is null.
        bindText(views, context, R.id.sun_label, R.id.sun_label_img, titleText.uppercase(Locale.getDefault()), 10f, secondary, getRegularFontResId(context), letterSpacing = 0.14f)
        val riseText = if (times != null) formatClockTime(context, times.first) else "--"
        val setText = if (times != null) formatClockTime(context, times.second) else "--"
        bindText(views, context, R.id.sun_rise, R.id.sun_rise_img, riseText, 15f, primary, getBoldFontResId(context))
        bindText(views, context, R.id.sun_set, R.id.sun_set_img, setText, 15f, primary, getBoldFontResId(context))
        // Current minute of the day: 13:00 is 780.
        val minNow = sunNow.get(Calendar.HOUR_OF_DAY) * 60 + sunNow.get(Calendar.MINUTE)
        // Share of daylight passed, clamped to 0..1. Sunrise 360, sunset 1200 and now 780 give 420
        // / 840 = 0.5. It stays 0 before sunrise and 1 after sunset, and a span of 0 or less gives
        // 0.
        val progress = if (times != null) {
            val span = times.second - times.first
            if (span <= 0) 0f else ((minNow - times.first).toFloat() / span).coerceIn(0f, 1f)
        } else 0f
        // Arc bitmap of 150 by 75 dp, converted to pixels.
        val arcW = (150 * context.resources.displayMetrics.density).toInt()
        val arcH = (75 * context.resources.displayMetrics.density).toInt()
        views.setImageViewBitmap(R.id.sun_arc, WidgetUtils.renderSunArc(progress, accent, arcW, arcH))
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, widgetId, WidgetIntents.resolveTapIntent(context, widgetId), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Dashboard with three rings for battery, RAM and storage use, each a percent with its own
     * tile tap.
     */
    @Suppress("DEPRECATION")
    fun drawSystemDashboardWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, SystemDashboardWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_system_dashboard)
        val tap = WidgetIntents.resolveTapIntent(context, widgetId)
        tap.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, 0, tap, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        // A null receiver only returns the sticky ACTION_BATTERY_CHANGED intent without
        // registering anything. A missing intent or extra leaves level -1, and batPct then falls
        // back to 0.
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scaleB = battery?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
        // Integer percent: level 45 of scale 50 gives 90.
        val batPct = if (level >= 0 && scaleB > 0) (level * 100 / scaleB) else 0
        val mem = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(mem)
        // Used RAM as a share of the total: 8 GB total with 3 GB available gives 62 after integer
        // division, and 0 when the total is unknown.
        val ramPct = if (mem.totalMem > 0) ((mem.totalMem - mem.availMem) * 100 / mem.totalMem).toInt() else 0
        val storage = StorageInfo.loadStorageInfo(context)
        // Storage use comes from StorageInfo and is drawn and printed like the other two.
        val storPct = storage.usedPercent()
        val accent = WidgetTheme.getAccentColor(context)
        val ringPx = (72 * context.resources.displayMetrics.density).toInt()
        // Each ring is 72 dp across, with 0.12f and the percent passed to createRingBitmap.
        views.setImageViewBitmap(R.id.dash_battery_ring, createRingBitmap(0.12f, batPct, accent, ringPx))
        views.setImageViewBitmap(R.id.dash_ram_ring, createRingBitmap(0.12f, ramPct, accent, ringPx))
        views.setImageViewBitmap(R.id.dash_storage_ring, createRingBitmap(0.12f, storPct, accent, ringPx))
        WidgetTheme.applyRootBackground(context, views)
        val primary = WidgetTheme.getPrimaryTextColor(context)
        val secondary = WidgetTheme.getSecondaryTextColor(context)
        val bold = getBoldFontResId(context)
        bindText(views, context, R.id.dash_battery_percent, R.id.dash_battery_percent_img, "$batPct%", 15f, primary, bold)
        bindText(views, context, R.id.dash_ram_percent, R.id.dash_ram_percent_img, "$ramPct%", 15f, primary, bold)
        bindText(views, context, R.id.dash_storage_percent, R.id.dash_storage_percent_img, "$storPct%", 15f, primary, bold)
        views.setTextColor(R.id.dash_battery_label, secondary)
        views.setTextColor(R.id.dash_ram_label, secondary)
        views.setTextColor(R.id.dash_storage_label, secondary)
        TileIntents.setClickIntents(views, context, widgetId, TileType.BATTERY, R.id.dash_battery_region)
        TileIntents.setClickIntents(views, context, widgetId, TileType.SYSTEM, R.id.dash_ram_region)
        TileIntents.setClickIntents(views, context, widgetId, TileType.STORAGE, R.id.dash_storage_region)
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Terminal-style card of five lines: a date command and its output, a battery command and a
     * text bar, and a prompt whose cursor changes by the minute.
     */
    @Suppress("DEPRECATION")
    fun drawTerminalWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, TerminalWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_terminal)
        WidgetTheme.applyRootBackground(context, views)
        val accent = WidgetTheme.getAccentColor(context)
        val primary = WidgetTheme.getPrimaryTextColor(context)
        val now = Date()
        // The escaped dollar keeps Kotlin from reading a template, so the prompt ends in a literal
        // dollar sign.
        views.setTextViewText(R.id.term_l1, "one4:~\$ date")
        views.setTextColor(R.id.term_l1, accent)
        views.setTextViewText(R.id.term_l2, formatDateTimeLine(context, now))
        views.setTextColor(R.id.term_l2, primary)
        views.setTextViewText(R.id.term_l3, "one4:~\$ battery")
        views.setTextColor(R.id.term_l3, accent)
        // getBatteryPercent returns -1 when the level is unknown, and formatBatteryBar draws that
        // as an all-dot bar with "--%".
        views.setTextViewText(R.id.term_l4, formatBatteryBar(getBatteryPercent(context)))
        views.setTextColor(R.id.term_l4, primary)
        // The prompt's last character alternates each minute, as getBlinkingSeparator decides.
        views.setTextViewText(R.id.term_l5, "one4:~\$ ${getBlinkingSeparator(now)}")
        views.setTextColor(R.id.term_l5, accent)
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, widgetId, WidgetIntents.resolveTapIntent(context, widgetId), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Quote card with a next button, reading its index from "quote_card_data".
     */
    @Suppress("DEPRECATION")
    fun drawQuoteCardWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, QuoteCardWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_quote_card)
        val prefs = context.getSharedPreferences("quote_card_data", Context.MODE_PRIVATE)
        val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // With no stored index, the day of the year picks the quote: day 45 gives 45 % 7 = 3. The
        // second % 7 keeps a non-negative stored index within 0..6 as well.
        val idx = prefs.getInt("index", dayOfYear % 7)
        val (tRes, aRes) = QuoteCardWidget.quotes[idx % 7]
        val quoteText = context.getString(tRes as Int)
        val quoteAuthor = context.getString(aRes as Int)
        // The quote is wrapped in curly quotes and laid out at the widget width over at most 4
        // lines.
        bindMultilineText(views, context, R.id.quote_card_text, R.id.quote_card_text_img,
            "\u201C$quoteText\u201D", 15f, WidgetTheme.getPrimaryTextColor(context), getBoldFontResId(context),
            getWidgetWidthDp(context, manager, widgetId, 32, 150), 4)
        bindText(views, context, R.id.quote_card_author, R.id.quote_card_author_img,
            "\u2014 $quoteAuthor", 12f, WidgetTheme.getSecondaryTextColor(context), getRegularFontResId(context))
        // Next is a broadcast with the fixed request code 10, kept apart from the root tap's
        // activity PendingIntent.
        val next = Intent(context, QuoteCardWidget::class.java).setAction("com.cyvinix.one4widgets.QUOTE_CARD_NEXT")
        views.setOnClickPendingIntent(R.id.quote_card_next,
            PendingIntent.getBroadcast(context, 10, next, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        val tap = WidgetIntents.resolveTapIntent(context, widgetId)
        tap.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, 0, tap, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        WidgetTheme.applyRootBackground(context, views)
        views.setTextColor(R.id.quote_card_label, WidgetTheme.getSecondaryTextColor(context))
        views.setTextColor(R.id.quote_card_next, WidgetTheme.getAccentColor(context))
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Time and weather bar: time and date on one side, temperature and location/condition on the
     * other, each region with its own tile tap.
     */
    @Suppress("DEPRECATION")
    fun drawTimeWeatherBarWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, TimeWeatherBarWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_time_weather_bar)
        val tap = WidgetIntents.resolveTapIntent(context, widgetId)
        tap.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, 0, tap, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        TileIntents.setClickIntents(views, context, widgetId, TileType.CLOCK, R.id.twb_tile_time)
        TileIntents.setClickIntents(views, context, widgetId, TileType.DATE, R.id.twb_date, R.id.twb_date_img)
        TileIntents.setClickIntents(views, context, widgetId, TileType.WEATHER, R.id.twb_tile_weather)
        val locName = WeatherUtils.locationName(context)
        val condLabel = WeatherUtils.currentConditionLabel(context)
        val tempVal = WeatherUtils.currentTemperature(context)
        val weatherAuto = isAutoLocation(context)
        // There are three states. Auto location shows no temperature and a location prompt on up
        // to 2 lines. A location without a name shows "--". Otherwise the card shows the formatted
        // temperature and "<location> / <condition>" on one line.
        val tempText = if (weatherAuto) "" else if (locName.isEmpty()) "--" else TempUnits.formatTemperature(context, tempVal)
        val infoText = if (weatherAuto) context.getString(R.string.weather_needs_location) else if (locName.isEmpty()) "--" else "$locName / $condLabel"
        bindText(views, context, R.id.twb_temp, R.id.twb_temp_img, tempText, 26f, WidgetTheme.getAccentColor(context), getBoldFontResId(context))
        // The info text gets half the widget width to wrap within.
        bindMultilineText(views, context, R.id.twb_location, R.id.twb_location_img, infoText, 11f,
            WidgetTheme.getSecondaryTextColor(context), getRegularFontResId(context),
            getWidgetWidthDp(context, manager, widgetId, 32, 150) / 2, maxLines = if (weatherAuto) 2 else 1)
        val now = Date()
        val timePattern = WidgetUtils.formatTimePattern(context, "HH:mm")
        bindText(views, context, R.id.twb_time, R.id.twb_time_img,
            SimpleDateFormat(timePattern, Locale.getDefault()).format(now), 26f,
            WidgetTheme.getPrimaryTextColor(context), getBoldFontResId(context))
        bindText(views, context, R.id.twb_date, R.id.twb_date_img,
            WidgetUtils.formatDate(context, now, "d MMM yyyy"), 11f,
            WidgetTheme.getSecondaryTextColor(context), getBoldFontResId(context))
        WidgetTheme.applyRootBackground(context, views)
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Type stack clock drawn into one square bitmap that fills the image view.
     */
    @Suppress("DEPRECATION")
    fun drawTypeStackWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, TypeStackWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_type_stack)
        val sizePx = computeSquareIconSize(context, manager, widgetId, 8, true)
        views.setImageViewBitmap(R.id.type_stack_image, drawTypeStackBitmap(context, sizePx))
        WidgetTheme.applyRootBackground(context, views)
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, widgetId, WidgetIntents.resolveTapIntent(context, widgetId), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Unit converter shows an amount in two units, using either a pair configured for this widget
     * or the app-wide cycled pair.
     */
    @Suppress("DEPRECATION")
    fun drawUnitConverterWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        val views = RemoteViews(context.packageName, R.layout.widget_unit_converter)
        // Cell scale resolved with "4x1"; its scale multiplies all three text sizes below.
        val sc = WidgetSizeResolver.resolveCellSize(context, manager, widgetId, "4x1")
        val prefs = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE)
        // The stored label is matched against each pair's describe(); an empty or unknown label
        // gives null.
        val configuredPair = findUnitConverterPair(prefs.getString("pair_f_$widgetId", "") ?: "")
        val unitPairs = UnitConverterWidget.unitPairs
        // Without a configured pair, the global "pair_index" picks one modulo the list size, so a
        // stored index past the end wraps: 7 with 5 pairs gives 2.
        val pair = configuredPair
            ?: unitPairs[context.getSharedPreferences("unit_data", Context.MODE_PRIVATE).getInt("pair_index", 0) % unitPairs.size]
        // Uses the stored amount only if it is above 0; a missing or zero amount shows one unit
        // (1.0).
        val amount = prefs.getFloat("pair_a_$widgetId", 0f).takeIf { it > 0f }?.toDouble() ?: 1.0
        // Unconfigured widgets cycle the global pair on tap through UNIT_CYCLE. Configured ones
        // open this widget's tap intent instead.
        if (configuredPair == null) {
            views.setOnClickPendingIntent(R.id.widget_root,
                PendingIntent.getBroadcast(context, 0,
                    Intent(context, UnitConverterWidget::class.java).setAction("com.cyvinix.one4widgets.UNIT_CYCLE"),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        } else {
            val cfgTap = WidgetIntents.resolveTapIntent(context, widgetId)
            cfgTap.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            views.setOnClickPendingIntent(R.id.widget_root,
                PendingIntent.getActivity(context, widgetId, cfgTap, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        }
        val fromText = "${formatDecimal(amount)} ${pair.fromUnit}"
        // Amount 1.0 with a converter giving 2.54 shows "1" and "2.54" beside their unit labels,
        // since formatDecimal trims trailing zeros.
        val toText = "${formatDecimal(pair.converter(amount).toDouble())} ${pair.toUnit}"
        // Each side is fitted into half the widget width, with 48 and 150 passed through to
        // getWidgetWidthDp.
        val halfWidth = getWidgetWidthDp(context, manager, widgetId, 48, 150) / 2
        bindFittedText(views, context, R.id.unit_from, R.id.unit_from_img, fromText, 18f * sc.scale, WidgetTheme.getPrimaryTextColor(context), getBoldFontResId(context), halfWidth, 0f)
        bindText(views, context, R.id.unit_equals, R.id.unit_equals_img, "=", 14f * sc.scale, WidgetTheme.getSecondaryTextColor(context), getRegularFontResId(context))
        bindFittedText(views, context, R.id.unit_to, R.id.unit_to_img, toText, 18f * sc.scale, WidgetTheme.getAccentColor(context), getBoldFontResId(context), halfWidth, 0f)
        WidgetTheme.applyRootBackground(context, views)
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * UV index card built from the cached "uv_index" value: a level word, a two-digit value and a
     * level bar.
     */
    @Suppress("DEPRECATION")
    fun drawUvIndexWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, UvIndexWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_uv_index)
        val tap = WidgetIntents.resolveTapIntent(context, widgetId)
        tap.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, 0, tap, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        val uv = context.getSharedPreferences("weather_cache", Context.MODE_PRIVATE).getInt("uv_index", 0)
        // Bands are 0-2 low, 3-5 moderate, 6-7 high, 8-10 very high, and 11 and up extreme. A
        // missing value reads as 0, so it falls in low.
        val level = context.getString(when {
            uv <= 2 -> R.string.rt_uv_low
            uv <= 5 -> R.string.rt_uv_moderate
            uv <= 7 -> R.string.rt_uv_high
            uv <= 10 -> R.string.rt_uv_very_high
            else -> R.string.rt_uv_extreme
        })
        bindText(views, context, R.id.uv_label, R.id.uv_label_img, context.getString(R.string.rt_uv_index), 11f, WidgetTheme.getSecondaryTextColor(context), getRegularFontResId(context), letterSpacing = 0.15f)
        // Two digits with a leading zero (6 gives "06"); 0 shows "--".
        bindText(views, context, R.id.uv_value, R.id.uv_value_img, if (uv > 0) String.format("%02d", uv) else "--", 42f, WidgetTheme.getAccentColor(context), getBoldFontResId(context))
        bindText(views, context, R.id.uv_level, R.id.uv_level_img, level, 12f, WidgetTheme.getPrimaryTextColor(context), getRegularFontResId(context))
        // The bar's image level spans 0..10000 for UV 0..11: 6 gives 60000 / 11 = 5454, and values
        // above 11 are clamped to a full bar.
        views.setInt(R.id.uv_bar, "setImageLevel", (uv.coerceIn(0, 11) * 10000) / 11)
        WidgetTheme.applyRootBackground(context, views)
        // The refresh button is bound through WidgetPreviewProvider, which is WidgetUpdater2 under
        // an import alias.
        WidgetPreviewProvider.bindRefreshButton(context, views)
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Round weather card showing temperature and condition on a circular background.
     */
    @Suppress("DEPRECATION")
    fun drawWeatherCircleWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, WeatherCircleWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_weather_circle)
        val tempCurrent = WeatherUtils.currentTemperature(context)
        val condCurrent = WeatherUtils.currentConditionLabel(context)
        val weatherAuto = isAutoLocation(context)
        // Auto location blanks the temperature and puts the stack_weather_empty text in the
        // condition slot.
        bindText(views, context, R.id.wcircle_temp, R.id.wcircle_temp_img,
            if (weatherAuto) "" else TempUnits.formatTemperature(context, tempCurrent),
            44f, WidgetTheme.getPrimaryTextColor(context), getBoldFontResId(context))
        // The condition is centred on one line across the widget width.
        bindMultilineText(views, context, R.id.wcircle_condition, R.id.wcircle_condition_img,
            if (weatherAuto) context.getString(R.string.stack_weather_empty) else condCurrent, 12f,
            WidgetTheme.getAccentColor(context), getRegularFontResId(context),
            getWidgetWidthDp(context, manager, widgetId, 48, 150), 1, Layout.Alignment.ALIGN_CENTER, 0.1f)
        // The background comes from applyCircleBackground, not applyRootBackground.
        WidgetTheme.applyCircleBackground(context, views)
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, widgetId, WidgetIntents.resolveTapIntent(context, widgetId), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Daily quote: text and author from getQuoteOfDay, centred over up to 4 lines. No lock check
     * is made here.
     */
    @Suppress("DEPRECATION")
    fun drawQuoteWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        val views = RemoteViews(context.packageName, R.layout.widget_quote)
        val (text, author) = getQuoteOfDay(context)
        bindMultilineText(views, context, R.id.quote_text, R.id.quote_text_img, text, 17f, WidgetTheme.getPrimaryTextColor(context), getBoldFontResId(context), getWidgetWidthDp(context, manager, widgetId, 32, 150), 4, Layout.Alignment.ALIGN_CENTER)
        bindText(views, context, R.id.quote_author, R.id.quote_author_img, "\u2014 $author", 12f, WidgetTheme.getAccentColor(context), getRegularFontResId(context), letterSpacing = 0.08f)
        WidgetTheme.applyRootBackground(context, views)
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, widgetId, WidgetIntents.resolveTapIntent(context, widgetId), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Search bar whose container and mic are separate tiles for search and voice. It has no lock
     * check and no root tap.
     */
    fun drawSearchBarWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        val views = RemoteViews(context.packageName, R.layout.widget_search_bar)
        TileIntents.setClickIntents(views, context, widgetId, TileType.SEARCH, R.id.search_bar_container)
        TileIntents.setClickIntents(views, context, widgetId, TileType.VOICE, R.id.search_bar_mic)
        WidgetTheme.applyRootBackground(context, views)
        views.setInt(R.id.search_bar_glass, "setColorFilter", WidgetTheme.getSecondaryTextColor(context))
        views.setTextColor(R.id.search_bar_text, WidgetTheme.getSecondaryTextColor(context))
        views.setInt(R.id.search_bar_mic, "setColorFilter", WidgetTheme.getAccentColor(context))
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }


    /**
     * Sleep score card built from "sleep_data": a score, the total, a deep/light split and a
     * two-tone bar, all measured against a fixed 480-minute goal.
     */
    @Suppress("DEPRECATION")
    fun drawSleepCardWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, SleepCardWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_sleep_card)
        WidgetTheme.applyRootBackground(context, views)
        val primary = WidgetTheme.getPrimaryTextColor(context)
        val secondary = WidgetTheme.getSecondaryTextColor(context)
        val accent = WidgetTheme.getAccentColor(context)
        val sleep = context.getSharedPreferences("sleep_data", Context.MODE_PRIVATE)
        val totalMin = sleep.getInt("total_minutes", 0)
        // Deep minutes are capped at the total, so the light minutes derived from them are never
        // negative.
        val deepMin = sleep.getInt("deep_minutes", 0).coerceAtMost(totalMin)
        val lightMin = totalMin - deepMin
        val goalMin = 480
        // Score is the total's share of the goal, clamped to 1..100. 360 min gives 75 and 600 min
        // gives 100. A few minutes still score 1, and 0 min gives 0, shown as "--".
        val score = if (totalMin > 0) ((totalMin.toFloat() / goalMin) * 100).toInt().coerceIn(1, 100) else 0
        bindText(views, context, R.id.sleepc_title, R.id.sleepc_title_img, context.getString(R.string.rt_sleep_score), 15f, primary, getBoldFontResId(context))
        bindText(views, context, R.id.sleepc_value, R.id.sleepc_value_img, if (score > 0) score.toString() else "--", 36f, accent, getBoldFontResId(context))
        bindText(views, context, R.id.sleepc_unit, R.id.sleepc_unit_img, "%", 15f, secondary, getRegularFontResId(context))
        // The total line uses formatMinutesHm, so 445 minutes read "7h 25m"; no sleep shows the
        // no-data text.
        val total = if (totalMin > 0) context.getString(R.string.rt_sleep_total, formatMinutesHm(totalMin)) else context.getString(R.string.rt_no_data)
        bindText(views, context, R.id.sleepc_total, R.id.sleepc_total_img, total, 12f, secondary, getRegularFontResId(context))
        val deepText = context.getString(R.string.rt_sleep_deep_short, formatMinutesHm(deepMin))
        bindText(views, context, R.id.sleepc_deep, R.id.sleepc_deep_img, deepText, 11f, secondary, getRegularFontResId(context))
        val lightText = context.getString(R.string.rt_sleep_light_short, formatMinutesHm(lightMin))
        bindText(views, context, R.id.sleepc_light, R.id.sleepc_light_img, lightText, 11f, secondary, getRegularFontResId(context))
        val barW = getWidgetWidthDp(context, manager, widgetId, 32, 150)
        val barH = (12 * context.resources.displayMetrics.density).toInt()
        // Both fractions are measured against the goal, not the total, so a short night fills only
        // part of the bar. 240 min with 90 deep gives 0.1875 deep and 0.3125 light.
        val deepFrac = if (totalMin > 0) deepMin.toFloat() / goalMin else 0f
        val lightFrac = if (totalMin > 0) lightMin.toFloat() / goalMin else 0f
        // The track colour depends on whether the theme is dark.
        views.setImageViewBitmap(R.id.sleepc_bar, drawSleepBar(barW, barH, deepFrac, lightFrac, accent, WidgetTheme.isDarkTheme(context)))
        val tap = WidgetIntents.resolveTapIntent(context, widgetId)
        tap.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, 0, tap, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Sleep tracker card shows total and deep sleep split into hours and minutes: 445 min gives
     * "7h 25m", and 0 shows "--" or the no-data text.
     */
    fun drawSleepTrackerWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        val views = RemoteViews(context.packageName, R.layout.widget_sleep_tracker)
        val tap = WidgetIntents.resolveTapIntent(context, widgetId)
        tap.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, 0, tap, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        val sleep = context.getSharedPreferences("sleep_data", Context.MODE_PRIVATE)
        val totalMin = sleep.getInt("total_minutes", 0)
        val deepMin = sleep.getInt("deep_minutes", 0)
        val totalHours = totalMin / 60
        val totalRest = totalMin % 60
        val deepHours = deepMin / 60
        val deepRest = deepMin % 60
        val regular = getRegularFontResId(context)
        bindText(views, context, R.id.sleep_header, R.id.sleep_header_img, context.getString(R.string.rt_sleep_quality), 11f,
            WidgetTheme.getPrimaryTextColor(context), regular, letterSpacing = 0.15f)
        bindText(views, context, R.id.sleep_duration, R.id.sleep_duration_img,
            if (totalMin > 0) "${totalHours}h ${totalRest}m" else "--",
            40f, WidgetTheme.getAccentColor(context), getBoldFontResId(context))
        val deepText = if (deepMin > 0) context.getString(R.string.rt_sleep_deep, "${deepHours}h ${deepRest}m")
            else context.getString(R.string.rt_no_data)
        bindText(views, context, R.id.sleep_deep, R.id.sleep_deep_img, deepText, 12f,
            WidgetTheme.getSecondaryTextColor(context), regular)
        bindText(views, context, R.id.sleep_trends, R.id.sleep_trends_img, context.getString(R.string.rt_view_trends), 12f,
            WidgetTheme.getSecondaryTextColor(context), regular, letterSpacing = 0.05f)
        WidgetTheme.applyRootBackground(context, views)
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Hours and minutes from a minute count: 95 gives "1h 35m" and 0 gives "0h 0m".
     */
    fun formatMinutesHm(minutes: Int): String =
        "${minutes / 60}h ${minutes % 60}m"

    /**
     * Builds the two-tone sleep bar from three rounded layers. First comes the full-width track,
     * then light sleep in the accent at alpha 0x66 from the left edge to the end of deep plus
     * light, then deep sleep in the full accent over its start. Because the light layer starts at
     * 0, the deep layer covers it and both segments keep rounded ends.
     */
    fun drawSleepBar(widthPx: Int, heightPx: Int, deepFrac: Float, lightFrac: Float, accent: Int, isDark: Boolean): Bitmap {
        // Sizes are raised to at least 64 by 8 px before the bitmap is created.
        val w = widthPx.coerceAtLeast(64)
        val h = heightPx.coerceAtLeast(8)
        val lightColor = (accent and 0x00FFFFFF) or 0x66000000
        // faint white track on dark themes, faint black track on light themes
        val trackColor = if (isDark) 0x26FFFFFF else 0x14000000
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A corner radius of half the height gives fully rounded ends.
        val r = h / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = trackColor }
        CanvasDrawer.drawRoundRect(canvas, "SleepCardWidget_1", RectF(0f, 0f, w.toFloat(), h.toFloat()), r, r, paint)
        // With w 300, deepFrac 0.2 and lightFrac 0.5, deepEnd is 60 and lightEnd 210. Any light
        // past the right edge is clamped to w.
        val deepEnd = deepFrac.coerceIn(0f, 1f) * w
        val lightEnd = (lightFrac * w + deepEnd).coerceAtMost(w.toFloat())
        // Each layer is skipped when it would be empty; no light sleep leaves lightEnd equal to
        // deepEnd.
        if (lightEnd > deepEnd) {
            paint.color = lightColor
            CanvasDrawer.drawRoundRect(canvas, "SleepCardWidget_2", RectF(0f, 0f, lightEnd, h.toFloat()), r, r, paint)
        }
        if (deepEnd > 0f) {
            paint.color = accent
            CanvasDrawer.drawRoundRect(canvas, "SleepCardWidget_3", RectF(0f, 0f, deepEnd, h.toFloat()), r, r, paint)
        }
        return bitmap
    }

    /**
     * Draws a Roman-numeral dial on a 480 px design scaled to sizePx: a white disc, short ticks
     * for the eight non-quarter hours, and serif numerals at 12, 3, 6 and 9. context is not read.
     */
    fun drawRomanClockBitmap(context: Context, sizePx: Int): RomanClockDial {
        val size = sizePx.toFloat()
        // drawing is designed on a 480 px face
        val scale = size / 480f
        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val center = size / 2f
        val facePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
        // The disc is inset 6 design px so its anti-aliased edge stays inside the bitmap.
        CanvasDrawer.drawCircle(canvas, "RomanClockWidget_1", center, center, center - 6f * scale, facePaint)
        val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33000000 }
        tickPaint.strokeWidth = 7f * scale
        tickPaint.strokeCap = Paint.Cap.ROUND
        for (hour in 0 until 12) {
            if (hour % 3 != 0) {
                // hour * 30 - 90 degrees puts hour 0 at the top and runs clockwise, because screen
                // y grows downward.
                val rad = Math.toRadians(hour * 30.0 - 90)
                // Ticks run from 34 to 66 design px inside the edge, with round caps.
                val outer = (center - 34f * scale).toDouble()
                val inner = (center - 66f * scale).toDouble()
                CanvasDrawer.drawLine(canvas, "RomanClockWidget_2",
                    (cos(rad) * outer).toFloat() + center, (outer * sin(rad)).toFloat() + center,
                    (cos(rad) * inner).toFloat() + center, center + (sin(rad) * inner).toFloat(), tickPaint)
            }
        }
        val numeralPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        numeralPaint.typeface = Typeface.create("serif", Typeface.NORMAL)
        numeralPaint.textSize = 64f * scale
        numeralPaint.color = 0xFF1A1A1A.toInt()
        numeralPaint.textAlign = Paint.Align.CENTER
        // Numerals sit on a circle 78 design px inside the edge.
        val radius = center - scale * 78f
        val numerals = mapOf(0 to "XII", 3 to "III", 6 to "VI", 9 to "IX")
        for ((hour, label) in numerals) {
            val rad = Math.toRadians(hour * 30.0 - 90)
            val y = (sin(rad) * radius).toFloat() + center
            // Since ascent is negative, moving the baseline by half of descent plus ascent centres
            // the numeral vertically on y.
            val baseline = y - (numeralPaint.descent() + numeralPaint.ascent()) / 2
            CanvasDrawer.drawText(canvas, "RomanClockWidget_3", label, center + (cos(rad) * radius).toFloat(), baseline, numeralPaint)
        }
        return RomanClockDial(bitmap)
    }

    /**
     * Draws the type stack clock in a 520 px design square scaled onto the bitmap. The previous
     * minute sits above and the next below in faint primary, with the current time in full primary
     * between them and an accent rule under it.
     */
    fun drawTypeStackBitmap(context: Context, sizePx: Int): Bitmap {
        // The side comes from computeSampleSize with a budget from scaleCacheBudget of the display
        // width, so it can differ from sizePx. Only its width is used, for a square.
        val bitmapSize = WidgetHelper.computeSampleSize(sizePx, sizePx, WidgetHelper.scaleCacheBudget(WidgetUtils.getDisplayWidthPx(context)))
        val side = bitmapSize.width
        val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // drawing is designed on a 520 px square
        val design = 520f
        val scale = side / design
        // After this scale, every coordinate and the 128 text size are in design units.
        canvas.scale(scale, scale)
        val now = Calendar.getInstance()
        val hour = now.get(Calendar.HOUR_OF_DAY)
        val minute = now.get(Calendar.MINUTE)
        val use24 = WidgetUtils.is24HourFormat(context)
        val primary = WidgetTheme.getPrimaryTextColor(context)
        val accent = WidgetTheme.getAccentColor(context)
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
        paint.textSize = 128f
        paint.textAlign = Paint.Align.CENTER
        val centerX = design / 2f
        // The current time's baseline sits 45 below the design centre, at 305.
        val baseline = centerX + 45f
        // Neighbour times keep the primary RGB at alpha 0x24.
        paint.color = (primary and 0x00FFFFFF) or 0x24000000
        // Previous minute. At 00:00 this yields hour -1, which formatTypeStackTime wraps to 23.
        var prevMinute = minute - 1
        val prevHour: Int
        if (prevMinute < 0) {
            prevHour = hour - 1
            prevMinute = 59
        } else {
            prevHour = hour
        }
        CanvasDrawer.drawText(canvas, "TypeStackWidget_1", formatTypeStackTime(use24, context, prevHour, prevMinute), centerX, baseline - 150f, paint)
        // Next minute. 23:59 yields hour 24, which formatTypeStackTime wraps to 0.
        var nextMinute = minute + 1
        val nextHour: Int
        if (nextMinute > 59) {
            nextHour = hour + 1
            nextMinute = 0
        } else {
            nextHour = hour
        }
        CanvasDrawer.drawText(canvas, "TypeStackWidget_2", formatTypeStackTime(use24, context, nextHour, nextMinute), centerX, baseline + 150f, paint)
        paint.color = primary
        CanvasDrawer.drawText(canvas, "TypeStackWidget_3", formatTypeStackTime(use24, context, hour, minute), centerX, baseline, paint)
        val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint.color = accent
        linePaint.strokeWidth = 4f
        // The accent rule is 26 design units below the baseline and 20 in from each side.
        val lineY = baseline + 26f
        CanvasDrawer.drawLine(canvas, "TypeStackWidget_4", 20f, lineY, design - 20f, lineY, linePaint)
        return bitmap
    }

    /**
     * Formats an hour and minute that may be out of range. Both are wrapped into range first, so
     * -1 becomes 23 and 24 becomes 0.
     */
    fun formatTypeStackTime(use24: Boolean, context: Context, hour: Int, minute: Int): String {
        var h = (hour % 24 + 24) % 24
        if (!use24) {
            // 12-hour mapping adds 11, then takes mod 12 plus 1: 0 gives 12, 13 gives 1 and 12
            // gives 12.
            h += 11
            h = h % 12 + 1
        }
        val m = (minute % 60 + 60) % 60
        // 24-hour times pad the hour to two digits unless "time_no_leading_zero" is set in
        // "theme_prefs". 12-hour times never pad the hour.
        val pattern = if (use24) {
            (if (context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getBoolean("time_no_leading_zero", false)) "%d"
                else "%02d") + ":%02d"
        } else {
            "%d:%02d"
        }
        return String.format(pattern, h, m)
    }

    /**
     * Split-flap clock with four accent-tinted flaps, one digit each, and an upper-case date
     * caption.
     */
    fun drawSplitFlapWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, SplitFlapWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_split_flap)
        WidgetTheme.applyRootBackground(context, views)
        val accent = WidgetTheme.getAccentColor(context)
        // Digits use a text colour chosen by WidgetTheme to contrast with the accent.
        val textCol = WidgetTheme.getContrastTextColor(accent)
        // The seam colour is the digit colour's RGB at alpha 0x33.
        val seamAlpha50 = (textCol and 0x00FFFFFF) or (0x33 shl 24)
        // Digit size is 40 times the cell scale resolved with "4x2".
        val desiredSp = WidgetSizeResolver.resolveCellSize(context, manager, widgetId, "4x2").scale * 40f
        val now = Date()
        // Always four characters, one per flap: 9:05 gives "0905".
        val d = formatTimeDigits(context, now)
        for (i in 0..3) {
            // Flap i uses the i-th entry of each id array on SplitFlapWidget for its background,
            // seam and digit.
            views.setInt(SplitFlapWidget.bgIds[i], "setColorFilter", accent)
            views.setInt(SplitFlapWidget.seamIds[i], "setBackgroundColor", seamAlpha50)
            bindText(views, context, SplitFlapWidget.digitIds[i], SplitFlapWidget.digitImageIds[i], d[i].toString(), desiredSp, textCol, getBoldFontResId(context))
        }
        val dateLine = formatDateHeader(context, now)
        bindText(views, context, R.id.flap_caption, R.id.flap_caption_img, dateLine, 11f, WidgetTheme.getAccentColor(context), getRegularFontResId(context), letterSpacing = 0.22f)
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, widgetId, WidgetIntents.resolveTapIntent(context, widgetId), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Four-face stack widget: face 0 shows time, 1 date, 2 weather and 3 battery. It has prev/next
     * arrows, page dots and a content tap that can be configured.
     */
    fun drawStackWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, StackWidget::class.java)) return
        val views = RemoteViews(context.packageName, R.layout.widget_stack)
        val widgetPrefs = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE)
        val presetIdx = widgetPrefs.getInt("bg_$widgetId", -1)
        // A per-widget preset 0..4 stored in "bg_<id>" wins. -1 or any other value uses the
        // theme's gradient index, and the text colours follow the same index.
        val themeIdx = if (presetIdx >= 0 && presetIdx < 5) presetIdx else WidgetTheme.getGradientIndex(context)
        WidgetTheme.applyOutlineBackground(views, context, themeIdx)
        val primary = WidgetTheme.getPrimaryTextColorFor(context, themeIdx)
        val secondary = WidgetTheme.getSecondaryTextColorFor(context, themeIdx)
        val face = getStackFace(context, widgetId)
        val title: String
        val subtitle: String
        // The icon starts hidden; only the weather face shows it again.
        views.setViewVisibility(R.id.stack_icon, View.GONE)
        when (face) {
            0 -> {
                val time = Calendar.getInstance().time
                title = SimpleDateFormat(WidgetUtils.formatTimePattern(context, "HH:mm"), Locale.getDefault()).format(time)
                // The time face's subtitle is the date as "EEEE, MMM d" passed through formatDate.
                subtitle = WidgetUtils.formatDate(context, time, "EEEE, MMM d")
            }
            1 -> {
                val cal = Calendar.getInstance()
                title = SimpleDateFormat("d", Locale.getDefault()).format(cal.time)
                subtitle = SimpleDateFormat("EEEE \u00B7 MMMM", Locale.getDefault()).format(cal.time)
            }
            2 -> {
                val hasLoc = WeatherUtils.locationName(context).isNotEmpty()
                // convertTemp gives the number in the user's unit, and the degree sign is added
                // below.
                val tempValS = TempUnits.convertTemp(context, WeatherUtils.currentTemperature(context))
                val condS = WeatherUtils.currentConditionCode(context)
                views.setViewVisibility(R.id.stack_icon, View.VISIBLE)
                views.setImageViewResource(R.id.stack_icon, WeatherApi.getWeatherIconRes(condS, WeatherUtils.isDaytime(context)))
                val weatherS = isAutoLocation(context)
                // On the weather face, auto location blanks the title. A named location shows the
                // temperature with a degree sign, and no name shows "--".
                title = if (weatherS) "" else if (hasLoc) "$tempValS\u00B0" else "--"
                subtitle = if (hasLoc && !weatherS) WeatherUtils.currentConditionLabel(context)
                           else context.getString(R.string.stack_weather_empty)
            }
            else -> {
                val bm = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                val bLevel = bm?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                val bScale = bm?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
                // Unlike the dashboard, an unknown level or scale gives -1 here, shown as "--".
                val pct = if (bLevel >= 0 && bScale > 0) (bLevel * 100 / bScale) else -1
                title = if (pct >= 0) "$pct%" else "--"
                subtitle = context.getString(R.string.stack_battery_label)
            }
        }
        bindText(views, context, R.id.stack_title, R.id.stack_title_img, title, 38f, primary, getBoldFontResId(context))
        // The subtitle stays on one line at the widget width, with 88 and 150 passed through.
        bindMultilineText(views, context, R.id.stack_subtitle, R.id.stack_subtitle_img, subtitle, 14f, WidgetTheme.getAccentColor(context), getRegularFontResId(context), getWidgetWidthDp(context, manager, widgetId, 88, 150), 1)
        val dotIds = intArrayOf(R.id.stack_dot_0, R.id.stack_dot_1, R.id.stack_dot_2, R.id.stack_dot_3)
        // Dot i is the primary colour at full alpha for the current face, and the secondary colour
        // at alpha 90 for the others.
        for (i in 0..3) {
            views.setInt(dotIds[i], "setColorFilter", if (i == face) primary else secondary)
            views.setInt(dotIds[i], "setImageAlpha", if (i == face) 255 else 90)
        }
        views.setInt(R.id.stack_prev, "setColorFilter", secondary)
        views.setInt(R.id.stack_next, "setColorFilter", secondary)
        // Prev uses extra 1 and next extra 2, combined with the widget id by stackPendingIntent.
        // The root reuses next, so tapping the card advances one face.
        views.setOnClickPendingIntent(R.id.stack_prev, stackPendingIntent(context, widgetId, "com.cyvinix.one4widgets.STACK_PREV", 1))
        views.setOnClickPendingIntent(R.id.stack_next, stackPendingIntent(context, widgetId, "com.cyvinix.one4widgets.STACK_NEXT", 2))
        views.setOnClickPendingIntent(R.id.widget_root, stackPendingIntent(context, widgetId, "com.cyvinix.one4widgets.STACK_NEXT", 2))
        val tapPrefs = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE)
        // A per-widget "individual_taps_<id>" value wins over "individual_taps_global". With
        // neither set, the default is true and the content area opens the current face's tile.
        val widgetOverride = if (tapPrefs.contains("individual_taps_$widgetId")) tapPrefs.getBoolean("individual_taps_$widgetId", true) else null
        val globalOverride = if (tapPrefs.contains("individual_taps_global")) tapPrefs.getBoolean("individual_taps_global", true) else null
        val individualTaps = widgetOverride ?: globalOverride ?: true
        if (individualTaps) {
            // Face to tile: 0 clock, 1 date, 2 weather, and anything else battery, matching the
            // faces drawn above.
            val contentTile = when (face) {
                0 -> TileType.CLOCK
                1 -> TileType.DATE
                2 -> TileType.WEATHER
                else -> TileType.BATTERY
            }
            TileIntents.setClickIntents(views, context, widgetId, contentTile, R.id.stack_content)
        } else {
            // With individual taps off, the content area advances the face just like the next
            // arrow.
            views.setOnClickPendingIntent(R.id.stack_content, stackPendingIntent(context, widgetId, "com.cyvinix.one4widgets.STACK_NEXT", 2))
        }
        WidgetElements.updateWidget(context, manager, widgetId, views)
    }

    /**
     * Builds the broadcast to StackWidget carrying the widget id. Request code widgetId * 10 +
     * extra keeps each widget's prev and next apart: widget 7 gives 71 and 72.
     */
    fun stackPendingIntent(context: Context, widgetId: Int, action: String, extra: Int): PendingIntent {
        val intent = Intent(context, StackWidget::class.java).apply {
            this.action = action
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        }
        return PendingIntent.getBroadcast(context, widgetId * 10 + extra, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Stored face of a widget, 0 when unset, clamped to 0..3 so any stored value still picks one
     * of the four faces.
     */
    fun getStackFace(context: Context, widgetId: Int): Int =
        context.getSharedPreferences("stack_prefs", Context.MODE_PRIVATE).getInt("face_$widgetId", 0).coerceIn(0, 3)

    /**
     * Stores the face unclamped, since getStackFace clamps it on read; apply writes
     * asynchronously.
     */
    fun setStackFace(context: Context, widgetId: Int, face: Int) {
        context.getSharedPreferences("stack_prefs", Context.MODE_PRIVATE).edit().putInt("face_$widgetId", face).apply()
    }

    /**
     * Opens the activity for an implicit action when the view is tapped. The view id doubles as
     * the request code, so each view keeps its own PendingIntent.
     */
    fun setActivityClick(context: Context, views: RemoteViews, viewId: Int, action: String) {
        val i = Intent(action).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        views.setOnClickPendingIntent(viewId, PendingIntent.getActivity(context, viewId, i, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
    }

    /**
     * Formats minutes of the day as a clock time. 390 gives "06:30" in 24-hour mode, or "6:30"
     * with leading zeros disabled, and "6:30 AM" in 12-hour mode using the locale's am/pm strings.
     */
    fun formatClockTime(context: Context, minutes: Int): String {
        val use24 = WidgetUtils.is24HourFormat(context)
        // % 24 wraps counts past one day: 1500 gives 01:00.
        val hour = (minutes / 60) % 24
        val minute = minutes % 60
        if (use24) return String.format(
            Locale.getDefault(),
            if (WidgetUtils.isLeadingZeroDisabled(context)) "%d:%02d" else "%02d:%02d",
            hour, minute
        )
        val hStr = hour % 12
        // Hours 0 and 12 both display as 12, and the suffix picks AM below 12.
        val display = if (hStr == 0) 12 else hStr
        val suffix = DateFormatSymbols.getInstance(Locale.getDefault()).amPmStrings[if (hour < 12) Calendar.AM else Calendar.PM]
        return String.format(Locale.getDefault(), "%d:%02d %s", display, minute, suffix)
    }

    /**
     * Four digits as HHmm or hhmm; Locale.US keeps them ASCII. 12-hour values are zero-padded too,
     * so 9:05 PM gives "0905".
     */
    fun formatTimeDigits(context: Context, date: Date): String {
        val fmt = if (WidgetUtils.is24HourFormat(context)) "HHmm" else "hhmm"
        return SimpleDateFormat(fmt, Locale.US).format(date)
    }

    /**
     * The habit widgets' day key: today moved by offsetDays (0 today, -1 yesterday) as "yyyy-MM-dd"
     * in Locale.US, the key the habit faces compare "habit_N_last_done" with (FaceRenderer2).
     */
    fun formatDateOffset(offsetDays: Int): String {
        val cal = Calendar.getInstance()
        // Calendar.add carries across month and year boundaries, so -1 on 1 January gives the
        // previous 31 December.
        cal.add(Calendar.DAY_OF_YEAR, offsetDays)
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.time)
    }

    /**
     * Caption for the split-flap clock: pattern "EEE d MMMM" passed to formatDate, then
     * upper-cased in the default locale.
     */
    fun formatDateHeader(context: Context, date: Date): String =
        WidgetUtils.formatDate(context, date, "EEE d MMMM").uppercase(Locale.getDefault())

    /**
     * Ten-cell text bar with one cell per 10%, rounded half up: 47 fills 5 cells, giving
     * "[|||||·····]  47%". Negative input shows all dots and "--%".
     */
    fun formatBatteryBar(percent: Int): String {
        if (percent < 0) return "[\u00B7\u00B7\u00B7\u00B7\u00B7\u00B7\u00B7\u00B7\u00B7\u00B7]  --%"
        // The clamp keeps percents above 100 at ten cells and the empty part at zero.
        val filled = ((percent + 5) / 10).coerceIn(0, 10)
        val filledStr = "|".repeat(filled)
        val emptyStr = "\u00B7".repeat((10 - filled).coerceIn(0, 10))
        return String.format(Locale.US, "[%s%s] %3d%%", filledStr, emptyStr, percent)
    }

    /**
     * Date and time on one line separated by two spaces. 24-hour mode takes its time pattern from
     * formatTimePatternFromPrefs, and 12-hour mode uses "h:mm a".
     */
    fun formatDateTimeLine(context: Context, date: Date): String {
        val use24h = WidgetUtils.is24HourFormat(context)
        val dateFmt = WidgetUtils.formatDate(context, date, "EEE d MMM yyyy")
        val timeFmt = if (use24h) WidgetUtils.formatTimePatternFromPrefs(context, "HH:mm") else "h:mm a"
        val time = SimpleDateFormat(timeFmt, Locale.getDefault()).format(date)
        return "$dateFmt  $time"
    }

    /**
     * Battery percent from the sticky ACTION_BATTERY_CHANGED intent. Returns -1 when the intent or
     * its extras are missing, or when registerReceiver throws.
     */
    fun getBatteryPercent(context: Context): Int {
        val intent = try { context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) } catch (e: Exception) { null }
        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        return if (level >= 0 && scale > 0) (level * 100 / scale) else -1
    }

    fun getBlinkingSeparator(date: Date): String {
        // Minute of the hour parsed back from "m", 0 if parsing fails.
        val minute = SimpleDateFormat("m", Locale.US).format(date).toIntOrNull() ?: 0
        // Full block on even minutes and underscore on odd ones, so the cursor changes at each
        // minute redraw.
        return if (minute % 2 == 0) "\u2588" else "_"
    }

    /**
     * Quote for today: the day of the year modulo 7 picks the entry, so it changes at midnight and
     * repeats every seven days.
     */
    @JvmStatic
    fun getQuoteOfDay(context: Context): Pair<String, String> {
        val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val (tRes, aRes) = QuoteWidget.quotes[dayOfYear % 7]
        return Pair(context.getString(tRes as Int), context.getString(aRes as Int))
    }

    /**
     * Shortens a number by its magnitude: no decimals from 100 up, one from 10 up, three below 10.
     * Trailing zeros and a dangling separator are then dropped. 1234.4 gives "1234", 12.50 gives
     * "12.5", 2.540 gives "2.54" and 1.000 gives "1".
     */
    fun formatDecimal(value: Double): String {
        val formatted = when {
            abs(value) >= 100.0 -> String.format(Locale.getDefault(), "%.0f", value)
            abs(value) >= 10.0 -> String.format(Locale.getDefault(), "%.1f", value)
            else -> String.format(Locale.getDefault(), "%.3f", value)
        }
        // drop trailing zeros and a dangling decimal separator
        return if (',' in formatted || '.' in formatted) formatted.trimEnd('0').trimEnd(',', '.') else formatted
    }

    /**
     * Finds the pair whose describe() text equals the stored label, or null when none matches.
     */
    fun findUnitConverterPair(label: String): Conversion? = UnitConverterWidget.unitPairs.find { it.describe() == label }

    /**
     * Runs the torch beacon countdown: phase 4 at once, then 3, 2, 1 and 0 every 240 ms. All
     * beacon widgets are redrawn at each step, and onReady is called at phase 0. Each press bumps
     * pressCounter, so a pending step whose uid is no longer current does nothing and a newer
     * press takes over.
     */
    fun startTorchBeacon(context: Context, onReady: () -> Unit) {
        // The application context is kept because the posted steps run after this call returns.
        val appContext = context.applicationContext
        val uid = TorchBeaconWidget.pressCounter.incrementAndGet()
        val prefs = appContext.getSharedPreferences("torch_beacon", Context.MODE_PRIVATE)
        // Every step runs on the main looper.
        val handler = Handler(Looper.getMainLooper())

        // commit stores phase 4 synchronously before the first redraw reads it.
        prefs.edit().putInt("phase", 4).commit()
        WidgetUpdater.updateAllWidgets(appContext, TorchBeaconWidget::class.java)

        // The index sets the delay: phase 3 at 240 ms, 2 at 480, 1 at 720 and 0 at 960.
        val phaseOrder = intArrayOf(3, 2, 1, 0)
        phaseOrder.forEachIndexed { index, phase ->
            handler.postDelayed({
                // a newer press restarts the sequence
                if (TorchBeaconWidget.pressCounter.get() != uid) return@postDelayed
                prefs.edit().putInt("phase", phase).apply()
                WidgetUpdater.updateAllWidgets(appContext, TorchBeaconWidget::class.java)
                if (phase == 0) onReady()
            }, (index + 1) * 240L)
        }
    }

    /**
     * Decimal gigabytes: 64_000_000_000 bytes gives "64.0 GB" and 256_000_000_000 gives "256 GB".
     * Whole numbers start at 100.
     */
    fun formatStorageGb(bytes: Long): String {
        val gb = bytes / 1_000_000_000.0
        return if (gb < 100.0) String.format(Locale.US, "%.1f GB", gb) else "${gb.roundToInt()} GB"
    }

    /**
     * Redraws every placed QuoteWidget; the next three methods do the same for their own
     * providers.
     */
    fun updateQuoteWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, QuoteWidget::class.java))
        for (id in ids) { drawQuoteWidget(context, manager, id) }
    }

    fun updatePosterDateWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, PosterDateWidget::class.java))
        for (id in ids) { drawPosterDateWidget(context, manager, id) }
    }

    fun updateStackWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, StackWidget::class.java))
        for (id in ids) { drawStackWidget(context, manager, id) }
    }

    fun updateSplitClockWeatherWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, SplitClockWeatherWidget::class.java))
        for (id in ids) { drawSplitClockWeatherWidget(context, manager, id) }
    }

    /**
     * Split clock and weather: two panels, each with its own background and tile tap.
     */
    @Suppress("DEPRECATION")
    fun drawSplitClockWeatherWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        if (showLockedWidget(context, manager, widgetId, SplitClockWeatherWidget::class.java)) return

        val views = RemoteViews(context.packageName, R.layout.widget_split_clock_weather)
        // Temperature in the user's unit. It is shown with a degree sign only when a location name
        // exists and auto location is off.
        val temp = TempUnits.convertTemp(context, WeatherUtils.currentTemperature(context))
        val cond = WeatherUtils.currentConditionLabel(context)
        val condCode = WeatherUtils.currentConditionCode(context)
        val hasLoc = WeatherUtils.locationName(context).isNotEmpty()
        val weatherIsAuto = isAutoLocation(context)
        val primary = WidgetTheme.getPrimaryTextColor(context)
        val secondary = WidgetTheme.getSecondaryTextColor(context)
        // Each panel is taken as half the widget width; the condition text wraps within it, on 2
        // lines for the location prompt and 1 otherwise.
        val sectionW = getWidgetWidthDp(context, manager, widgetId, 60, 150) / 2

        bindText(views, context, R.id.split_temp, R.id.split_temp_img,
            when {
                weatherIsAuto -> ""
                hasLoc -> "$temp\u00B0"
                else -> "--"
            },
            30f, primary, getBoldFontResId(context))
        val condDisplay = when {
            weatherIsAuto -> context.getString(R.string.weather_needs_location)
            hasLoc -> cond
            else -> "--"
        }
        bindMultilineText(views, context, R.id.split_condition, R.id.split_condition_img,
            condDisplay, 12f, secondary, getRegularFontResId(context), sectionW, maxLines = if (weatherIsAuto) 2 else 1)
        // The icon is chosen from the condition code and day or night, even when no location is
        // set.
        views.setImageViewResource(R.id.split_weather_icon, WeatherApi.getWeatherIconRes(condCode, WeatherUtils.isDaytime(context)))

        val now = Date()
        val timePattern = WidgetUtils.formatTimePattern(context, "HH:mm")
        bindText(views, context, R.id.split_time, R.id.split_time_img,
            SimpleDateFormat(timePattern, Locale.getDefault()).format(now), 34f,
            WidgetTheme.getPrimaryTextColor(context), getBoldFontResId(context))
        bindText(views, context, R.id.split_date, R.id.split_date_img,
            WidgetUtils.formatDate(context, now, "EEE, d MMM"), 12f,
            WidgetTheme.getAccentColor(context), getRegularFontResId(context))

        // Each panel gets its own background instead of one root background.
        WidgetTheme.applyBackground(views, context, R.id.panel_clock)
        WidgetTheme.applyBackground(views, context, R.id.panel_weather)
        val tap = WidgetIntents.resolveTapIntent(context, widgetId)
        tap.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The root tap is set on split_root. The panel and date tiles set below take their own
        // taps within it.
        views.setOnClickPendingIntent(R.id.split_root,
            PendingIntent.getActivity(context, widgetId, tap, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        TileIntents.setClickIntents(views, context, widgetId, TileType.CLOCK, R.id.panel_clock)
        TileIntents.setClickIntents(views, context, widgetId, TileType.DATE, R.id.split_date, R.id.split_date_img)
        TileIntents.setClickIntents(views, context, widgetId, TileType.WEATHER, R.id.panel_weather)

        WidgetElements.updateWidget(context, manager, widgetId, views)
    }
}
