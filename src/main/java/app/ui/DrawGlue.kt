package app.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * Canvas drawing for the Java composables (catalog icons and previews). DrawScope's members take
 * Offset, Size, CornerRadius and Color, value classes whose Kotlin names are mangled, so Java
 * reaches them here. Offsets, sizes and corner radii travel as longs packed as Compose packs them
 * (the first float in the high 32 bits, the second in the low 32 bits: what OffsetKt.Offset,
 * SizeKt.Size and CornerRadiusKt.CornerRadius return to Java); colours as Color's long value.
 */
object DrawGlue {
    private fun pack(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

    private fun first(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    private fun second(packed: Long): Float = Float.fromBits(packed.toInt())

    private fun offset(packed: Long) = Offset(first(packed), second(packed))

    private fun size(packed: Long) = Size(first(packed), second(packed))

    private fun color(value: Long) = Color(value.toULong())

    private fun cap(cap: Int) = when (cap) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }

    private fun join(join: Int) = when (join) {
        1 -> StrokeJoin.Round
        2 -> StrokeJoin.Bevel
        else -> StrokeJoin.Miter
    }

    /** The drawing area's size, packed. */
    @JvmStatic
    fun size(scope: DrawScope): Long = pack(scope.size.width, scope.size.height)

    /** Width of a packed size (or x of a packed offset). */
    @JvmStatic
    fun width(packed: Long): Float = first(packed)

    /** Height of a packed size (or y of a packed offset). */
    @JvmStatic
    fun height(packed: Long): Float = second(packed)

    @JvmStatic
    fun x(packed: Long): Float = first(packed)

    @JvmStatic
    fun y(packed: Long): Float = second(packed)

    @JvmStatic
    fun plus(a: Long, b: Long): Long = pack(first(a) + first(b), second(a) + second(b))

    @JvmStatic
    fun minus(a: Long, b: Long): Long = pack(first(a) - first(b), second(a) - second(b))

    /** dp to pixels in the scope's density. */
    @JvmStatic
    fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

    /** A stroke of the given width; cap 0 butt, 1 round, 2 square; join 0 miter, 1 round, 2 bevel. */
    @JvmStatic
    fun stroke(width: Float, cap: Int, join: Int): Stroke = Stroke(width = width, cap = cap(cap), join = join(join))

    /** null style fills. */
    @JvmStatic
    fun drawRoundRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?) =
        scope.drawRoundRect(color(color), offset(topLeft), size(size), CornerRadius(first(cornerRadius), second(cornerRadius)), style = style ?: Fill)

    @JvmStatic
    fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?) =
        scope.drawCircle(color(color), radius, offset(center), style = style ?: Fill)

    /** An arc without the centre (useCenter false). */
    @JvmStatic
    fun drawArc(scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle?) =
        scope.drawArc(color(color), startAngle, sweepAngle, false, offset(topLeft), size(size), style = style ?: Fill)

    @JvmStatic
    fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int) =
        scope.drawLine(color(color), offset(start), offset(end), strokeWidth, cap(cap))

    @JvmStatic
    fun drawPath(scope: DrawScope, path: Path, color: Long, style: DrawStyle?) =
        scope.drawPath(path, color(color), style = style ?: Fill)
}
