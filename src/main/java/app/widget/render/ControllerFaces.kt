/*
 * Draws the faces of six widget kinds onto a canvas. Each update method first reads what its face
 * needs, such as shared preferences, the moon's age, a launch intent or Bluetooth state. It then
 * builds a CanvasPainter lambda that captures those values and hands it, with an optional tap
 * PendingIntent, to show, which forwards everything to CanvasWidgets.updateWidget. Values read
 * before the painter stay fixed for that update, while values read inside a painter, such as the
 * Calendar in the month grid and text time, are read only when the painter runs. The buds path can
 * finish later: updateBudsWidget draws at once only when it cannot ask for a headset proxy.
 */
package app.widget.render

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.widgets.BluetoothBudsWidget
import com.cyvinix.one4widgets.widgets.BtPermissionActivity
import com.cyvinix.one4widgets.widgets.CassetteWidget
import com.cyvinix.one4widgets.widgets.MonthGridWidget
import com.cyvinix.one4widgets.widgets.MoonPhaseWidget
import com.cyvinix.one4widgets.widgets.TextTimeWidget
import com.cyvinix.one4widgets.widgets.TimerWidget
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The faces of the widgets WidgetRenderer5 updates whose layouts hold only widget_root (month
 * grid, text time, cassette, moon phase, timer, Bluetooth buds): each is drawn like the catalog's
 * drawn widgets, into the canvas layout's picture through CanvasWidgets.updateWidget.
 */
object ControllerFaces {

    /**
     * FLAG_UPDATE_CURRENT makes a later call with the same request code and intent refresh the
     * existing PendingIntent's extras rather than keep stale ones. FLAG_IMMUTABLE stops the
     * receiver from changing the intent, and the platform requires a mutability flag from Android
     * 12 on.
     */
    private const val FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    /** Draws [face] for [widgetId] of [provider], [cells] big, the whole picture tapping [click]. */
    @JvmStatic
    fun show(context: Context, manager: AppWidgetManager, widgetId: Int, provider: Class<*>, cells: String,
             face: CanvasPainter, click: PendingIntent?) {
        // Every face here passes the same trailing arguments, so faces differ only in provider,
        // cell string, painter and click.
        CanvasWidgets.updateWidget(context, manager, widgetId, provider, cells, 12, face, click,
            StudioShapeValues.NONE, false, false, null, null)
    }

    /** Redraws every placed widget of [provider] with [update]. */
    @JvmStatic
    fun refreshAll(context: Context, provider: Class<*>, update: (Context, AppWidgetManager, Int) -> Unit) {
        // getAppWidgetIds gives an empty array when no widget of the provider is placed, and then
        // update is never called.
        val manager = AppWidgetManager.getInstance(context)
        for (id in manager.getAppWidgetIds(android.content.ComponentName(context, provider))) update(context, manager, id)
    }

    /**
     * Reorders the arguments for CanvasWidgets.drawFittedText, whose key comes last. With the
     * default infinite maxHeight, only the width limits the fitted size.
     */
    private fun text(canvas: Canvas, key: String, text: String, cx: Float, cy: Float, paint: android.text.TextPaint,
                     maxWidth: Float, maxHeight: Float = Float.POSITIVE_INFINITY) =
        CanvasWidgets.drawFittedText(canvas, text, cx, cy, paint, maxWidth, maxHeight, key)

