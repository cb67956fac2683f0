package app.widget.render

import app.widget3.AlbumArtCache
import app.widget3.CanvasDrawer
import app.widget3.WidgetUtils
import sizing.SizeScale

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.provider.CalendarContract
import android.text.TextPaint

import androidx.core.content.ContextCompat

import com.cyvinix.one4widgets.R

import java.util.Calendar
import java.util.Locale

/*
 * The canvas faces' readings and music pieces (top-level in the app, reached unqualified from the
 * faces and through WidgetRenderer4Faces): calendar events, the music track and its art, the
 * focus timer, and the clock face.
 */

/**
 * True while faces draw sample data (catalog previews) in place of the user's: calendar faces
 * then show sample events and photo faces the sample scene. Stored on WidgetRenderer4.
 */
var sampleMode: Boolean
    get() = WidgetRenderer4.sampleMode
    set(value) {
        WidgetRenderer4.sampleMode = value
    }

/**
 * The next [limit] calendar events from now on (within a week), each as (start millis, title);
 * null without calendar permission.
 */
fun queryCalendarEvents(context: Context, limit: Int): List<Pair<Long, String>>? {
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
        return null
    }
    val now = System.currentTimeMillis()
    val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
    ContentUris.appendId(builder, now)
    ContentUris.appendId(builder, now + 7L * 24 * 60 * 60 * 1000)
    val events = ArrayList<Pair<Long, String>>()
    try {
        context.contentResolver.query(
            builder.build(),
            arrayOf(CalendarContract.Instances.BEGIN, CalendarContract.Instances.TITLE, CalendarContract.Instances.END),
            "${CalendarContract.Instances.END} >= ?",
            arrayOf(now.toString()),
            "${CalendarContract.Instances.BEGIN} ASC",
        )?.use { cursor ->
            while (cursor.moveToNext() && events.size < limit) {
                val title = cursor.getString(1)
                events.add(Pair(cursor.getLong(0), title ?: ""))
            }
        }
    } catch (_: SecurityException) {
        return null
    } catch (_: Exception) {
        // An unreadable provider shows as no events.
    }
    return events
}

