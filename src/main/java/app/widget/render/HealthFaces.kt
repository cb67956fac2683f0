package app.widget.render

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.widget3.CanvasDrawer
import com.cyvinix.one4widgets.R
import java.util.Calendar
import kotlin.math.min

/**
 * The health faces (DrawnSpecsRegistry's health widgets without a face of their own in the tree),
 * over what the health sync stores (health_data, sleep_data) against the day's goals: 0 activity
 * bands, 1 goal card, 2 step orbit, 3 step ribbon, 4 step sprout, 5 steps bar, 6 sleep countdown.
 */
class HealthFaces(private val kind: Int) : CanvasPainter {

    override fun draw(canvas: Canvas, w: Float, h: Float, style: TextStyle) {
        val k = DataFaceKit
        when (kind) {
            0 -> k.activityBands(canvas, w, h, style)
            1 -> k.goalCard(canvas, w, h, style)
            2 -> k.stepOrbit(canvas, w, h, style)
            3 -> k.stepRibbon(canvas, w, h, style)
            4 -> k.stepSprout(canvas, w, h, style)
            5 -> k.stepsBar(canvas, w, h, style)
            else -> k.sleepCountdown(canvas, w, h, style)
        }
    }
}

private const val KEY = "HealthFaces"

private fun DataFaceKit.stepShare(s: TextStyle): Float = health(s).steps.toFloat() / stepGoal(s.appContext)

/** Bands of the day's steps, calories and active minutes, each against its goal. */
private fun DataFaceKit.activityBands(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val context = s.appContext
    val health = health(s)
    val prefs = context.getSharedPreferences("health_data", Context.MODE_PRIVATE)
    val bands = listOf(
        Triple(context.getString(R.string.rt_steps), health.steps, stepGoal(context)),
        Triple(context.getString(R.string.rt_calories), health.calories, prefs.getInt("daily_goal_calories", 2000).coerceAtLeast(1)),
        Triple(context.getString(R.string.rt_active), health.activeMinutes, prefs.getInt("active_goal_minutes", 60).coerceAtLeast(1)),
    )
    for ((i, band) in bands.withIndex()) {
        val y = h * (0.18f + i * 0.32f)
        label(c, "${KEY}_band_label", band.first.uppercase(), 0f, y - h * 0.06f, caps(s, 10f), w * 0.3f, h * 0.12f, Paint.Align.LEFT)
        label(c, "${KEY}_band_value", band.second.toString(), 0f, y + h * 0.08f, paint(s, 18f), w * 0.3f, h * 0.16f, Paint.Align.LEFT)
        bar(c, "${KEY}_band", RectF(w * 0.34f, y - h * 0.05f, w * 0.86f, y + h * 0.05f), band.second.toFloat() / band.third, s)
        label(c, "${KEY}_band_share", percent(band.second.toFloat() / band.third), w, y, paint(s, 11f, s.dim), w * 0.12f, h * 0.14f, Paint.Align.RIGHT)
    }
}

/** A card of the day's steps against the goal, with a bar along its foot. */
private fun DataFaceKit.goalCard(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val context = s.appContext
    CanvasDrawer.drawRoundRect(c, "${KEY}_card", RectF(0f, 0f, w, h), u(s) * 14, u(s) * 14, fill(s.dividerColor(24)))
    valueCard(c, KEY, RectF(w * 0.06f, 0f, w * 0.94f, h * 0.84f), s, context.getString(R.string.rt_goal, stepGoal(context).toString()),
        health(s).steps.toString(), context.getString(R.string.rt_steps))
    bar(c, "${KEY}_bar", RectF(w * 0.1f, h * 0.84f, w * 0.9f, h * 0.9f), stepShare(s), s)
}

/** The steps as an orbit round the goal: a ring, a planet at its end; the steps inside. */
private fun DataFaceKit.stepOrbit(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val r = min(w, h) / 2 * 0.86f
    val f = stepShare(s).coerceIn(0f, 1f)
    ring(c, w / 2, h / 2, r, r * 0.06f, f, s)
    val planet = polar(w / 2, h / 2, r, 360f * f)
    CanvasDrawer.drawCircle(c, "${KEY}_planet", planet.x, planet.y, r * 0.1f, fill(s.bright))
    label(c, "${KEY}_steps", health(s).steps.toString(), w / 2, h * 0.46f, paint(s, 30f), r * 1.3f, r * 0.44f)
    label(c, "${KEY}_share", percent(f), w / 2, h * 0.64f, caps(s, 11f, s.action), r, r * 0.18f)
}

