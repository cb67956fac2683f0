package app.widget.render

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.widget3.CanvasDrawer
import com.cyvinix.one4widgets.R
import kotlin.math.min

/**
 * The music faces (DrawnSpecsRegistry's music widgets without a face of their own in the tree),
 * over the playing track the music listener stores (music_data) and its album art, with the
 * playback controls the widget's layout puts under or beside the picture: 0 album tint, 1 aura
 * player, 2 compact disc, 3 cover glass, 4 instant print, 5 music clock, 6 music column, 7 radio
 * dial, 8 record sleeve.
 */
class MusicFaces(private val kind: Int) : CanvasPainter {

    override fun draw(canvas: Canvas, w: Float, h: Float, style: TextStyle) {
        val k = DataFaceKit
        when (kind) {
            0 -> k.albumTint(canvas, w, h, style)
            1 -> k.auraPlayer(canvas, w, h, style)
            2 -> k.compactDisc(canvas, w, h, style)
            3 -> k.coverGlass(canvas, w, h, style)
            4 -> k.instantPrint(canvas, w, h, style)
            5 -> k.musicClock(canvas, w, h, style)
            6 -> k.musicColumn(canvas, w, h, style)
            7 -> k.radioDial(canvas, w, h, style)
            else -> k.recordSleeve(canvas, w, h, style)
        }
    }
}

private const val KEY = "MusicFaces"

private fun art(c: Canvas, r: RectF, radius: Float, s: TextStyle) = WidgetRenderer4Faces.drawAlbumArt(radius, c, r, s)

/** The title over the artist, from [x] by [align], in the box [top]..[top]+[height]. */
private fun DataFaceKit.track(c: Canvas, s: TextStyle, x: Float, top: Float, width: Float, height: Float, align: Paint.Align = Paint.Align.LEFT,
                              color: Int = s.bright, prefix: String = KEY) {
    val (title, artist) = WidgetRenderer4Faces.getMusicInfo(s.appContext)
    label(c, "${prefix}_title", title, x, top + height * 0.3f, paint(s, 16f, color, true), width, height * 0.5f, align)
    label(c, "${prefix}_artist", artist, x, top + height * 0.78f, paint(s, 12f, if (color == s.bright) s.dim else color, false), width, height * 0.36f, align)
}

private fun progress(c: Canvas, s: TextStyle, left: Float, right: Float, y: Float) =
    WidgetRenderer4Faces.drawMusicProgress(c, s, left, right, y, WidgetRenderer5.unit(s) * 4, s.action)

/** The art over the whole face under a tint of the accent, the track over its foot. */
private fun DataFaceKit.albumTint(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val r = RectF(0f, 0f, w, h)
    art(c, r, u(s) * 12, s)
    CanvasDrawer.drawRoundRect(c, "${KEY}_tint", r, u(s) * 12, u(s) * 12, fill(s.action and 0x00FFFFFF or (0x66 shl 24)))
    CanvasDrawer.drawRoundRect(c, "${KEY}_scrim", RectF(0f, h * 0.6f, w, h), u(s) * 12, u(s) * 12, fill(0x88000000.toInt()))
    track(c, s, w * 0.06f, h * 0.62f, w * 0.88f, h * 0.34f, color = 0xFFFFFFFF.toInt())
}

/** The art in a round with an aura of rings in the accent, the track and its progress beside it. */
private fun DataFaceKit.auraPlayer(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val r = min(h * 0.36f, w * 0.2f)
    val cx = r * 1.35f
    val cy = h / 2
    for (i in 3 downTo 1) CanvasDrawer.drawCircle(c, "${KEY}_aura", cx, cy, r * (1f + i * 0.11f), fill(s.action and 0x00FFFFFF or ((0x18 * (4 - i)) shl 24)))
    art(c, RectF(cx - r, cy - r, cx + r, cy + r), r, s)
    val x = cx + r * 1.6f
    track(c, s, x, h * 0.18f, w - x, h * 0.44f)
    progress(c, s, x, w, h * 0.78f)
}

/** A compact disc: its silver rings round the art's label and the hole; the title under it. */
private fun DataFaceKit.compactDisc(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val r = min(w, h * 0.8f) / 2 * 0.96f
    val cx = w / 2
    val cy = r * 1.02f
    CanvasDrawer.drawCircle(c, "${KEY}_disc", cx, cy, r, fill(s.dividerColor(50)))
    for (i in 1..4) CanvasDrawer.drawCircle(c, "${KEY}_groove", cx, cy, r * (0.5f + i * 0.11f), stroke(s.dividerColor(80), u(s) * 0.6f))
    art(c, RectF(cx - r * 0.42f, cy - r * 0.42f, cx + r * 0.42f, cy + r * 0.42f), r * 0.42f, s)
    CanvasDrawer.drawCircle(c, "${KEY}_hole", cx, cy, r * 0.08f, fill(s.dividerColor(140)))
    label(c, "${KEY}_title", WidgetRenderer4Faces.getMusicInfo(s.appContext).first, cx, (cy + r + h) / 2, paint(s, 12f), w, h - cy - r)
}

/** The art with a pane of frosted glass over its foot holding the track. */
private fun DataFaceKit.coverGlass(c: Canvas, w: Float, h: Float, s: TextStyle) {
    art(c, RectF(0f, 0f, w, h), u(s) * 12, s)
    val pane = RectF(w * 0.05f, h * 0.6f, w * 0.95f, h * 0.95f)
    CanvasDrawer.drawRoundRect(c, "${KEY}_glass", pane, u(s) * 10, u(s) * 10, fill(0xB0FFFFFF.toInt()))
    track(c, s, pane.left + pane.width() * 0.06f, pane.top, pane.width() * 0.88f, pane.height(), color = 0xFF1A1A1A.toInt())
}

