/*
 * Turns widget updates into drawn pictures. Each update function hands a CanvasPainter, mostly a
 * lambda over (canvas, w, h, style), to draw together with the widget's provider class and its
 * cell size, and draw passes it on to CanvasWidgets.updateWidget. When an update passes no click,
 * draw uses tapIntent, and the tap target comes from WidgetHelper with the element map of
 * elementTaps. The contact and folder widgets go through rows instead, which gives updateWidget
 * four PendingIntents, one per row. The text helpers scale sizes by WidgetRenderer5.unit and fit
 * each string into its box, while drawHabitGrid returns a Bitmap and updates no widget.
 */
package app.widget.render

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import app.widget3.WidgetHelper
import app.widget3.WidgetIntents
import app.widget3.WidgetTheme
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.widgets.*
import java.util.Calendar
import java.util.Locale
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * The drawn faces of the widgets WidgetUpdater updates one id at a time (their layouts hold only
 * widget_root, or ids the drawing replaces): each is drawn into the canvas layout's picture
 * through CanvasWidgets.updateWidget (ControllerFaces.show), tapping the widget's tap action.
 */
object UpdaterFaces {

    /**
     * FLAG_UPDATE_CURRENT makes a later request with the same code and an equal intent replace the
     * extras of the PendingIntent already held, so each redraw refreshes it in place.
     * FLAG_IMMUTABLE is a mutability flag, and apps targeting Android 12 or later must set one on
     * every PendingIntent.
     */
    private const val FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    /** The widget's tap action (its "tap_" setting, else the app), as the drawn widgets use. */
    @JvmStatic
    fun tapIntent(context: Context, widgetId: Int): PendingIntent =
        PendingIntent.getActivity(context, widgetId, WidgetIntents.resolveTapIntent(context, widgetId), FLAGS)

    /**
     * Builds an explicit broadcast to the provider class with the given action. The request code
     * keeps PendingIntents of one provider and action apart. The compass passes its widget id
     * here, so each placed compass refreshes on its own, while the flashlight, dice, weather and
     * focus taps all pass 0.
     */
    private fun broadcast(context: Context, provider: Class<*>, action: String, code: Int): PendingIntent =
        PendingIntent.getBroadcast(context, code, Intent(context, provider).setAction(action), FLAGS)

    /**
     * Fills in what every face drawn through here shares. A null click becomes the widget's
     * tapIntent, and StudioShapeValues.NONE and the two false flags go to updateWidget unchanged.
     * The tap target is resolved from the provider's simple name and its elementTaps, which is
     * null for widgets missing from WidgetCatalog2.compactWidgetsByName.
     */
    private fun draw(context: Context, manager: AppWidgetManager, widgetId: Int, provider: Class<*>, cells: String,
                     click: PendingIntent?, face: CanvasPainter) =
        CanvasWidgets.updateWidget(context, manager, widgetId, provider, cells, 12, face, click ?: tapIntent(context, widgetId),
            StudioShapeValues.NONE, false, false,
            WidgetHelper.resolveWidgetTapTarget(context, widgetId, provider.simpleName, elementTaps(context, provider)), null)

    /**
     * The element taps of a compact widget (WidgetCatalog2.compactWidgetsByName lists its tiles by the
     * ids of its views): its face here draws each element under its view's name, so a tap on the
     * element runs the tile's action.
     */
    private fun elementTaps(context: Context, provider: Class<*>): TapZones? =
        WidgetCatalog2.compactWidgetsByName[provider.simpleName]?.let { tiles ->
            TapZones(LayoutKind.ELEMENTS, emptyList<Any>(),
                tiles.flatMap { tile -> tile.ids.map { context.resources.getResourceEntryName(it) to tile.tile } }.toMap())
        }

    /** Redraws every placed widget of [provider] with [update]. */
    @JvmStatic
    fun refresh(context: Context, provider: Class<*>, update: (Context, AppWidgetManager, Int) -> Unit) =
        ControllerFaces.refreshAll(context, provider, update)

    /**
     * The size is multiplied by WidgetRenderer5.unit(style), so the same number scales with the
     * widget. Bold follows the colour unless it is passed in: bright text comes out bold, while
     * dim or accent text is regular. For example, paint(style, 12f, style.dim) is regular text at
     * 12 units.
     */
    private fun paint(style: TextStyle, sizeDp: Float, color: Int = style.bright, bold: Boolean = color == style.bright): TextPaint =
        WidgetRenderer5.createTextPaint(style, sizeDp * WidgetRenderer5.unit(style), color, 0f, bold)

    /**
     * Moves the key from last place to second, so call sites read key, text, position. Every
     * string drawn here is fitted into the maxW by maxH box centred on (cx, cy).
     */
    private fun text(canvas: Canvas, key: String, text: String, cx: Float, cy: Float, paint: TextPaint, maxW: Float, maxH: Float) =
        CanvasWidgets.drawFittedText(canvas, text, cx, cy, paint, maxW, maxH, key)

    /**
     * Both time and date are formatted again on every draw, so each redraw shows the moment of
     * that update and nothing is cached between updates.
     */
    private fun time(context: Context): String = WidgetRenderer5.formatClockTime(context)

    private fun date(pattern: String): String = WidgetRenderer5.formatDatePattern(pattern)

    /** A value over its caption, centred on [cx] in a column [w] wide. */
    private fun stat(canvas: Canvas, style: TextStyle, key: String, value: String, caption: String, cx: Float, cy: Float, w: Float, h: Float) {
        // The value is centred 14% of the cell height above the centre and the caption 22% below
        // it. In a cell 200 high centred at 100, the value centres at 72 and the caption at 144.
        // Both are fitted within 90% of the column width.
        text(canvas, key + "_value", value, cx, cy - h * 0.14f, paint(style, 24f), w * 0.9f, h * 0.4f)
        text(canvas, key + "_label", WidgetRenderer5.caps(caption), cx, cy + h * 0.22f, paint(style, 10f, style.dim), w * 0.9f, h * 0.18f)
    }

    // ---- dates and clocks ----

    @JvmStatic
    fun updateCalendarMonth(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, CalendarMonthWidget::class.java, "4x4", null, ControllerFaces.monthGridFace())

    /**
     * A 4x1 strip with the weekday fitted into the left 56% and the short date in a pill on the
     * right.
     */
    @JvmStatic
    fun updateCapsuleDay(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, CapsuleDayWidget::class.java, "4x1", null) { canvas, w, h, style ->
            text(canvas, "day", date("EEEE"), w * 0.3f, h / 2, paint(style, 22f), w * 0.56f, h * 0.6f)
            // Corner radii of half the pill's height round both ends into a capsule.
            val pill = RectF(w * 0.62f, h * 0.2f, w * 0.98f, h * 0.8f)
            canvas.drawRoundRect(pill, pill.height() / 2, pill.height() / 2, WidgetRenderer5.fillPaint(style.action))
            // contrastColor gives ink that stands out on the accent fill behind it, and the date
            // is drawn bold.
            text(canvas, "date", date("d MMM"), pill.centerX(), pill.centerY(), paint(style, 16f, WidgetTheme.contrastColor(style.action), true),
                pill.width() * 0.85f, pill.height() * 0.7f)
        }

