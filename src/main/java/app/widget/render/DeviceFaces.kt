package app.widget.render

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.BatteryManager
import app.widget3.CanvasDrawer
import com.cyvinix.one4widgets.R
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * The battery and device faces (DrawnSpecsRegistry's battery and system widgets without a face of
 * their own in the tree): 0 battery day, 1 battery ledger, 2 battery stack, 3 charge card, 4 charge
 * wave, 5 fuel gauge, 6 power cells, 7 power halo, 8 desk pet, 9 device rails, 10 disk tiles, 11
 * storage card, 12 storage and memory (sys duo), 13 today trio. The device rails and the sys duo
 * show their readings the same way (WidgetRenderer5's percent bars).
 */
class DeviceFaces(private val kind: Int) : CanvasPainter {

    override fun draw(canvas: Canvas, w: Float, h: Float, style: TextStyle) {
        val k = DataFaceKit
        when (kind) {
            0 -> k.batteryDay(canvas, w, h, style)
            1 -> k.batteryLedger(canvas, w, h, style)
            2 -> k.batteryStack(canvas, w, h, style)
            3 -> k.chargeCard(canvas, w, h, style)
            4 -> k.chargeWave(canvas, w, h, style)
            5 -> k.fuelGauge(canvas, w, h, style)
            6 -> k.powerCells(canvas, w, h, style)
            7 -> k.powerHalo(canvas, w, h, style)
            8 -> k.deskPet(canvas, w, h, style)
            9 -> k.percentRails(canvas, w, h, style, true)
            10 -> k.diskTiles(canvas, w, h, style)
            11 -> k.storageCard(canvas, w, h, style)
            12 -> k.percentRails(canvas, w, h, style, false)
            else -> k.todayTrio(canvas, w, h, style)
        }
    }
}

private const val KEY = "DeviceFaces"

/** The battery level with its state, over a bar. */
private fun DataFaceKit.batteryDay(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val state = battery(s)
    label(c, "${KEY}_level", "${state.level}%", w * 0.02f, h * 0.42f, paint(s, 30f), w * 0.3f, h * 0.56f, Paint.Align.LEFT)
    label(c, "${KEY}_state", chargeText(s, state).uppercase(), w * 0.98f, h * 0.3f, caps(s, 11f), w * 0.5f, h * 0.24f, Paint.Align.RIGHT)
    bar(c, "${KEY}_bar", RectF(w * 0.36f, h * 0.58f, w * 0.98f, h * 0.78f), state.level / 100f, s)
}

/** The battery's ledger: level, state, temperature and voltage, a line each. */
private fun DataFaceKit.batteryLedger(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val context = s.appContext
    val state = battery(s)
    val intent = batteryIntent(context)
    val tenths = intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0
    val millivolts = intent?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) ?: 0
    val rows = listOf(
        Pair(context.getString(R.string.rt_battery_caps), "${state.level}%"),
        Pair(context.getString(R.string.rt_power_caps), chargeText(s, state)),
        Pair(context.getString(R.string.rt_temp_caps), if (tenths > 0) app.widget3.TempUnits.formatTemperature(context, tenths / 10f) else "\u2014"),
        Pair(context.getString(R.string.rt_voltage_caps), if (millivolts > 0) String.format(Locale.getDefault(), "%.2f V", millivolts / 1000f) else "\u2014"),
    )
    val rowH = h / rows.size
    for ((i, row) in rows.withIndex()) {
        val y = rowH * (i + 0.5f)
        label(c, "${KEY}_ledger_label", row.first, 0f, y, caps(s, 10f), w * 0.45f, rowH * 0.5f, Paint.Align.LEFT)
        label(c, "${KEY}_ledger_value", row.second, w, y, paint(s, 16f, if (i == 0) s.action else s.bright, true), w * 0.52f, rowH * 0.6f, Paint.Align.RIGHT)
        if (i > 0) CanvasDrawer.drawLine(c, "${KEY}_ledger_rule", 0f, rowH * i, w, rowH * i, stroke(s.dividerColor(50), u(s)))
    }
}

/** The level as a stack of five blocks, lit from the bottom; the percent and state beside it. */
private fun DataFaceKit.batteryStack(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val state = battery(s)
    val stack = RectF(w * 0.08f, h * 0.08f, w * 0.42f, h * 0.94f)
    CanvasDrawer.drawRoundRect(c, "${KEY}_cap", RectF(w * 0.19f, 0f, w * 0.31f, h * 0.06f), u(s) * 2, u(s) * 2, fill(s.dividerColor(80)))
    cells(c, "${KEY}_block", stack, 5, ((state.level + 10) / 20).coerceIn(0, 5), s, vertical = true)
    label(c, "${KEY}_level", "${state.level}%", w * 0.74f, h * 0.44f, paint(s, 34f), w * 0.48f, h * 0.32f)
    label(c, "${KEY}_state", chargeText(s, state).uppercase(), w * 0.74f, h * 0.66f, caps(s, 10f), w * 0.5f, h * 0.12f)
}