/** An instant print: the art in a white frame with a wide foot, the title written in the foot. */
private fun DataFaceKit.instantPrint(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val side = min(w * 0.86f, h * 0.9f)
    val frame = RectF((w - side) / 2, 0f, (w + side) / 2, side / 0.86f * 0.98f)
    CanvasDrawer.drawRoundRect(c, "${KEY}_print", frame, u(s) * 3, u(s) * 3, fill(0xFFF7F5F0.toInt()))
    val inset = side * 0.07f
    val photo = RectF(frame.left + inset, frame.top + inset, frame.right - inset, frame.top + side - inset)
    art(c, photo, 0f, s)
    label(c, "${KEY}_title", WidgetRenderer4Faces.getMusicInfo(s.appContext).first, frame.centerX(), (photo.bottom + frame.bottom) / 2,
        paint(s, 13f, 0xFF333333.toInt(), false), photo.width(), frame.bottom - photo.bottom)
}

/** The time and date beside what is playing (the label, title and artist) over a level meter of the track. */
private fun DataFaceKit.musicClock(c: Canvas, w: Float, h: Float, s: TextStyle) {
    label(c, "MusicSeven_clock_time", time(s), w * 0.02f, h * 0.34f, paint(s, 48f), w * 0.44f, h * 0.44f, Paint.Align.LEFT)
    label(c, "MusicSeven_clock_date", date(s, "EEE d MMM").uppercase(), w * 0.02f, h * 0.66f, caps(s, 11f), w * 0.44f, h * 0.14f, Paint.Align.LEFT)
    val playing = WidgetRenderer4Faces.getMusicInfo(s.appContext).third
    label(c, "MusicSeven_clock_label", s.appContext.getString(R.string.rt_now_playing).uppercase(),
        w * 0.52f, h * 0.12f, caps(s, 10f, s.action), w * 0.46f, h * 0.12f, Paint.Align.LEFT)
    track(c, s, w * 0.52f, h * 0.2f, w * 0.46f, h * 0.44f, prefix = "MusicSeven_clock")
    // The meter: bars seeded by the track, their heights still while nothing plays.
    val seed = WidgetRenderer4Faces.musicHash(s.appContext)
    val bars = 24
    val step = w / bars
    for (i in 0 until bars) {
        val level = if (playing) 0.25f + ((seed ushr (i % 24)) and 7) / 10f else 0.15f
        CanvasDrawer.drawRoundRect(c, "MusicSeven_clock_meter", RectF(i * step + step * 0.2f, h - h * 0.2f * level, (i + 1) * step - step * 0.2f, h),
            step * 0.2f, step * 0.2f, fill(if (playing) s.action else s.dividerColor(60)))
    }
}

/** A column: the art on top, the track and its progress under it. */
private fun DataFaceKit.musicColumn(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val side = min(w, h * 0.62f)
    art(c, RectF((w - side) / 2, 0f, (w + side) / 2, side), u(s) * 12, s)
    track(c, s, w / 2, side + h * 0.04f, w * 0.94f, h * 0.22f, Paint.Align.CENTER)
    progress(c, s, w * 0.06f, w * 0.94f, h * 0.94f)
}

/** A radio dial: a scale of frequencies, the needle at the track's position, the title over the scale. */
private fun DataFaceKit.radioDial(c: Canvas, w: Float, h: Float, s: TextStyle) {
    label(c, "${KEY}_title", WidgetRenderer4Faces.getMusicInfo(s.appContext).first, w / 2, h * 0.22f, paint(s, 12f), w, h * 0.34f)
    val y = h * 0.72f
    for (i in 0..40) {
        val x = w * 0.02f + w * 0.96f * i / 40
        val tall = i % 5 == 0
        CanvasDrawer.drawLine(c, "${KEY}_scale", x, y - h * (if (tall) 0.2f else 0.1f), x, y, stroke(s.dim, u(s) * (if (tall) 1.2f else 0.7f)))
        if (tall && i % 10 == 0) label(c, "${KEY}_frequency", "${88 + i / 2}", x, h * 0.9f, paint(s, 8f, s.dim), w / 8, h * 0.16f)
    }
    val played = (app.widget3.WidgetUtils.getMusicProgress(s.appContext) ?: 0f).coerceIn(0f, 1f)
    val x = w * 0.02f + w * 0.96f * played
    CanvasDrawer.drawLine(c, "${KEY}_needle", x, h * 0.4f, x, h, stroke(s.action, u(s) * 2))
}

/** The art as a sleeve with the record sliding out of it, the track beside them. */
private fun DataFaceKit.recordSleeve(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val side = min(h, w * 0.42f)
    val r = side * 0.46f
    val cx = side * 0.78f
    CanvasDrawer.drawCircle(c, "${KEY}_record", cx, h / 2, r, fill(0xFF1C1C1C.toInt()))
    for (i in 1..3) CanvasDrawer.drawCircle(c, "${KEY}_groove", cx, h / 2, r * (0.5f + i * 0.14f), stroke(0xFF3A3A3A.toInt(), u(s) * 0.6f))
    CanvasDrawer.drawCircle(c, "${KEY}_label", cx, h / 2, r * 0.3f, fill(s.action))
    art(c, RectF(0f, (h - side) / 2, side * 0.92f, (h + side) / 2), u(s) * 4, s)
    val x = side * 0.78f + r + u(s) * 10
    track(c, s, x, h * 0.24f, w - x, h * 0.4f)
    progress(c, s, x, w, h * 0.76f)
}