/** Two sample events for previews: one at 9:30 and one at 14:00 today. */
fun sampleCalendarEvents(context: Context): List<Pair<Long, String>> {
    fun today(hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    return listOf(
        Pair(today(9, 30), context.getString(R.string.sample_event_a)),
        Pair(today(14, 0), context.getString(R.string.sample_event_b)),
    )
}

/** The faces' stroke unit: one dp in px at the face's scale. */
fun strokeUnit(style: TextStyle): Float = WidgetRenderer5.unit(style)

/** Bytes as "12.3 MB"-style text, in steps of 1024. */
fun formatBytes(bytes: Long): String {
    if (bytes < 1024) return "$bytes B"
    val units = arrayOf("KB", "MB", "GB", "TB")
    var value = bytes / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    return String.format(Locale.getDefault(), if (value >= 100) "%.0f %s" else "%.1f %s", value, units[unit])
}

/**
 * x of [hour] (local hours, wrapped into 0..24) on a day axis running from [axisStart] (midnight)
 * to [axisEnd] (the next midnight).
 */
fun hourToX(axisStart: Float, axisEnd: Float, hour: Float): Float =
    axisStart + (axisEnd - axisStart) * (((hour % 24f) + 24f) % 24f) / 24f

/** The Kotlin faces' half of WidgetRenderer4: music, focus timer, calendar and clock-face pieces. */
object WidgetRenderer4Faces {
    @JvmStatic
    fun batteryPercent(context: Context): Int = WidgetRenderer4.batteryPercent(context)

    @JvmStatic
    fun ramPercent(context: Context): Int = WidgetRenderer4.ramPercent(context)

    @JvmStatic
    fun storagePercent(context: Context): Int = WidgetRenderer4.storagePercent(context)

    var sampleMode: Boolean
        get() = WidgetRenderer4.sampleMode
        set(value) {
            WidgetRenderer4.sampleMode = value
        }

    @JvmStatic
    fun queryCalendarEvents(context: Context, limit: Int): List<Pair<Long, String>>? =
        app.widget.render.queryCalendarEvents(context, limit)

    @JvmStatic
    fun sampleCalendarEvents(context: Context): List<Pair<Long, String>> = app.widget.render.sampleCalendarEvents(context)

    /** One dp in px at the face's scale. */
    @JvmStatic
    fun dpUnitU(style: TextStyle): Float = WidgetRenderer5.unit(style)

    /** A detail line: [sizeSp] sp in the regular face and the label colour, capped by [height]. */
    @JvmStatic
    fun createDetailPaint(height: Float, sizeSp: Float, style: TextStyle): TextPaint =
        style.createPaint(style.regularTypeface, SizeScale.scaledSize(sizeSp, height * sizeSp * 0.01f, style), style.maxLines, 0.02f, false)

    /**
     * The playing track as (title, artist, playing), the titles falling back to the
     * grant-access or no-music texts.
     */
    @JvmStatic
    fun getMusicInfo(context: Context): Triple<String, String, Boolean> {
        val prefs = context.getSharedPreferences("music_data", Context.MODE_PRIVATE)
        val title = WidgetUtils.getTrackOrFallback(context, prefs.getString("title", "") ?: "")
        val artist = WidgetUtils.getArtistOrFallback(context, prefs.getString("artist", "") ?: "")
        return Triple(title, artist, prefs.getBoolean("is_playing", false))
    }

    /** A hash of the playing track (title and artist), seeding the faces' visualizer levels. */
    @JvmStatic
    fun musicHash(context: Context): Int {
        val prefs = context.getSharedPreferences("music_data", Context.MODE_PRIVATE)
        return ((prefs.getString("title", "") ?: "") + "\u0000" + (prefs.getString("artist", "") ?: "")).hashCode()
    }

    /** The ink of the music faces: the widget's accent. */
    @JvmStatic
    fun resolveInkColor(style: TextStyle): Int = style.hyphenation

    /**
     * The album art cut to [rect] with corner [radius]; without art, a card in the divider
     * colour with a centred note.
     */
    @JvmStatic
    fun drawAlbumArt(radius: Float, canvas: Canvas, rect: RectF, style: TextStyle) {
        val context = style.source as Context
        val size = maxOf(1, maxOf(rect.width(), rect.height()).toInt())
        val art = if (sampleMode) null else AlbumArtCache.loadArt(context, size)
        if (art != null) {
            PhotoDrawing.drawCoverBitmap(canvas, art, rect, null, radius)
            return
        }
        CanvasDrawer.drawRoundRect(canvas, "DrawnFacesMusic_art", rect, radius, radius,
            WidgetRenderer5.fillPaint(style.getDividerColor(28)))
        val note = WidgetRenderer5.createTextPaint(style, minOf(rect.width(), rect.height()) * 0.4f, style.getDividerColor(120))
        drawText(canvas, "\u266A", rect.centerX(), rect.centerY(), note, 0f, "DrawnFacesMusic_note")
    }

    /**
     * The playback bar from [left] to [right] centred on [y], [thickness] high: a track in the
     * divider colour, the played part in [color].
     */
    @JvmStatic
    fun drawMusicProgress(canvas: Canvas, style: TextStyle, left: Float, right: Float, y: Float, thickness: Float, color: Int) {
        val half = thickness / 2f
        val track = RectF(left, y - half, right, y + half)
        CanvasDrawer.drawRoundRect(canvas, "DrawnFacesMusic_track", track, half, half, WidgetRenderer5.fillPaint(style.getDividerColor(40)))
        val played = (WidgetUtils.getMusicProgress(style.source as Context) ?: 0f).coerceIn(0f, 1f)
        if (played > 0f) {
            val end = maxOf(left + thickness, left + (right - left) * played)
            CanvasDrawer.drawRoundRect(canvas, "DrawnFacesMusic_played", RectF(left, y - half, end, y + half), half, half,
                WidgetRenderer5.fillPaint(color))
        }
    }

    /**
     * The focus (pomodoro) timer as "m:ss": the time left of a running session, else the stored
     * remainder of a paused one, else a full 25:00.
     */
    @JvmStatic
    fun getFocusTimeText(context: Context): String {
        val full = 1500000L
        val prefs = context.getSharedPreferences("pomodoro_data", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        val remaining = if (prefs.getBoolean("is_active", false)) {
            (prefs.getLong("end_base", now + full) - now).coerceIn(0L, full)
        } else {
            prefs.getLong("remaining", full).takeIf { it in 1L..full } ?: full
        }
        val seconds = (remaining + 999) / 1000
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60)
    }

    /**
     * An analog clock face centred on ([cx], [cy]) with radius [radius]: a disc in the divider
     * colour, twelve ticks, the hour and minute hands in the primary colour and an accent hub.
     */
    @JvmStatic
    fun drawClockFace(canvas: Canvas, cx: Float, cy: Float, radius: Float, style: TextStyle) {
        CanvasDrawer.drawCircle(canvas, "ClockFace_disc", cx, cy, radius, WidgetRenderer5.fillPaint(style.getDividerColor(24)))
        val tick = WidgetRenderer5.createRoundJoinPaint(style.getDividerColor(120), radius * 0.025f)
        for (i in 0 until 12) {
            val angle = Math.toRadians(i * 30.0)
            val outer = radius * 0.9f
            val inner = if (i % 3 == 0) radius * 0.76f else radius * 0.82f
            val sin = Math.sin(angle).toFloat()
            val cos = Math.cos(angle).toFloat()
            CanvasDrawer.drawLine(canvas, "ClockFace_tick", cx + sin * inner, cy - cos * inner, cx + sin * outer, cy - cos * outer, tick)
        }
        val now = Calendar.getInstance()
        val minutes = now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60f
        val hours = now.get(Calendar.HOUR) + minutes / 60f
        fun hand(key: String, turns: Float, length: Float, width: Float) {
            val angle = Math.toRadians(turns * 360.0)
            CanvasDrawer.drawLine(canvas, key, cx, cy, cx + Math.sin(angle).toFloat() * length, cy - Math.cos(angle).toFloat() * length,
                WidgetRenderer5.createRoundJoinPaint(style.limit, width))
        }
        hand("ClockFace_hour", hours / 12f, radius * 0.5f, radius * 0.07f)
        hand("ClockFace_minute", minutes / 60f, radius * 0.72f, radius * 0.045f)
        CanvasDrawer.drawCircle(canvas, "ClockFace_hub", cx, cy, radius * 0.06f, WidgetRenderer5.fillPaint(style.hyphenation))
    }
}

/** The weather faces' name for ForecastStore. */
typealias ForecastSource = ForecastStore

/** WidgetRenderer5's progress ring, reached unqualified from the thirty faces. */
fun drawArcProgress(canvas: Canvas, rect: RectF, fraction: Float, style: TextStyle, strokeWidth: Float, startAngle: Float, sweep: Float) =
    WidgetRenderer5.drawArcProgress(canvas, rect, fraction, style, strokeWidth, startAngle, sweep)

fun createTextPaintScaled(style: TextStyle, height: Float): TextPaint = WidgetRenderer5.createTextPaintScaled(style, height)

/** The tall poster faces' pieces (TextFit): HourlyForecastUtil's paints under the names they call. */
object TallPoster {
    /** mask 4: the text colour in place of [color]; 8: the regular face (bold otherwise); 16: no letter spacing. */
    @JvmStatic
    fun makePaint(size: Float, letterSpacing: Float, color: Int, mask: Int, style: TextStyle): TextPaint =
        HourlyForecastUtil.createTextPaint(size, letterSpacing, color, mask, style)

    /** One dp in px at the face's scale. */
    @JvmStatic
    fun unit(style: TextStyle): Float = HourlyForecastUtil.getScaledDensity(style)

    /** A full-width hairline in the divider colour at [y]. */
    @JvmStatic
    fun drawDivider(y: Float, width: Float, canvas: Canvas, style: TextStyle, key: String) {
        CanvasDrawer.drawLine(canvas, key, 0f, y, width, y, HourlyForecastUtil.createStrokePaint(style, 40))
    }

    /** [calendar]'s day at [hour]:[minute] in [format]. */
    @JvmStatic
    fun formatAt(format: java.text.DateFormat, calendar: Calendar, hour: Int, minute: Int): String {
        val at = calendar.clone() as Calendar
        at.set(Calendar.HOUR_OF_DAY, hour)
        at.set(Calendar.MINUTE, minute)
        return format.format(at.time)
    }
}