    /**
     * The 2x2 clock, with the time fitted into the upper half and the weekday and date in the dim
     * colour under it.
     */
    @JvmStatic
    fun updateClockMini(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, ClockMiniWidget::class.java, "2x2", null) { canvas, w, h, style ->
            text(canvas, "time", time(context), w / 2, h * 0.44f, paint(style, 40f), w, h * 0.5f)
            text(canvas, "date", WidgetRenderer5.caps(date("EEE d MMM")), w / 2, h * 0.76f, paint(style, 12f, style.dim), w, h * 0.16f)
        }

    /**
     * The time takes the left 62% of the strip, centred at a third of the width. The weekday, in
     * the accent, and the date, in dim, stack in a right column centred at 80% of the width.
     */
    @JvmStatic
    fun updateDigitalClock(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, DigitalClockWidget::class.java, "4x1", null) { canvas, w, h, style ->
            text(canvas, "time", time(context), w * 0.33f, h / 2, paint(style, 40f), w * 0.62f, h * 0.8f)
            text(canvas, "day", WidgetRenderer5.caps(date("EEEE")), w * 0.8f, h * 0.36f, paint(style, 12f, style.action), w * 0.36f, h * 0.25f)
            text(canvas, "date", date("d MMMM"), w * 0.8f, h * 0.64f, paint(style, 12f, style.dim), w * 0.36f, h * 0.25f)
        }

    /**
     * The large time and date fill the top 54% of the face, and a divider runs at 64% of the
     * height. The temperature sits in the left column, and the condition with the feels-like text
     * sits in the right.
     */
    @JvmStatic
    fun updateClockWeatherXl(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, ClockWeatherXlWidget::class.java, "4x4", null) { canvas, w, h, style ->
            val weather = WidgetRenderer5.weatherSummary(style)
            // Every text here is fitted into a fixed share of the height: 40% for the time, 10%
            // for the date and 20% for the temperature.
            text(canvas, "time", time(context), w / 2, h * 0.3f, paint(style, 72f), w, h * 0.4f)
            text(canvas, "date", WidgetRenderer5.caps(date("EEEE, d MMMM")), w / 2, h * 0.54f, paint(style, 14f, style.dim), w, h * 0.1f)
            WidgetRenderer5.drawDivider(canvas, "divider", style, h * 0.64f, w, h * 0.64f)
            text(canvas, "temp", weather.temperature, w * 0.27f, h * 0.8f, paint(style, 36f), w * 0.45f, h * 0.2f)
            text(canvas, "condition", weather.condition, w * 0.73f, h * 0.76f, paint(style, 14f), w * 0.45f, h * 0.1f)
            text(canvas, "feels", weather.feelsLike, w * 0.73f, h * 0.86f, paint(style, 12f, style.dim), w * 0.45f, h * 0.08f)
        }

    /**
     * Weekday in the accent on top, the day number large in the middle, and the month name dim at
     * the bottom.
     */
    @JvmStatic
    fun updateDateMini(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, DateMiniWidget::class.java, "2x2", null) { canvas, w, h, style ->
            text(canvas, "weekday", WidgetRenderer5.caps(date("EEEE")), w / 2, h * 0.18f, paint(style, 13f, style.action), w, h * 0.16f)
            text(canvas, "day", date("d"), w / 2, h * 0.52f, paint(style, 64f), w, h * 0.5f)
            text(canvas, "month", date("MMMM"), w / 2, h * 0.86f, paint(style, 13f, style.dim), w, h * 0.16f)
        }

    @JvmStatic
    fun updateDaySerif(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, DaySerifWidget::class.java, "2x2", null) { canvas, w, h, style ->
            val serif = paint(style, 40f).apply { typeface = Typeface.create(Typeface.SERIF, Typeface.ITALIC) }
            // The day is drawn with the serif italic paint built just above, while the date under
            // it keeps the style's own typeface.
            text(canvas, "day", date("EEEE"), w / 2, h * 0.42f, serif, w, h * 0.45f)
            text(canvas, "date", WidgetRenderer5.caps(date("d MMMM")), w / 2, h * 0.75f, paint(style, 12f, style.dim), w, h * 0.15f)
        }

    /** The month as a matrix of dots: days gone filled, today in the accent, the rest as rings. */
    @JvmStatic
    fun updateDayMatrix(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, DayMatrixWidget::class.java, "2x2", null) { canvas, w, h, style ->
            val now = Calendar.getInstance()
            // today is the day of the month counted from 1, and days is the month's length, 28 to
            // 31, so the header reads for example 12/30.
            val today = now.get(Calendar.DAY_OF_MONTH)
            val days = now.getActualMaximum(Calendar.DAY_OF_MONTH)
            val head = h * 0.2f
            text(canvas, "month", WidgetRenderer5.caps(date("MMMM")), w * 0.3f, head / 2, paint(style, 12f), w * 0.6f, head * 0.7f)
            text(canvas, "count", "$today/$days", w * 0.8f, head / 2, paint(style, 12f, style.dim), w * 0.4f, head * 0.7f)
            // The grid has seven columns and five rows. A cell is the smaller of a seventh of the
            // width and a fifth of the height left under the header, so the dots stay round. The
            // last day of a 31-day month lands in row (31 - 1) / 7 = 4, the fifth row.
            val cell = min(w / 7, (h - head) / 5)
            val r = cell * 0.32f
            for (d in 1..days) {
                // Day d goes to column (d - 1) % 7 and row (d - 1) / 7, and the whole grid is
                // centred horizontally. For example, day 9 lands in column 1, row 1. Columns do
                // not follow weekdays: day 1 always starts the first column.
                val cx = cell * ((d - 1) % 7 + 0.5f) + (w - cell * 7) / 2
                val cy = head + cell * ((d - 1) / 7 + 0.5f)
                // Today is tested first, so it gets the accent fill rather than the bright fill of
                // the days before it. The days after today are drawn as dim rings.
                when {
                    d == today -> canvas.drawCircle(cx, cy, r, WidgetRenderer5.fillPaint(style.action))
                    d < today -> canvas.drawCircle(cx, cy, r, WidgetRenderer5.fillPaint(style.bright))
                    else -> canvas.drawCircle(cx, cy, r, WidgetRenderer5.strokePaint(style.dim, r * 0.3f))
                }
            }
        }

    @JvmStatic
    fun updateFlipClock(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, FlipClockWidget::class.java, "4x2", null, WidgetFaces(6))

    @JvmStatic
    fun updateDatePill(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, DatePillWidget::class.java, "2x1", null) { canvas, w, h, style ->
            text(canvas, "pill_time", time(context), w * 0.3f, h / 2, paint(style, 26f), w * 0.56f, h * 0.7f)
            // A corner radius of a third of the height gives a rounded badge rather than a full
            // capsule.
            val badge = RectF(w * 0.62f, h * 0.12f, w * 0.98f, h * 0.88f)
            canvas.drawRoundRect(badge, badge.height() / 3, badge.height() / 3, WidgetRenderer5.fillPaint(style.action))
            val ink = WidgetTheme.contrastColor(style.action)
            // The day number is centred at 40% of the badge height and the short weekday at 78%.
            // Both use the contrast ink; the day is bold, and the weekday is set regular
            // explicitly.
            text(canvas, "pill_day", date("d"), badge.centerX(), badge.top + badge.height() * 0.4f, paint(style, 20f, ink, true), badge.width() * 0.8f, badge.height() * 0.5f)
            text(canvas, "pill_weekday", WidgetRenderer5.caps(date("EEE")), badge.centerX(), badge.top + badge.height() * 0.78f, paint(style, 9f, ink, false), badge.width() * 0.8f, badge.height() * 0.25f)
        }