/** A card of the level and state with a bar along its foot. */
private fun DataFaceKit.chargeCard(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val state = battery(s)
    CanvasDrawer.drawRoundRect(c, "${KEY}_card", RectF(0f, 0f, w, h), u(s) * 14, u(s) * 14, fill(s.dividerColor(24)))
    valueCard(c, KEY, RectF(w * 0.06f, 0f, w * 0.94f, h * 0.84f), s, s.appContext.getString(R.string.rt_battery), "${state.level}%", chargeText(s, state))
    bar(c, "${KEY}_bar", RectF(w * 0.1f, h * 0.84f, w * 0.9f, h * 0.9f), state.level / 100f, s)
}

/** The charge as liquid filling the battery to its level, its front a wave; the percent over it. */
private fun DataFaceKit.chargeWave(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val state = battery(s)
    val box = RectF(0f, h * 0.1f, w * 0.95f, h * 0.9f)
    val radius = box.height() * 0.3f
    CanvasDrawer.drawRoundRect(c, "${KEY}_shell", box, radius, radius, fill(s.dividerColor(30)))
    CanvasDrawer.drawRoundRect(c, "${KEY}_tip", RectF(w * 0.96f, h * 0.35f, w, h * 0.65f), u(s) * 2, u(s) * 2, fill(s.dividerColor(80)))
    val front = box.left + box.width() * state.level / 100f
    val amp = min(box.width() * 0.02f, u(s) * 5)
    val wave = Path().apply {
        moveTo(box.left, box.top)
        var y = box.top
        while (y <= box.bottom) {
            lineTo(front + amp * sin((y - box.top) / box.height() * 4 * Math.PI).toFloat(), y)
            y += box.height() / 24
        }
        lineTo(box.left, box.bottom)
        close()
    }
    c.save()
    c.clipPath(Path().apply { addRoundRect(box, radius, radius, Path.Direction.CW) })
    CanvasDrawer.drawPath(c, "${KEY}_wave", wave, fill(s.action))
    c.restore()
    label(c, "${KEY}_level", "${state.level}%", box.centerX(), box.centerY(), paint(s, 26f), box.width() * 0.4f, box.height() * 0.6f)
}

/** A fuel gauge from E to F, the needle on the level. */
private fun DataFaceKit.fuelGauge(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val state = battery(s)
    val r = min(w / 2, h * 0.7f) * 0.92f
    val cy = h * 0.66f
    dial(c, "${KEY}_gauge", w / 2, cy, r, state.level / 100f, s, 180f, 5)
    label(c, "${KEY}_empty", "E", w / 2 - r * 0.78f, cy + r * 0.14f, paint(s, 14f, s.dim, true), r * 0.3f, r * 0.24f)
    label(c, "${KEY}_full", "F", w / 2 + r * 0.78f, cy + r * 0.14f, paint(s, 14f, s.dim, true), r * 0.3f, r * 0.24f)
    label(c, "${KEY}_level", "${state.level}%", w / 2, h * 0.9f, paint(s, 20f), w * 0.5f, h * 0.16f)
}

/** The level as a row of ten cells; the percent before them. */
private fun DataFaceKit.powerCells(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val state = battery(s)
    label(c, "${KEY}_level", "${state.level}%", w * 0.02f, h / 2, paint(s, 26f), w * 0.2f, h * 0.6f, Paint.Align.LEFT)
    cells(c, "${KEY}_cell", RectF(w * 0.25f, h * 0.22f, w, h * 0.78f), 10, ((state.level + 5) / 10).coerceIn(0, 10), s)
}

/** The level as a ring with a soft halo round it; the percent and state inside. */
private fun DataFaceKit.powerHalo(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val state = battery(s)
    val r = min(w, h) / 2 * 0.8f
    CanvasDrawer.drawCircle(c, "${KEY}_halo", w / 2, h / 2, r * 1.12f, WidgetRenderer5.strokePaint(s.action and 0x00FFFFFF or (0x30 shl 24), r * 0.2f))
    ring(c, w / 2, h / 2, r, r * 0.12f, state.level / 100f, s)
    label(c, "${KEY}_level", "${state.level}%", w / 2, h * 0.46f, paint(s, 32f), r * 1.2f, r * 0.5f)
    label(c, "${KEY}_state", chargeText(s, state).uppercase(), w / 2, h * 0.64f, caps(s, 9f), r * 1.2f, r * 0.2f)
}

/**
 * A pet on the desk whose mood follows the battery (and the day's steps): it smiles above half a
 * charge, frowns below a fifth and sleeps (closed eyes) while charging; its level and the steps under it.
 */