    /**
     * A null intent yields a null PendingIntent, so that widget gets no tap action. The widget id
     * is the request code, so each placed widget keeps its own PendingIntent. NEW_TASK is added
     * because the start comes from outside an activity, and addFlags changes the passed intent
     * itself.
     */
    private fun launch(context: Context, widgetId: Int, intent: Intent?): PendingIntent? =
        intent?.let { PendingIntent.getActivity(context, widgetId, it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), FLAGS) }

    // ---- month grid: the month's name, the weekday initials and the days, today in the accent ----

    @JvmStatic
    fun updateMonthGrid(context: Context, manager: AppWidgetManager, widgetId: Int) {
        // An ACTION_MAIN intent in the calendar-app category, which the system resolves to the
        // calendar app it picks.
        val calendarApp = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CALENDAR)
        show(context, manager, widgetId, MonthGridWidget::class.java, "2x2", monthGridFace(), launch(context, widgetId, calendarApp))
    }

    /** The month grid face (also CalendarMonthWidget's). */
    @JvmStatic
    fun monthGridFace(): CanvasPainter = CanvasPainter { canvas, w, h, style ->
            val u = WidgetRenderer5.unit(style)
            // The Calendar is read inside the painter, so the grid shows the month and day at draw
            // time, not at update time.
            val now = Calendar.getInstance()
            val today = now.get(Calendar.DAY_OF_MONTH)
            // Works on a clone, so moving to day 1 leaves now, and with it today and days,
            // untouched.
            val first = (now.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
            val days = now.getActualMaximum(Calendar.DAY_OF_MONTH)
            // The count of blank cells before day 1; adding 7 keeps the difference non-negative
            // before the modulo. Example: day 1 on a Wednesday (4) with a Sunday start (1) gives
            // (4 - 1 + 7) % 7 = 3; with a Monday start (2) it gives 2.
            val lead = (first.get(Calendar.DAY_OF_WEEK) - now.firstDayOfWeek + 7) % 7
            // Rounds (lead + days) / 7 up. Example: lead 3 and 31 days give 40 / 7 = 5 rows for 34
            // cells.
            val rows = (lead + days + 6) / 7
            val headH = h * 0.16f
            text(canvas, "month", WidgetRenderer5.formatDatePattern("LLLL yyyy"), w / 2, headH / 2,
                WidgetRenderer5.createTextPaint(style, 14 * u), w, headH)
            val cellW = w / 7
            // One more row than the weeks, because the first row below the heading holds the
            // weekday initials.
            val cellH = (h - headH) / (rows + 1)
            // shortWeekdays is indexed by the DAY_OF_WEEK constants 1..7, so index 0 is never
            // read.
            val initials = DateFormatSymbols.getInstance(Locale.getDefault()).shortWeekdays
            for (c in 0 until 7) {
                // Maps column c to a DAY_OF_WEEK value starting at firstDayOfWeek. Example: a
                // Monday start (2) and c = 6 give (2 - 1 + 6) % 7 + 1 = 1, Sunday.
                val dow = (now.firstDayOfWeek - 1 + c) % 7 + 1
                text(canvas, "weekday", initials[dow].take(1).uppercase(Locale.getDefault()), cellW * (c + 0.5f),
                    headH + cellH / 2, WidgetRenderer5.createTextPaint(style, 10 * u, style.dim), cellW, cellH)
            }
            val dot = WidgetRenderer5.fillPaint(style.action)
            for (day in 1..days) {
                // i is the cell index after the blanks: column i % 7, week row i / 7. Adding 1.5
                // skips the initials row and centres the text in its cell. Example: lead 3 and day
                // 5 give i = 7, column 0, cy = headH + 2.5 cellH.
                val i = lead + day - 1
                val cx = cellW * (i % 7 + 0.5f)
                val cy = headH + cellH * (i / 7 + 1.5f)
                // Only today gets the accent disc, and its number switches to the accent's
                // contrast colour so it stays readable on the disc.
                if (day == today) canvas.drawCircle(cx, cy, min(cellW, cellH) * 0.45f, dot)
                text(canvas, "day", day.toString(), cx, cy,
                    WidgetRenderer5.createTextPaint(style, 11 * u, if (day == today) app.widget3.WidgetTheme.contrastColor(style.action) else style.bright),
                    cellW * 0.9f, cellH * 0.9f)
            }
        }

    // ---- text time: the time in words, the hour over the minutes ----

    /** The words of [n] (1..59) from TextTimeWidget's number tables. */
    @JvmStatic
    fun numberWords(context: Context, n: Int): String = when {
        // Numbers 1..19 come straight from the table, and whole tens use the tens table at n / 10.
        // Any other number joins tens and units with a space. Example: 42 gives tens[4] + " " +
        // number[2].
        n in 1..19 -> context.getString(TextTimeWidget.NUMBER_WORD_IDS[n])
        n % 10 == 0 -> context.getString(TextTimeWidget.TENS_WORD_IDS[n / 10])
        else -> context.getString(TextTimeWidget.TENS_WORD_IDS[n / 10]) + " " + context.getString(TextTimeWidget.NUMBER_WORD_IDS[n % 10])
    }

    @JvmStatic
    fun updateTextTime(context: Context, manager: AppWidgetManager, widgetId: Int) {
        // A null click means this face has no tap action.
        show(context, manager, widgetId, TextTimeWidget::class.java, "2x2", CanvasPainter { canvas, w, h, style ->
            val u = WidgetRenderer5.unit(style)
            val now = Calendar.getInstance()
            // Calendar.HOUR runs 0..11; this maps 0 to 12 and keeps 1..11. Examples: 0 gives 11 %
            // 12 + 1 = 12, and 5 gives 16 % 12 + 1 = 5.
            val hour = (now.get(Calendar.HOUR) + 11) % 12 + 1
            val minute = now.get(Calendar.MINUTE)
            val hourWords = WidgetRenderer5.caps(numberWords(context, hour))
            // On the hour only the hour words are drawn, larger and centred, with no minute line.
            if (minute == 0) {
                text(canvas, "hour", hourWords, w / 2, h / 2, WidgetRenderer5.createTextPaint(style, 34 * u), w, h * 0.5f)
            } else {
                // The hour sits in the upper part of the face and the minute words below it in the
                // accent colour, each in its own height band.
                text(canvas, "hour", hourWords, w / 2, h * 0.32f, WidgetRenderer5.createTextPaint(style, 30 * u), w, h * 0.36f)
                text(canvas, "minute", numberWords(context, minute), w / 2, h * 0.7f,
                    WidgetRenderer5.createTextPaint(style, 22 * u, style.action), w, h * 0.3f)
            }
        }, null)
    }

    // ---- cassette: a tape with the playing track on its label and two reels ----

    @JvmStatic
    fun updateCassette(context: Context, manager: AppWidgetManager, widgetId: Int) {
        // The track is read once per update, so the label and spin state change only when the
        // widget is updated again.
        val music = context.getSharedPreferences("music_data", Context.MODE_PRIVATE)
        val title = music.getString("title", "").orEmpty()
        val artist = music.getString("artist", "").orEmpty()
        val playing = music.getBoolean("is_playing", false)
        // Null when no player package is known or it has no launch intent; the cassette then gets
        // no tap action.
        val player = app.widget3.WidgetHelper.getMusicPlayerPackage(context)
            ?.let { context.packageManager.getLaunchIntentForPackage(it) }
        show(context, manager, widgetId, CassetteWidget::class.java, "4x2", CanvasPainter { canvas, w, h, style ->
            val u = WidgetRenderer5.unit(style)
            val label = RectF(w * 0.08f, h * 0.08f, w * 0.92f, h * 0.42f)
            canvas.drawRoundRect(label, 6 * u, 6 * u, WidgetRenderer5.fillPaint(style.dividerColor(40)))
            // An empty title is drawn as a dash so the label is never blank.
            text(canvas, "title", title.ifEmpty { "\u2014" }, w / 2, label.top + label.height() * 0.36f,
                WidgetRenderer5.createTextPaint(style, 15 * u), label.width() * 0.92f, label.height() * 0.45f)
            text(canvas, "artist", artist, w / 2, label.top + label.height() * 0.76f,
                WidgetRenderer5.createTextPaint(style, 11 * u, style.dim), label.width() * 0.92f, label.height() * 0.3f)
            val window = RectF(w * 0.25f, h * 0.5f, w * 0.75f, h * 0.9f)
            canvas.drawRoundRect(window, window.height() / 2, window.height() / 2, WidgetRenderer5.strokePaint(style.dim, 1.5f * u))
            val r = window.height() * 0.36f
            // Each reel's spokes turn with the minute while playing, so the tape seems to move.
            val turn = if (playing) (System.currentTimeMillis() / 1000 % 60) * 6f else 0f
            // The two reel centres sit half a window height in from each end, so each reel is
            // centred in a rounded end of the window.
            for (cx in floatArrayOf(window.left + window.height() / 2, window.right - window.height() / 2)) {
                val cy = window.centerY()
                canvas.drawCircle(cx, cy, r, WidgetRenderer5.strokePaint(style.bright, 2 * u))
                // Three spokes 120 degrees apart, all offset by turn. Example: 15 s into the
                // minute while playing gives spokes at 90, 210 and 330 degrees.
                for (k in 0 until 3) {
                    val a = Math.toRadians((turn + k * 120).toDouble())
                    canvas.drawLine(cx, cy, cx + (r * 0.8f * cos(a)).toFloat(), cy + (r * 0.8f * kotlin.math.sin(a)).toFloat(),
                        WidgetRenderer5.strokePaint(if (playing) style.action else style.dim, 1.5f * u))
                }
            }
        }, launch(context, widgetId, player))
    }

    // ---- moon phase: the lit part of the disc, the phase's name and how much is lit ----

    /** Days into the synodic month (0 new moon .. 29.53), from the new moon of 2000-01-06 18:14 UTC. */
    @JvmStatic
    fun moonAge(millis: Long): Double {
        val synodic = 29.530588853
        // Kotlin's % keeps the sign of the dividend, so times before the reference instant give a
        // negative age, which the next line moves into 0 .. synodic.
        val age = ((millis - 947182440000L) / 86400000.0) % synodic
        return if (age < 0) age + synodic else age
    }

    private val PHASE_NAMES = intArrayOf(
        R.string.rt_moon_new, R.string.rt_moon_waxing_crescent, R.string.rt_moon_first_quarter, R.string.rt_moon_waxing_gibbous,
        R.string.rt_moon_full, R.string.rt_moon_waning_gibbous, R.string.rt_moon_last_quarter, R.string.rt_moon_waning_crescent,
    )

    @JvmStatic
    fun updateMoonPhase(context: Context, manager: AppWidgetManager, widgetId: Int) {
        val age = moonAge(System.currentTimeMillis())
        // The phase as a share of one cycle: 0 at new moon, 0.5 at full.
        val fraction = age / 29.530588853
        // The lit share of the disc: 0 at new moon and 1 at full. Example: fraction 0.25 gives (1
        // - cos(pi / 2)) / 2 = 0.5.
        val lit = (1 - cos(2 * PI * fraction)) / 2
        // Rounds fraction * 8 to the nearest of eight names, and % 8 wraps the end of the cycle
        // back to new. Examples: 0.25 gives 2.5 and index 2; 0.97 gives 8.26, so 8 % 8 = 0.
        val name = context.getString(PHASE_NAMES[((fraction * 8) + 0.5).toInt() % 8])
        show(context, manager, widgetId, MoonPhaseWidget::class.java, "4x2", CanvasPainter { canvas, w, h, style ->
            val u = WidgetRenderer5.unit(style)
            val r = min(h * 0.4f, w * 0.2f)
            val cx = w * 0.25f
            val cy = h / 2
            canvas.drawCircle(cx, cy, r, WidgetRenderer5.fillPaint(style.dividerColor(60)))
            // The lit part: a half disc on the sunlit side (right while waxing), closed by the
            // terminator, a half ellipse whose width follows the phase: it bulges into the lit half
            // while a crescent and out past the middle while gibbous.
            val waxing = fraction < 0.5
            // Ranges from 1 at new moon through 0 at a quarter to -1 at full; r * |k| is the
            // half-width of the terminator ellipse.
            val k = (1 - 2 * lit).toFloat()
            val path = Path()
            // Starts at the top; a sweep of +180 (clockwise on Android's canvas) draws the right
            // half while waxing, and -180 draws the left half.
            path.addArc(RectF(cx - r, cy - r, cx + r, cy + r), -90f, if (waxing) 180f else -180f)
            // Starts at the bottom of the ellipse. The sweep direction picks which side it passes,
            // so a crescent (k > 0) cuts into the lit half and a gibbous phase (k < 0) adds beyond
            // the middle.
            path.arcTo(RectF(cx - r * kotlin.math.abs(k), cy - r, cx + r * kotlin.math.abs(k), cy + r), 90f,
                if (waxing == (k > 0)) -180f else 180f)
            path.close()
            canvas.drawPath(path, WidgetRenderer5.fillPaint(style.bright))
            text(canvas, "phase", name, w * 0.72f, h * 0.4f, WidgetRenderer5.createTextPaint(style, 16 * u), w * 0.5f, h * 0.3f)
            text(canvas, "lit", "${(lit * 100).roundToInt()}%", w * 0.72f, h * 0.66f,
                WidgetRenderer5.createTextPaint(style, 12 * u, style.dim), w * 0.5f, h * 0.2f)
        }, null)
    }

    // ---- timer: the time left in a ring; a tap starts, pauses or resumes (TIMER_TOGGLE) ----

    @JvmStatic
    fun updateTimer(context: Context, manager: AppWidgetManager, widgetId: Int) {
        val prefs = context.getSharedPreferences("timer_data", Context.MODE_PRIVATE)
        // The state number picks where the time left comes from: 1 counts down to a stored end
        // time, 2 uses a stored remainder, and 3 is zero. Any other value shows the first preset.
        val state = prefs.getInt("state_$widgetId", 0)
        val total = prefs.getLong("total_$widgetId", 0L)
        val left = when (state) {
            // Clamped at zero so a passed end time shows 0:00 rather than a negative time.
            1 -> (prefs.getLong("end_$widgetId", 0L) - System.currentTimeMillis()).coerceAtLeast(0L)
            2 -> prefs.getLong("remain_$widgetId", 0L)
            3 -> 0L
            else -> TimerUtils.loadPresets(context, widgetId).firstOrNull()?.let { (it as Number).toLong() * 1000L } ?: 0L
        }
        // Rounds up to whole seconds. Examples: 1 ms left shows 0:01, and 61 500 ms gives 62 500 /
        // 1000... that is 62 499 / 1000 = 62, shown as 1:02.
        val seconds = (left + 999) / 1000
        // Minutes are not wrapped into hours, so 3600 s shows 60:00.
        val clock = String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60)
        val toggle = WidgetRenderer5.createTimerPendingIntent(context, widgetId, "com.cyvinix.one4widgets.TIMER_TOGGLE", 1, 0)
        show(context, manager, widgetId, TimerWidget::class.java, "2x2", CanvasPainter { canvas, w, h, style ->
            val u = WidgetRenderer5.unit(style)
            val r = min(w, h) * 0.42f
            val ring = RectF(w / 2 - r, h / 2 - r, w / 2 + r, h / 2 + r)
            canvas.drawOval(ring, WidgetRenderer5.strokePaint(style.dividerColor(50), 5 * u))
            // The ring is full when total is unknown or the state is 0; otherwise it shows the
            // share left. coerceIn keeps the sweep within one turn if left exceeds total.
            val share = if (total > 0 && state != 0) left.toFloat() / total else 1f
            // The arc starts at the top (-90 degrees) and runs clockwise.
            canvas.drawArc(ring, -90f, 360f * share.coerceIn(0f, 1f), false,
                WidgetRenderer5.strokePaint(style.action, 5 * u).apply { strokeCap = Paint.Cap.ROUND })
            text(canvas, "time", clock, w / 2, h * 0.47f, WidgetRenderer5.createTextPaint(style, 26 * u), r * 1.5f, r * 0.6f)
            text(canvas, "label", WidgetRenderer5.caps(context.getString(R.string.rt_timer)), w / 2, h * 0.66f,
                WidgetRenderer5.createTextPaint(style, 10 * u, style.dim), r * 1.2f, r * 0.25f)
        }, toggle)
    }

    // ---- Bluetooth buds: the connected device's name, status and battery ----

    /**
     * Draws the buds widget: [name] and [status], the battery bar at [level] (0..100, none when
     * -1); without [connected] the bar is dimmed. With [needsPermission] the status asks for the
     * Bluetooth permission and a tap opens BtPermissionActivity.
     */
    @JvmStatic
    fun updateBuds(context: Context, manager: AppWidgetManager, widgetId: Int, name: String, status: String?,
                   level: Int, connected: Boolean, needsPermission: Boolean) {
        // With needsPermission the permission prompt replaces the status, and a null status shows
        // as empty.
        val shown = if (needsPermission) context.getString(R.string.bt_buds_tap_to_allow) else status.orEmpty()
        val click = if (needsPermission) launch(context, widgetId, Intent(context, BtPermissionActivity::class.java))
        else launch(context, widgetId, Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS))
        show(context, manager, widgetId, BluetoothBudsWidget::class.java, "4x1", CanvasPainter { canvas, w, h, style ->
            val u = WidgetRenderer5.unit(style)
            // Name and status fill the left 62 % of the width, and the battery bar sits at the
            // right.
            val textW = w * 0.62f
            text(canvas, "name", name, textW / 2, h * 0.36f, WidgetRenderer5.createTextPaint(style, 15 * u), textW, h * 0.36f)
            text(canvas, "status", shown, textW / 2, h * 0.7f, WidgetRenderer5.createTextPaint(style, 11 * u, style.dim), textW, h * 0.25f)
            val bar = RectF(w * 0.68f, h * 0.42f, w * 0.96f, h * 0.58f)
            canvas.drawRoundRect(bar, bar.height() / 2, bar.height() / 2, WidgetRenderer5.fillPaint(style.dividerColor(50)))
            // The fill and the level text appear only when a device is connected and its level is
            // known. The fill is level / 100 of the bar's width.
            if (connected && level >= 0) {
                val fill = RectF(bar.left, bar.top, bar.left + bar.width() * level / 100f, bar.bottom)
                canvas.drawRoundRect(fill, bar.height() / 2, bar.height() / 2, WidgetRenderer5.fillPaint(style.action))
                text(canvas, "level", "$level%", bar.centerX(), h * 0.25f, WidgetRenderer5.createTextPaint(style, 11 * u), bar.width(), h * 0.2f)
            }
        }, click)
    }

    /** The buds widget with no device connected. */
    @JvmStatic
    fun showBudsDisconnected(context: Context, manager: AppWidgetManager, widgetId: Int) =
        updateBuds(context, manager, widgetId, context.getString(R.string.bt_buds_no_device), context.getString(R.string.rt_bluetooth),
            -1, false, false)

    /**
     * Reads the buds state of [widgetId]: without the Bluetooth permission (Android 12 and up) it
     * asks for it; with Bluetooth off it shows no device; else the headset profile's proxy answers
     * BluetoothBudsListener, which draws the first connected device.
     */
    @JvmStatic
    fun updateBudsWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        val app = context.applicationContext
        // The runtime BLUETOOTH_CONNECT check applies only from Android 12; older versions go
        // straight to the adapter.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S &&
            app.checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            // Returns before touching the adapter, so nothing Bluetooth-related is called without
            // the permission.
            updateBuds(app, manager, widgetId, app.getString(R.string.bt_buds_generic_device), null, -1, false, true)
            return
        }
        // Null when the device has no Bluetooth service or adapter.
        val adapter = app.getSystemService(android.bluetooth.BluetoothManager::class.java)?.adapter
        // The || chain short-circuits, so the proxy is requested only from an enabled adapter.
        // When getProfileProxy returns false no answer will come, so the disconnected face is
        // drawn now. On true nothing is drawn here, and the listener draws when the proxy
        // connects.
        if (adapter == null || !adapter.isEnabled ||
            !adapter.getProfileProxy(app, BluetoothBudsListener(app, widgetId, adapter), android.bluetooth.BluetoothProfile.HEADSET)) {
            showBudsDisconnected(app, manager, widgetId)
        }
    }
}