    /** Hour, minute and battery as three dots of text. */
    @JvmStatic
    fun updateDotClock(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, DotClockWidget::class.java, "2x2", null) { canvas, w, h, style ->
            val now = Calendar.getInstance()
            // In 12-hour mode, Calendar.HOUR runs 0 to 11, and (HOUR + 11) % 12 + 1 maps it to 1
            // to 12. HOUR 0 gives 12, and HOUR 5 gives 16 % 12 + 1 = 5.
            val hour = if (app.widget3.WidgetUtils.is24HourFormat(context)) now.get(Calendar.HOUR_OF_DAY) else (now.get(Calendar.HOUR) + 11) % 12 + 1
            val battery = WidgetRenderer5.batteryState(style)
            val r = min(w, h) * 0.2f
            // Two dots on top for the hour and the minute, zero-padded to two digits, and the
            // battery dot centred under them.
            val spots = listOf(Triple("dot_hour", w * 0.3f to h * 0.3f, "%02d".format(hour)),
                Triple("dot_min", w * 0.7f to h * 0.3f, "%02d".format(now.get(Calendar.MINUTE))),
                Triple("dot_batt", w * 0.5f to h * 0.72f, "${battery.level}%"))
            for ((key, at, value) in spots) {
                // Only the battery dot is filled with the accent and drawn in contrast ink. The
                // hour and minute dots are faint, with bright text.
                val accent = key == "dot_batt"
                canvas.drawCircle(at.first, at.second, r, WidgetRenderer5.fillPaint(if (accent) style.action else style.dividerColor(60)))
                // The text is fitted to 1.6 r wide and r tall, so it stays inside a circle of
                // radius r.
                text(canvas, key, value, at.first, at.second, paint(style, 22f, if (accent) WidgetTheme.contrastColor(style.action) else style.bright, true), r * 1.6f, r)
            }
        }

    /** Day name, date and battery; the picture taps through to the widget's tap action. */
    @JvmStatic
    fun updateGreetingCard(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, GreetingCardWidget::class.java, "4x2", null) { canvas, w, h, style ->
            val battery = WidgetRenderer5.batteryState(style)
            // w * 0.05f + w * 0.45f equals w / 2, so the weekday is centred like the two lines
            // under it.
            text(canvas, "greeting", date("EEEE"), w * 0.05f + w * 0.45f, h * 0.3f, paint(style, 34f), w * 0.9f, h * 0.36f)
            text(canvas, "greet_date", WidgetRenderer5.caps(date("d MMMM yyyy")), w / 2, h * 0.62f, paint(style, 13f, style.dim), w * 0.9f, h * 0.14f)
            // The battery line joins the rt_battery string, the level and a percent sign, and is
            // drawn in the accent.
            text(canvas, "greet_battery", context.getString(R.string.rt_battery) + " " + battery.level + "%", w / 2, h * 0.82f,
                paint(style, 13f, style.action), w * 0.9f, h * 0.14f)
        }

    @JvmStatic
    fun updateGlassCombo(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, GlassComboWidget::class.java, "4x4", null) { canvas, w, h, style ->
            val u = WidgetRenderer5.unit(style)
            // Weather and battery are read once per draw and shared by the two cards below.
            val weather = WidgetRenderer5.weatherSummary(style)
            val battery = WidgetRenderer5.batteryState(style)
            text(canvas, "time", time(context), w / 2, h * 0.22f, paint(style, 64f), w, h * 0.32f)
            text(canvas, "date", WidgetRenderer5.caps(date("EEEE, d MMMM")), w / 2, h * 0.43f, paint(style, 13f, style.dim), w, h * 0.08f)
            // The lower 48% of the face is split into two cards with an 8-unit gap between them.
            // The left card holds the weather and the right card the battery.
            val gap = 8 * u
            val left = RectF(0f, h * 0.52f, w / 2 - gap / 2, h)
            val right = RectF(w / 2 + gap / 2, h * 0.52f, w, h)
            for (card in listOf(left, right)) canvas.drawRoundRect(card, 16 * u, 16 * u, WidgetRenderer5.fillPaint(style.dividerColor(36)))
            stat(canvas, style, "weather", weather.temperature, weather.condition, left.centerX(), left.centerY(), left.width(), left.height())
            stat(canvas, style, "battery", "${battery.level}%", context.getString(R.string.rt_battery), right.centerX(), right.centerY(), right.width(), right.height())
        }

    // ---- counters and money ----

    /** Days to (or since) the widget's event ("date_<id>", "event_<id>" in widget_config). */
    @JvmStatic
    fun updateCountdown(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, CountdownWidget::class.java, "4x2", null) { canvas, w, h, style ->
            val prefs = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE)
            // The event date is stored as epoch milliseconds. An unset value reads as 0, and any
            // value of 0 or less shows the empty message and returns from the lambda without
            // drawing a count.
            val target = prefs.getLong("date_$widgetId", 0L)
            if (target <= 0L) {
                text(canvas, "empty", context.getString(R.string.rt_counter_empty), w / 2, h / 2, paint(style, 14f, style.dim), w, h * 0.3f)
                return@draw
            }
            // Both the current day and the target are moved to local midnight, so the time of day
            // stored with the target does not change the count.
            val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
            val targetDay = Calendar.getInstance().apply { timeInMillis = target; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
            // Dividing by 86,400,000 and rounding absorbs days that are 23 or 25 hours long across
            // a daylight-saving change: a 23-hour span gives 0.958, which rounds to 1. Math.round
            // on a Double returns a Long, hence the 0L comparison below.
            val days = Math.round((targetDay.timeInMillis - today.timeInMillis) / 86400000.0)
            // A blank or unset event name falls back to the rt_counter string.
            val event = prefs.getString("event_$widgetId", "").orEmpty().ifBlank { context.getString(R.string.rt_counter) }
            text(canvas, "event", WidgetRenderer5.caps(event), w / 2, h * 0.18f, paint(style, 13f, style.action), w, h * 0.15f)
            // Only the number of days is shown, without its sign; the caption below tells past
            // from future.
            text(canvas, "days", kotlin.math.abs(days).toString(), w / 2, h * 0.52f, paint(style, 56f), w, h * 0.45f)
            // Under the count, as the countdown tile words it: "N days left", the day itself, "N days ago".
            val caption = when {
                days > 0 -> context.getString(R.string.rt_counter_left, FaceParts.daysText(style, days.toInt()))
                days == 0L -> context.getString(R.string.rt_today_is_the_day)
                else -> context.getString(R.string.rt_counter_ago, FaceParts.daysText(style, (-days).toInt()))
            }
            text(canvas, "caption", caption,
                w / 2, h * 0.86f, paint(style, 12f, style.dim), w, h * 0.14f)
        }