/** The steps as a ribbon of ten chevrons, lit for each tenth of the goal. */
private fun DataFaceKit.stepRibbon(c: Canvas, w: Float, h: Float, s: TextStyle) {
    label(c, "${KEY}_steps", health(s).steps.toString(), w * 0.02f, h * 0.4f, paint(s, 24f), w * 0.24f, h * 0.5f, Paint.Align.LEFT)
    label(c, "${KEY}_caption", s.appContext.getString(R.string.rt_steps).uppercase(), w * 0.02f, h * 0.8f, caps(s, 10f), w * 0.24f, h * 0.2f, Paint.Align.LEFT)
    val lit = (stepShare(s) * 10).toInt()
    val left = w * 0.3f
    val step = (w - left) / 10
    for (i in 0 until 10) {
        val x = left + i * step
        val chevron = Path().apply {
            moveTo(x, h * 0.25f); lineTo(x + step * 0.7f, h * 0.25f); lineTo(x + step * 0.95f, h / 2)
            lineTo(x + step * 0.7f, h * 0.75f); lineTo(x, h * 0.75f); lineTo(x + step * 0.25f, h / 2); close()
        }
        CanvasDrawer.drawPath(c, "${KEY}_chevron", chevron, fill(if (i < lit) s.action else s.dividerColor(36)))
    }
}

/** A sprout in its pot growing with the steps: the stem rises toward the goal and puts out a pair of leaves each fifth of it. */
private fun DataFaceKit.stepSprout(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val f = stepShare(s).coerceIn(0f, 1f)
    val cx = w * 0.36f
    val pot = RectF(cx - w * 0.16f, h * 0.8f, cx + w * 0.16f, h)
    CanvasDrawer.drawRoundRect(c, "${KEY}_pot", pot, u(s) * 4, u(s) * 4, fill(s.dividerColor(90)))
    val top = pot.top - (pot.top - h * 0.06f) * (0.08f + 0.92f * f)
    CanvasDrawer.drawLine(c, "${KEY}_stem", cx, pot.top, cx, top, stroke(s.action, u(s) * 3))
    val leaves = (f * 5).toInt()
    for (i in 0 until leaves) {
        val y = pot.top - (pot.top - top) * (i + 0.6f) / (leaves + 0.6f)
        for (side in listOf(-1, 1)) {
            c.save()
            c.rotate(side * 35f, cx, y)
            CanvasDrawer.drawOval(c, "${KEY}_leaf", RectF(cx + (if (side > 0) 0f else -w * 0.12f), y - h * 0.03f, cx + (if (side > 0) w * 0.12f else 0f), y + h * 0.03f),
                fill(s.action))
            c.restore()
        }
    }
    CanvasDrawer.drawCircle(c, "${KEY}_bud", cx, top, u(s) * 4, fill(s.bright))
    label(c, "${KEY}_steps", health(s).steps.toString(), w * 0.78f, h * 0.4f, paint(s, 24f), w * 0.42f, h * 0.24f)
    label(c, "${KEY}_share", percent(f), w * 0.78f, h * 0.58f, caps(s, 11f, s.action), w * 0.42f, h * 0.12f)
}

/** The steps over a bar toward the goal. */
private fun DataFaceKit.stepsBar(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val context = s.appContext
    label(c, "${KEY}_steps", context.getString(R.string.rt_steps_count, health(s).steps.toString()), w * 0.02f, h * 0.3f, paint(s, 18f),
        w * 0.6f, h * 0.4f, Paint.Align.LEFT)
    label(c, "${KEY}_goal", context.getString(R.string.rt_goal, stepGoal(context).toString()), w * 0.98f, h * 0.3f, paint(s, 12f, s.dim),
        w * 0.36f, h * 0.3f, Paint.Align.RIGHT)
    bar(c, "${KEY}_bar", RectF(w * 0.02f, h * 0.62f, w * 0.98f, h * 0.8f), stepShare(s), s)
}

/**
 * The time left until bedtime (23:00) in a ring of the five hours before it, and the last night's
 * sleep under it (sleep_data's total).
 */
private fun DataFaceKit.sleepCountdown(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val context = s.appContext
    val cal = now()
    val minute = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)
    // From 23:00 to 6:00 it is bedtime: nothing is left.
    val left = if (minute >= 23 * 60 || minute < 6 * 60) 0 else 23 * 60 - minute
    val r = min(w, h) / 2 * 0.9f
    ring(c, w / 2, h / 2, r, r * 0.1f, 1f - (left / 300f).coerceIn(0f, 1f), s)
    label(c, "${KEY}_left", if (left > 0) WidgetRenderer5.formatDuration(left) else context.getString(R.string.rt_now), w / 2, h * 0.42f, paint(s, 26f), r * 1.3f, r * 0.36f)
    label(c, "${KEY}_bedtime", context.getString(R.string.face_until_bedtime).uppercase(), w / 2, h * 0.58f, caps(s, 9f), r * 1.2f, r * 0.14f)
    val slept = context.getSharedPreferences("sleep_data", Context.MODE_PRIVATE).getInt("total_minutes", 0)
    label(c, "${KEY}_slept", context.getString(R.string.rt_sleep_total, WidgetRenderer5.formatDuration(slept)), w / 2, h * 0.7f,
        paint(s, 10f, s.dim), r * 1.1f, r * 0.14f)
}