private fun DataFaceKit.deskPet(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val state = battery(s)
    val cx = w / 2
    val cy = h * 0.42f
    val r = min(w, h) * 0.34f
    CanvasDrawer.drawCircle(c, "${KEY}_pet", cx, cy, r, fill(s.dividerColor(60)))
    for (ear in listOf(-1, 1)) CanvasDrawer.drawCircle(c, "${KEY}_ear", cx + ear * r * 0.7f, cy - r * 0.78f, r * 0.24f, fill(s.dividerColor(60)))
    for (eye in listOf(-1, 1)) {
        val ex = cx + eye * r * 0.36f
        if (state.charging) CanvasDrawer.drawLine(c, "${KEY}_eye", ex - r * 0.12f, cy - r * 0.14f, ex + r * 0.12f, cy - r * 0.14f, stroke(s.bright, r * 0.07f))
        else CanvasDrawer.drawCircle(c, "${KEY}_eye", ex, cy - r * 0.14f, r * 0.1f, fill(s.bright))
    }
    val mouth = RectF(cx - r * 0.36f, cy + r * 0.06f, cx + r * 0.36f, cy + r * 0.46f)
    when {
        state.level > 50 -> CanvasDrawer.drawArc(c, "${KEY}_mouth", mouth, 20f, 140f, false, stroke(s.action, r * 0.08f))
        state.level < 20 -> CanvasDrawer.drawArc(c, "${KEY}_mouth", RectF(mouth.left, mouth.top + r * 0.2f, mouth.right, mouth.bottom + r * 0.2f),
            200f, 140f, false, stroke(s.action, r * 0.08f))
        else -> CanvasDrawer.drawLine(c, "${KEY}_mouth", mouth.left, mouth.centerY(), mouth.right, mouth.centerY(), stroke(s.action, r * 0.08f))
    }
    val mood = s.appContext.getString(when {
        state.charging -> R.string.rt_charging
        state.level < 20 -> R.string.rt_low_battery
        else -> R.string.rt_doing_fine
    })
    label(c, "${KEY}_mood", "$mood \u00b7 ${state.level}%", cx, h * 0.84f, paint(s, 13f), w, h * 0.12f)
    label(c, "${KEY}_steps", s.appContext.getString(R.string.rt_steps_count, health(s).steps.toString()), cx, h * 0.96f, paint(s, 10f, s.dim), w, h * 0.08f)
}

/** Labelled percent bars: battery, storage and memory one under another ([rails]), or storage and memory side by side. */
private fun DataFaceKit.percentRails(c: Canvas, w: Float, h: Float, s: TextStyle, rails: Boolean) {
    val context = s.appContext
    val readings = listOfNotNull(
        if (rails) Pair(battery(s).level, context.getString(R.string.rt_battery)) else null,
        Pair((storage(context).first * 100).roundToInt(), context.getString(R.string.rt_storage)),
        Pair(ramPercent(context), context.getString(R.string.rt_ram)),
    )
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    for ((i, reading) in readings.withIndex()) {
        c.save()
        if (rails) {
            c.translate(0f, h / 3 * i)
            WidgetRenderer5.drawPercentBar(h / 3, paint, s, c, 0f, w, reading.first, reading.second)
        } else {
            WidgetRenderer5.drawPercentBar(h, paint, s, c, i * w * 0.53f, i * w * 0.53f + w * 0.47f, reading.first, reading.second)
        }
        c.restore()
    }
}

/** Storage as a hundred tiles, lit for the share used; the used and total bytes under them. */
private fun DataFaceKit.diskTiles(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val (used, usedBytes, total) = storage(s.appContext)
    val side = min(w, h * 0.8f)
    val grid = RectF((w - side) / 2, 0f, (w + side) / 2, side)
    val lit = (used * 100).roundToInt()
    val step = side / 10
    for (i in 0 until 100) {
        val x = grid.left + (i % 10) * step
        val y = grid.top + (i / 10) * step
        CanvasDrawer.drawRoundRect(c, "${KEY}_tile", RectF(x + step * 0.1f, y + step * 0.1f, x + step * 0.9f, y + step * 0.9f),
            step * 0.2f, step * 0.2f, fill(if (i < lit) s.action else s.dividerColor(34)))
    }
    label(c, "${KEY}_used", "${formatBytes(usedBytes)} / ${formatBytes(total)}", w / 2, (side + h) / 2, paint(s, 12f, s.dim), w, h - side)
}

/** A card of the storage used, the space free under it and a bar along its foot. */
private fun DataFaceKit.storageCard(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val context = s.appContext
    val (used, usedBytes, total) = storage(context)
    CanvasDrawer.drawRoundRect(c, "${KEY}_card", RectF(0f, 0f, w, h), u(s) * 14, u(s) * 14, fill(s.dividerColor(24)))
    valueCard(c, KEY, RectF(w * 0.06f, 0f, w * 0.94f, h * 0.84f), s, context.getString(R.string.rt_storage), percent(used),
        context.getString(R.string.rt_free_space, formatBytes(total - usedBytes)))
    bar(c, "${KEY}_bar", RectF(w * 0.1f, h * 0.84f, w * 0.9f, h * 0.9f), used, s)
}

/** Today in three: the battery, the weather and the steps. */
private fun DataFaceKit.todayTrio(c: Canvas, w: Float, h: Float, s: TextStyle) {
    val context = s.appContext
    val weather = weather(s)
    tiles(c, "${KEY}_trio", RectF(0f, 0f, w, h), 3, listOf(
        Pair("${battery(s).level}%", context.getString(R.string.rt_battery)),
        Pair(weather.temperature, weather.condition),
        Pair(health(s).steps.toString(), context.getString(R.string.rt_steps)),
    ), s)
}