    /** The widget's currency pair ("pair_f_", "pair_t_", "pair_a_" in widget_config) at the stored rate. */
    @JvmStatic
    fun updateCurrency(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, CurrencyWidget::class.java, "4x1", null) { canvas, w, h, style ->
            val prefs = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE)
            // The first entry of CurrencyWidget.currencyPairs supplies the currency code used when
            // either stored code is missing or empty.
            val first = CurrencyWidget.currencyPairs.first() as Pair<*, *>
            val from = prefs.getString("pair_f_$widgetId", null).takeUnless { it.isNullOrEmpty() } ?: first.first as String
            val to = prefs.getString("pair_t_$widgetId", null).takeUnless { it.isNullOrEmpty() } ?: first.second as String
            // An unset amount reads as 1, and a stored amount of zero or less is also replaced
            // with 1.
            val amount = prefs.getFloat("pair_a_$widgetId", 1f).takeIf { it > 0f } ?: 1f
            // Rates are stored as strings under rate_<from>_<to> in currency_data. A missing
            // entry, or one that does not parse as a number, gives null.
            val rate = context.getSharedPreferences("currency_data", Context.MODE_PRIVATE).getString("rate_${from}_$to", null)?.toDoubleOrNull()
            // With no rate the value shows a dash. Otherwise it shows amount times rate to two
            // decimals in the default locale: 2 at a rate of 0.9134 gives 1.83.
            val value = if (rate == null) "\u2014" else String.format(Locale.getDefault(), "%.2f", amount * rate)
            // Whole amounts drop the decimals, so 5.0 shows as 5 and 2.5 as 2.50.
            val given = if (amount % 1f == 0f) amount.toInt().toString() else String.format(Locale.getDefault(), "%.2f", amount)
            text(canvas, "pair", "$given $from", w * 0.25f, h / 2,
                paint(style, 14f, style.dim), w * 0.46f, h * 0.5f)
            text(canvas, "value", "$value $to", w * 0.7f, h / 2, paint(style, 26f), w * 0.56f, h * 0.7f)
        }

    // ---- health ----

    private fun goal(context: Context, key: String, default: Int): Int =
        context.getSharedPreferences("health_data", Context.MODE_PRIVATE).getInt(key, default).takeIf { it > 0 } ?: default

    @JvmStatic
    fun updateDailyActivity(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, DailyActivityWidget::class.java, "4x2", null) { canvas, w, h, style ->
            val health = WidgetRenderer5.healthState(style)
            // At 0.75 m per step, 8,000 steps give 6000 m, which is 6.0 km, formatted with one
            // decimal in the default locale.
            val km = String.format(Locale.getDefault(), "%.1f", health.steps * 0.75 / 1000)
            // rt_steps_distance is formatted with an empty argument and trimmed at the call below,
            // so only its caption words remain.
            val cells = listOf(Triple("steps", "%,d".format(health.steps), context.getString(R.string.rt_steps)),
                Triple("distance", "$km km", context.getString(R.string.rt_steps_distance, "")),
                Triple("calories", health.calories.toString(), context.getString(R.string.rt_kcal)))
            // Three equal columns: column i is centred at w(i + 0.5) / 3, that is at 1/6, 1/2 and
            // 5/6 of the width.
            cells.forEachIndexed { i, (key, value, caption) -> stat(canvas, style, key, value, caption.trim(), w * (i + 0.5f) / 3, h / 2, w / 3, h) }
        }

    /** Steps, calories and active minutes as three rings against the day's goals. */
    @JvmStatic
    fun updateDailyRings(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, DailyRingsWidget::class.java, "4x2", null) { canvas, w, h, style ->
            val u = WidgetRenderer5.unit(style)
            val health = WidgetRenderer5.healthState(style)
            // Each share is progress against a goal. Steps are divided by daily_goal_steps, which
            // is 10,000 when unset or not positive, and calories by daily_goal_calories, 500 by
            // the same rule. Active minutes are divided by a fixed 30. For example, 7,500 steps
            // give a share of 0.75.
            val shares = listOf(health.steps / goal(context, "daily_goal_steps", 10000).toFloat(),
                health.calories / goal(context, "daily_goal_calories", 500).toFloat(), health.activeMinutes / 30f)
            val stroke = min(w, h) * 0.08f
            // The rings sit in the left h-by-h square, centred at (h/2, h/2). The text rows use
            // the rest of the width, from h to w, centred at h + (w - h) / 2.
            val cx = h * 0.5f
            // The rings nest inward. Ring i's radius is h * 0.45, minus half the stroke, minus i
            // times a stroke plus 2 units of gap. With h = 200 and a stroke of 16, the outer
            // ring's radius is 82 and the next one's is 66 - 2u.
            shares.forEachIndexed { i, share ->
                val r = h * 0.45f - stroke / 2 - i * (stroke + 2 * u)
                val ring = RectF(cx - r, h / 2 - r, cx + r, h / 2 + r)
                canvas.drawOval(ring, WidgetRenderer5.strokePaint(style.dividerColor(50), stroke))
                // The arc starts at 12 o'clock (-90 degrees) and sweeps clockwise. The share is
                // clamped to 0..1, so a goal that is exceeded draws one full ring rather than
                // wrapping past it.
                canvas.drawArc(ring, -90f, 360f * share.coerceIn(0f, 1f), false,
                    WidgetRenderer5.strokePaint(if (i == 0) style.action else style.bright, stroke).apply { strokeCap = Paint.Cap.ROUND })
            }
            val rows = listOf("%,d".format(health.steps) + " " + context.getString(R.string.rt_steps),
                "${health.calories} " + context.getString(R.string.rt_kcal), "${health.activeMinutes} " + context.getString(R.string.rt_active_min))
            rows.forEachIndexed { i, row ->
                text(canvas, "ring_$i", row, h + (w - h) / 2, h * (0.25f + i * 0.25f), paint(style, 14f, if (i == 0) style.action else style.bright), w - h, h * 0.2f)
            }
        }

    @JvmStatic
    fun updateDistanceCard(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, DistanceCardWidget::class.java, "2x2", null) { canvas, w, h, style ->
            val steps = WidgetRenderer5.healthState(style).steps
            // 0.75 m a step, as the health tile counts.
            text(canvas, "distance", String.format(Locale.getDefault(), "%.1f", steps * 0.75 / 1000), w / 2, h * 0.42f, paint(style, 48f), w, h * 0.45f)
            text(canvas, "unit", "KM", w / 2, h * 0.68f, paint(style, 12f, style.action), w, h * 0.12f)
            // The step count is grouped with "%,d" before it fills the rt_steps_count string.
            text(canvas, "steps", context.getString(R.string.rt_steps_count, "%,d".format(steps)), w / 2, h * 0.86f, paint(style, 11f, style.dim), w, h * 0.12f)
        }

    @JvmStatic
    fun updateHeartRate(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, HeartRateWidget::class.java, "2x2", null) { canvas, w, h, style ->
            val bpm = WidgetRenderer5.healthState(style).heartRate
            text(canvas, "label", context.getString(R.string.rt_heart_rate_caps), w / 2, h * 0.16f, paint(style, 11f, style.action), w, h * 0.14f)
            // A heart rate of 0 or less shows a dash instead of a number.
            text(canvas, "bpm", if (bpm > 0) bpm.toString() else "\u2014", w / 2, h * 0.5f, paint(style, 52f), w, h * 0.45f)
            text(canvas, "unit", context.getString(R.string.rt_bpm), w / 2, h * 0.82f, paint(style, 13f, style.dim), w, h * 0.14f)
        }

    // ---- device ----

    /** A half gauge of the battery level, charging in the accent. */
    @JvmStatic
    fun updateGaugeBattery(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, GaugeBatteryWidget::class.java, "2x2", null) { canvas, w, h, style ->
            val battery = WidgetRenderer5.batteryState(style)
            // The stroke is a tenth of the shorter side. The radius leaves room for that stroke,
            // and the arc's centre sits at 62% of the height, so the upper half circle fills the
            // face above the label.
            val stroke = min(w, h) * 0.1f
            val r = min(w / 2, h * 0.6f) - stroke
            val arc = RectF(w / 2 - r, h * 0.62f - r, w / 2 + r, h * 0.62f + r)
            // Starting at 180 degrees (9 o'clock) and sweeping 180 degrees clockwise draws the
            // upper half. The level arc sweeps 180 × level / 100, so 50% gives 90 degrees and
            // reaches 12 o'clock.
            canvas.drawArc(arc, 180f, 180f, false, WidgetRenderer5.strokePaint(style.dividerColor(50), stroke).apply { strokeCap = Paint.Cap.ROUND })
            canvas.drawArc(arc, 180f, 180f * battery.level / 100f, false,
                WidgetRenderer5.strokePaint(if (battery.charging) style.action else style.bright, stroke).apply { strokeCap = Paint.Cap.ROUND })
            // The percentage is fitted to 1.4 r wide, so it stays inside the arc.
            text(canvas, "level", "${battery.level}%", w / 2, h * 0.55f, paint(style, 30f), r * 1.4f, h * 0.25f)
            text(canvas, "label", context.getString(if (battery.charging) R.string.rt_charging_caps else R.string.rt_battery_caps), w / 2, h * 0.84f,
                paint(style, 11f, style.dim), w, h * 0.12f)
        }

    @JvmStatic
    fun updateDeviceInfo(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, DeviceInfoWidget::class.java, "4x1", null, FaceRenderer(8))

    /** The torch: a lamp, lit while on ([on], else Flashlight's state); a tap toggles it. */
    @JvmStatic
    fun updateFlashlight(context: Context, manager: AppWidgetManager, widgetId: Int, on: Boolean?) {
        // An on value passed in wins, and Flashlight's state is read only when on is null.
        val lit = on ?: app.widget3.Flashlight.isOn(context)
        // The tap sends the FLASHLIGHT_TOGGLE broadcast to the provider instead of opening the
        // widget's tap action. It is built before drawing and passed to draw as the click.
        val toggle = broadcast(context, FlashlightWidget::class.java, "com.cyvinix.one4widgets.FLASHLIGHT_TOGGLE", 0)
        draw(context, manager, widgetId, FlashlightWidget::class.java, "2x2", toggle) { canvas, w, h, style ->
            val r = min(w, h) * 0.28f
            canvas.drawCircle(w / 2, h * 0.42f, r, WidgetRenderer5.fillPaint(if (lit) style.action else style.dividerColor(60)))
            canvas.drawCircle(w / 2, h * 0.42f, r * 0.4f, WidgetRenderer5.fillPaint(if (lit) WidgetTheme.contrastColor(style.action) else style.dim))
            text(canvas, "state", context.getString(if (lit) R.string.rt_on else R.string.rt_off), w / 2, h * 0.85f, paint(style, 14f), w, h * 0.16f)
        }
    }

    /** Compass: the rose turned to the stored heading ("azimuth" in compass_data); a tap reads it again. */
    @JvmStatic
    fun updateCompass(context: Context, manager: AppWidgetManager, widgetId: Int) {
        // The heading is read once per update and captured by the lambda. With no stored value it
        // is 0, so the needle points up and the label is directionLabels[0].
        val heading = context.getSharedPreferences("compass_data", Context.MODE_PRIVATE).getFloat("azimuth", 0f)
        val refresh = broadcast(context, CompassWidget::class.java, "com.cyvinix.one4widgets.COMPASS_REFRESH", widgetId)
        draw(context, manager, widgetId, CompassWidget::class.java, "4x2", refresh) { canvas, w, h, style ->
            val r = min(h * 0.45f, w * 0.22f)
            val cx = w * 0.27f
            val cy = h / 2
            canvas.drawCircle(cx, cy, r, WidgetRenderer5.strokePaint(style.dim, r * 0.05f))
            // North points up the screen when the phone faces north: the needle turns against the heading.
            val a = Math.toRadians((-heading - 90).toDouble())
            // With heading 0 the angle is -90 degrees, so cos is 0 and sin is -1, and the needle
            // points straight up on the canvas. A heading of 90 gives -180 degrees, pointing left.
            canvas.drawLine(cx, cy, cx + (r * 0.85f * cos(a)).toFloat(), cy + (r * 0.85f * sin(a)).toFloat(),
                WidgetRenderer5.strokePaint(style.action, r * 0.1f).apply { strokeCap = Paint.Cap.ROUND })
            canvas.drawCircle(cx, cy, r * 0.08f, WidgetRenderer5.fillPaint(style.bright))
            // Each of the eight labels covers 45 degrees centred on its direction, because 22.5 is
            // added before dividing. A heading of 350 gives 372.5 / 45 = 8.27, so index 8 % 8 = 0.
            // A heading of 100 gives 2.72, so index 2.
            val label = context.getString(CompassWidget.directionLabels[(((heading + 22.5f) / 45f).toInt()) % 8])
            // roundToInt followed by % 360 turns 359.6 into 0 rather than 360.
            text(canvas, "heading", "${heading.roundToInt() % 360}\u00b0", w * 0.72f, h * 0.4f, paint(style, 36f), w * 0.5f, h * 0.36f)
            text(canvas, "direction", label, w * 0.72f, h * 0.7f, paint(style, 14f, style.dim), w * 0.5f, h * 0.16f)
        }
    }

    /** Two dice from dice_data ("die1", "die2"); a tap rolls them (DICE_ROLL). */
    @JvmStatic
    fun updateDice(context: Context, manager: AppWidgetManager, widgetId: Int) {
        val prefs = context.getSharedPreferences("dice_data", Context.MODE_PRIVATE)
        // Missing values read as 1, and coerceIn keeps each die within 1..6, so getValue on the
        // pip map below always finds a key.
        val dice = intArrayOf(prefs.getInt("die1", 1).coerceIn(1, 6), prefs.getInt("die2", 1).coerceIn(1, 6))
        val roll = broadcast(context, DiceWidget::class.java, "com.cyvinix.one4widgets.DICE_ROLL", 0)
        draw(context, manager, widgetId, DiceWidget::class.java, "2x2", roll) { canvas, w, h, style ->
            val side = min(w / 2.3f, h * 0.8f)
            // Pip positions number a 3 × 3 grid row by row, from 0 at the top left to 8 at the
            // bottom right, with 4 at the centre. So a one shows only the centre pip, and a six
            // fills the left and right columns.
            val pips = mapOf(1 to listOf(4), 2 to listOf(0, 8), 3 to listOf(0, 4, 8), 4 to listOf(0, 2, 6, 8),
                5 to listOf(0, 2, 4, 6, 8), 6 to listOf(0, 2, 3, 5, 6, 8))
            dice.forEachIndexed { i, value ->
                val left = w / 2 + (if (i == 0) -side - side * 0.08f else side * 0.08f)
                val die = RectF(left, h / 2 - side / 2, left + side, h / 2 + side / 2)
                canvas.drawRoundRect(die, side * 0.18f, side * 0.18f, WidgetRenderer5.fillPaint(style.bright))
                for (p in pips.getValue(value)) {
                    // Pip p lands in column p % 3 and row p / 3, at 25%, 50% or 75% of the side.
                    // Pip 5, for example, is column 2, row 1: the right edge, halfway down.
                    canvas.drawCircle(die.left + side * (0.25f + 0.25f * (p % 3)), die.top + side * (0.25f + 0.25f * (p / 3)), side * 0.08f,
                        WidgetRenderer5.fillPaint(WidgetTheme.contrastColor(style.bright)))
                }
            }
        }
    }

    // ---- rows: contacts and folder apps, one tap row each ----

    private fun rows(context: Context, manager: AppWidgetManager, widgetId: Int, provider: Class<*>, cells: String,
                     labels: List<String>, icons: List<android.graphics.drawable.Drawable?>, taps: List<PendingIntent>) {
        // The four row taps, top to bottom, whatever the context and id asked with.
        val rowActions = actions.ActionProvider { _: Any?, _: Any? -> taps }
        // Unlike draw, rows passes null where the tap target goes and rowActions last, so a tap is
        // routed by row to the four PendingIntents.
        CanvasWidgets.updateWidget(context, manager, widgetId, provider, cells, 12, CanvasPainter { canvas, w, h, style ->
            val rowH = h / 4
            for (i in 0 until 4) {
                val cy = rowH * (i + 0.5f)
                val icon = icons.getOrNull(i)
                // The icon is a square 80% of the row height, set at the left edge and centred
                // vertically on the row.
                val size = (rowH * 0.8f).toInt()
                if (icon != null) {
                    icon.setBounds(0, (cy - size / 2).toInt(), size, (cy + size / 2).toInt())
                    icon.draw(canvas)
                }
                // A missing or empty label shows "+" in the dim colour chosen two lines below,
                // marking a free slot.
                val label = labels.getOrNull(i).orEmpty().ifEmpty { "+" }
                // When an icon is drawn, the text starts 1.3 icon sizes in; otherwise it starts at
                // the left edge. Either way it is centred in the width that is left.
                val left = if (icon != null) size * 1.3f else 0f
                val p = paint(style, 14f, if (labels.getOrNull(i).isNullOrEmpty()) style.dim else style.bright)
                text(canvas, "row_$i", label, left + (w - left) / 2, cy, p, w - left, rowH * 0.8f)
            }
        }, tapIntent(context, widgetId), StudioShapeValues.NONE, false, false, null, rowActions)
    }

    /** Up to four saved contacts ("name_<id>_<slot>", "uri_<id>_<slot>" in contacts_data), each opening its contact. */
    @JvmStatic
    fun updateContacts(context: Context, manager: AppWidgetManager, widgetId: Int) {
        val prefs = context.getSharedPreferences("contacts_data", Context.MODE_PRIVATE)
        val names = (1..4).map { prefs.getString("name_${widgetId}_$it", "").orEmpty() }
        val taps = (1..4).map { slot ->
            val uri = prefs.getString("uri_${widgetId}_$slot", "").orEmpty()
            // A slot without a stored URI taps through to the widget's own tap action. Otherwise
            // it opens the stored URI with ACTION_VIEW in a new task.
            val intent = if (uri.isEmpty()) WidgetIntents.resolveTapIntent(context, widgetId)
            else Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Request codes of widgetId * 10 + slot keep the four PendingIntents apart, so widget
            // 7 gets codes 71 to 74. All empty slots carry equal fallback intents, so with one
            // shared code they would collapse into a single PendingIntent.
            PendingIntent.getActivity(context, widgetId * 10 + slot, intent, FLAGS)
        }
        // Contacts pass four null icons, so each name is centred across the full row width.
        rows(context, manager, widgetId, ContactsWidget::class.java, "4x1", names, List(4) { null }, taps)
    }

    /** The folder's four apps (WidgetUpdater.folderAppKey in folder_apps_data), each launching its app. */
    @JvmStatic
    fun updateFolderApps(context: Context, manager: AppWidgetManager, widgetId: Int) {
        val prefs = context.getSharedPreferences("folder_apps_data", Context.MODE_PRIVATE)
        val pm = context.packageManager
        val packages = (1..4).map { prefs.getString(WidgetUpdater.folderAppKey(widgetId, it), "").orEmpty() }
        // getApplicationInfo throws for a package that is not installed. runCatching turns that
        // into null, which leaves the row without an icon and with an empty label, so it draws as
        // "+".
        val infos = packages.map { pkg -> if (pkg.isEmpty()) null else runCatching { pm.getApplicationInfo(pkg, 0) }.getOrNull() }
        // mapIndexed counts from 0, so i + 1 gives the same 1-based codes as the contact rows.
        val taps = packages.mapIndexed { i, pkg ->
            val launch = if (pkg.isEmpty()) null else pm.getLaunchIntentForPackage(pkg)
            // A package without a launch intent, or an empty slot, falls back to the widget's tap
            // action.
            PendingIntent.getActivity(context, widgetId * 10 + i + 1, launch ?: WidgetIntents.resolveTapIntent(context, widgetId), FLAGS)
        }
        rows(context, manager, widgetId, FolderAppsWidget::class.java, "2x2", infos.map { it?.loadLabel(pm)?.toString().orEmpty() },
            infos.map { it?.loadIcon(pm) }, taps)
    }

    // ---- weather ----

    /** The next three days of the stored forecast: day, condition icon, high and low. */
    @JvmStatic
    fun updateForecast(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, ForecastWidget::class.java, "4x2", null) { canvas, w, h, style ->
            val days = WidgetUpdater.loadForecastDays(context).take(3)
            // With no stored forecast days, the face shows a single dim dash and returns from the
            // lambda.
            if (days.isEmpty()) {
                text(canvas, "empty", "\u2014", w / 2, h / 2, paint(style, 20f, style.dim), w, h * 0.3f)
                return@draw
            }
            // Up to three equal columns; with fewer days stored, the right-hand columns stay
            // empty.
            days.forEachIndexed { i, day ->
                val cx = w * (i + 0.5f) / 3
                text(canvas, "forecast_day_${i + 1}", day.shortName, cx, h * 0.16f, paint(style, 13f, style.dim), w / 3, h * 0.16f)
                WeatherComboRenderer.drawConditionIcon(canvas, cx, h * 0.47f, h * 0.34f, style, day.conditionCode, true)
                // The high and low temperatures are rounded to whole degrees, with the high first.
                text(canvas, "forecast_temp_${i + 1}", "${day.tempMax.roundToInt()}\u00b0 / ${day.tempMin.roundToInt()}\u00b0", cx, h * 0.82f,
                    paint(style, 14f), w / 3 * 0.9f, h * 0.16f)
            }
        }

    // ---- the habit grid's picture ----

    /** A 7 x 5 grid of rounded cells, the first [filled] in [accent], the rest faint (light on dark themes). */
    @JvmStatic
    fun drawHabitGrid(filled: Int, accent: Int, dark: Boolean): Bitmap {
        val cell = 40
        val gap = 8
        // 7 × 40 + 6 × 8 gives a bitmap 328 pixels wide, and 5 × 40 + 4 × 8 gives 232 pixels high.
        // The size is fixed in pixels and does not depend on any style.
        val bitmap = Bitmap.createBitmap(7 * cell + 6 * gap, 5 * cell + 4 * gap, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val on = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = accent }
        val off = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = if (dark) 0x26FFFFFF else 0x1F000000 }
        for (i in 0 until 35) {
            val left = (i % 7) * (cell + gap).toFloat()
            val top = (i / 7) * (cell + gap).toFloat()
            // Cells fill row by row from the top left, with cell i at column i % 7 and row i / 7.
            // So filled = 10 lights the whole first row and three cells of the second. A value of
            // 35 or more lights every cell, and 0 or less lights none.
            canvas.drawRoundRect(RectF(left, top, left + cell, top + cell), cell * 0.25f, cell * 0.25f, if (i < filled) on else off)
        }
        return bitmap
    }

    // ---- WidgetUpdater2's widgets: weather, week and wide clocks ----

    private fun weatherTap(context: Context): PendingIntent =
        broadcast(context, WeatherWidget::class.java, "com.cyvinix.one4widgets.WEATHER_REFRESH", 0)

    /** The current condition's icon, temperature, condition and place; a tap asks for fresh weather. */
    @JvmStatic
    fun updateWeather(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, WeatherWidget::class.java, "4x1", weatherTap(context)) { canvas, w, h, style ->
            val weather = WidgetRenderer5.weatherSummary(style)
            // The condition icon is drawn only when weather is available. The three text lines are
            // drawn in every case, with whatever weatherSummary holds.
            if (weather.available) {
                WeatherComboRenderer.drawConditionIcon(canvas, h * 0.5f, h / 2, h * 0.7f, style,
                    app.widget3.WeatherUtils.currentConditionCode(context), app.widget3.WeatherUtils.isDaytime(context))
            }
            // The icon fills the left h-wide square, so the temperature is centred h plus 14% of
            // the width from the left edge.
            text(canvas, "temp", weather.temperature, h + w * 0.14f, h / 2, paint(style, 32f), w * 0.26f, h * 0.7f)
            text(canvas, "condition", weather.condition, w * 0.7f, h * 0.36f, paint(style, 14f), w * 0.55f, h * 0.3f)
            // A missing location name becomes an empty string.
            text(canvas, "place", app.widget3.WeatherUtils.locationName(context).orEmpty(), w * 0.7f, h * 0.68f, paint(style, 11f, style.dim), w * 0.55f, h * 0.24f)
        }

    /** The temperature set big, the condition under it. */
    @JvmStatic
    fun updateWeatherType(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, WeatherTypeWidget::class.java, "4x2", weatherTap(context)) { canvas, w, h, style ->
            val weather = WidgetRenderer5.weatherSummary(style)
            text(canvas, "temp", weather.temperature, w / 2, h * 0.42f, paint(style, 72f), w, h * 0.62f)
            text(canvas, "condition", WidgetRenderer5.caps(weather.condition), w / 2, h * 0.84f, paint(style, 14f, style.action), w, h * 0.16f)
        }

    /** The current weather over the next three days' rows. */
    @JvmStatic
    fun updateWeatherPanel(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, WeatherPanelWidget::class.java, "4x4", weatherTap(context)) { canvas, w, h, style ->
            val weather = WidgetRenderer5.weatherSummary(style)
            text(canvas, "place", app.widget3.WeatherUtils.locationName(context).orEmpty(), w / 2, h * 0.08f, paint(style, 13f, style.dim), w, h * 0.08f)
            text(canvas, "temp", weather.temperature, w * 0.3f, h * 0.27f, paint(style, 56f), w * 0.55f, h * 0.26f)
            text(canvas, "condition", weather.condition, w * 0.75f, h * 0.23f, paint(style, 14f), w * 0.45f, h * 0.1f)
            text(canvas, "feels", weather.feelsLike, w * 0.75f, h * 0.32f, paint(style, 12f, style.dim), w * 0.45f, h * 0.08f)
            WidgetRenderer5.drawDivider(canvas, "divider", style, h * 0.44f, w, h * 0.44f)
            // Up to three forecast rows sit under the divider, centred at 54%, 70% and 86% of the
            // height. With fewer stored days the lower rows stay empty, without the dash the
            // forecast widget shows.
            WidgetUpdater.loadForecastDays(context).take(3).forEachIndexed { i, day ->
                val cy = h * (0.54f + i * 0.16f)
                text(canvas, "wp_day_${i + 1}", day.shortName, w * 0.15f, cy, paint(style, 14f), w * 0.3f, h * 0.1f)
                WeatherComboRenderer.drawConditionIcon(canvas, w * 0.5f, cy, h * 0.11f, style, day.conditionCode, true)
                text(canvas, "wp_dtemp_${i + 1}", "${day.tempMax.roundToInt()}\u00b0 / ${day.tempMin.roundToInt()}\u00b0", w * 0.82f, cy,
                    paint(style, 14f), w * 0.36f, h * 0.1f)
            }
        }

    @JvmStatic
    fun updateWindHumidity(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, WindHumidityWidget::class.java, "4x1", weatherTap(context)) { canvas, w, h, style ->
            val known = app.widget3.WeatherUtils.hasLocation(context)
            // Without a stored location, both wind and humidity show a dash in place of the
            // current readings.
            val wind = if (known) "${app.widget3.WeatherUtils.currentWindKph(context)} km/h" else "\u2014"
            val humidity = if (known) "${app.widget3.WeatherUtils.currentHumidity(context)}%" else "\u2014"
            stat(canvas, style, "wind", wind, context.getString(R.string.rt_wind), w * 0.25f, h / 2, w / 2, h)
            stat(canvas, style, "humidity", humidity, context.getString(R.string.rt_humidity), w * 0.75f, h / 2, w / 2, h)
        }

    /** How far the week has gone (Monday start), as a bar and a share. */
    @JvmStatic
    fun updateWeekProgress(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, WeekProgressWidget::class.java, "2x2", null) { canvas, w, h, style ->
            val now = Calendar.getInstance()
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Adding 5 and taking the result mod
            // 7 counts from Monday: Monday gives 0, Wednesday 2 and Sunday 6.
            val dayIndex = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7
            // The days already past plus the part of today, divided by 7. If getDayFraction
            // returns 0.5 on Wednesday at noon, the share is 2.5 / 7 = 0.357.
            val share = (dayIndex + WidgetRenderer5.getDayFraction(now)) / 7f
            text(canvas, "label", context.getString(R.string.rt_week_caps) + " " + now.get(Calendar.WEEK_OF_YEAR), w / 2, h * 0.2f,
                paint(style, 12f, style.dim), w, h * 0.14f)
            // toInt truncates, so a share of 0.357 shows as 35%.
            text(canvas, "share", "${(share * 100).toInt()}%", w / 2, h * 0.5f, paint(style, 44f), w, h * 0.36f)
            // The bar bitmap spans the full width and 8% of the height, and is drawn at 78% of the
            // height.
            val bar = WidgetUpdater2.createWeekProgressBar(w.toInt(), (h * 0.08f).toInt(), share, style.action, style.dividerColor(50))
            canvas.drawBitmap(bar, 0f, h * 0.78f, null)
        }

    /** The year as dots, days gone filled, today in the accent, with "Day N of M". */
    @JvmStatic
    fun updateYearDots(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, YearDotsWidget::class.java, "4x4", null) { canvas, w, h, style ->
            val now = Calendar.getInstance()
            // day is today's day of the year, and days is the year's length, 365 or 366.
            val day = now.get(Calendar.DAY_OF_YEAR)
            val days = now.getActualMaximum(Calendar.DAY_OF_YEAR)
            val head = h * 0.12f
            text(canvas, "count", context.getString(R.string.rt_day_of_days, day, days), w / 2, head / 2, paint(style, 14f), w, head * 0.7f)
            val columns = 19
            // Dividing with rounding up gives the row count: 365 days over 19 columns need (365 +
            // 18) / 19 = 20 rows, and the last row holds 4 dots.
            val rows = (days + columns - 1) / columns
            // The cell is the smaller of the column width and the row height left under the
            // header, so the dots stay round. The grid is centred horizontally by the offset on
            // the next line.
            val cell = min(w / columns, (h - head) / rows)
            val r = cell * 0.32f
            for (d in 1..days) {
                val cx = (w - cell * columns) / 2 + cell * ((d - 1) % columns + 0.5f)
                val cy = head + cell * ((d - 1) / columns + 0.5f)
                // Today gets the accent, days gone get the bright fill, and days still to come get
                // the faint divider colour.
                canvas.drawCircle(cx, cy, r, WidgetRenderer5.fillPaint(when {
                    d == day -> style.action
                    d < day -> style.bright
                    else -> style.dividerColor(50)
                }))
            }
        }

    /** This week's seven days, initials over dates, today in an accent pill. */
    @JvmStatic
    fun updateWeekView(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, WeekViewWidget::class.java, "4x2", null) { canvas, w, h, style ->
            val day = Calendar.getInstance()
            val today = day.get(Calendar.DAY_OF_YEAR)
            // Setting DAY_OF_WEEK to the locale's first day of the week moves the date within the
            // calendar's current week, which can land after today.
            day.set(Calendar.DAY_OF_WEEK, day.firstDayOfWeek)
            // If that day falls after today by day of the year, and still within the current year,
            // the start goes back seven days, so the row begins on or before today.
            if (day.get(Calendar.DAY_OF_YEAR) > today && day.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) day.add(Calendar.DAY_OF_YEAR, -7)
            text(canvas, "month", WidgetRenderer5.caps(date("MMMM yyyy")), w / 2, h * 0.14f, paint(style, 13f, style.dim), w, h * 0.14f)
            val cellW = w / 7
            for (i in 0 until 7) {
                val cx = cellW * (i + 0.5f)
                // Today is matched by day of the year only; the pill is drawn behind the weekday
                // and the date.
                val isToday = day.get(Calendar.DAY_OF_YEAR) == today
                if (isToday) {
                    val pill = RectF(cx - cellW * 0.42f, h * 0.3f, cx + cellW * 0.42f, h * 0.95f)
                    canvas.drawRoundRect(pill, cellW * 0.3f, cellW * 0.3f, WidgetRenderer5.fillPaint(style.action))
                }
                val ink = if (isToday) WidgetTheme.contrastColor(style.action) else style.bright
                // A fresh formatter in the default locale names each day; only its first two
                // characters are shown.
                val name = java.text.SimpleDateFormat("EEE", Locale.getDefault()).format(day.time)
                text(canvas, "weekday_$i", WidgetRenderer5.caps(name.take(2)), cx, h * 0.45f, paint(style, 11f, if (isToday) ink else style.dim, isToday), cellW * 0.8f, h * 0.14f)
                text(canvas, "date_$i", day.get(Calendar.DAY_OF_MONTH).toString(), cx, h * 0.72f, paint(style, 20f, ink, true), cellW * 0.8f, h * 0.3f)
                // Moving the calendar one day ahead after each cell walks the seven columns
                // through the week.
                day.add(Calendar.DAY_OF_YEAR, 1)
            }
        }

    /** The time set across the whole widget. */
    @JvmStatic
    fun updateWideClock(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, WideClockWidget::class.java, "4x2", null) { canvas, w, h, style ->
            text(canvas, "time", time(context), w / 2, h / 2, paint(style, 96f), w, h * 0.85f)
        }

    /** The wide time over the day and date. */
    @JvmStatic
    fun updateWideClockDate(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, WideClockDateWidget::class.java, "4x2", null) { canvas, w, h, style ->
            text(canvas, "time", time(context), w / 2, h * 0.4f, paint(style, 84f), w, h * 0.7f)
            text(canvas, "date", WidgetRenderer5.caps(date("EEEE, d MMMM")), w / 2, h * 0.87f, paint(style, 13f, style.dim), w, h * 0.16f)
        }

    /** Local time beside London, New York and Tokyo. */
    @JvmStatic
    fun updateWorldClock(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, WorldClockWidget::class.java, "4x2", null) { canvas, w, h, style ->
            val pattern = if (app.widget3.WidgetUtils.is24HourFormat(context)) "HH:mm" else "h:mm"
            // The local zone comes first and is drawn in the accent; the other three are fixed
            // zone ids.
            val zones = listOf(R.string.rt_local_label to java.util.TimeZone.getDefault(),
                R.string.rt_city_london to java.util.TimeZone.getTimeZone("Europe/London"),
                R.string.rt_city_new_york to java.util.TimeZone.getTimeZone("America/New_York"),
                R.string.rt_city_tokyo to java.util.TimeZone.getTimeZone("Asia/Tokyo"))
            zones.forEachIndexed { i, (name, zone) ->
                val cx = w * (i + 0.5f) / zones.size
                // Each zone gets its own SimpleDateFormat carrying that zone, so the one current
                // Date prints as that zone's wall time. In 12-hour mode the pattern has no am/pm
                // marker.
                val format = java.text.SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = zone }
                text(canvas, "zone_time_$i", format.format(java.util.Date()), cx, h * 0.45f, paint(style, 26f, if (i == 0) style.action else style.bright),
                    w / zones.size * 0.9f, h * 0.3f)
                text(canvas, "zone_name_$i", WidgetRenderer5.caps(context.getString(name)), cx, h * 0.72f, paint(style, 10f, style.dim),
                    w / zones.size * 0.9f, h * 0.12f)
            }
        }

    /** Focus mode (FaceRenderer's focus face); a tap switches Do Not Disturb (FOCUS_TOGGLE). */
    @JvmStatic
    fun updateFocusMode(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, FocusModeWidget::class.java, "4x2",
            broadcast(context, FocusModeWidget::class.java, "com.cyvinix.one4widgets.FOCUS_TOGGLE", 0), FaceRenderer(11))
}
