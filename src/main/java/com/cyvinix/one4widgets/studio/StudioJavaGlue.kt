package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange

import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * Compose members the studio's Java files call but cannot reach themselves (value-class results are
 * mangled and boxed), as app/navigation/ThemeValues.kt does for the theme.
 */
object StudioJavaGlue {
    /** The span of a grid item that fills its whole line: `GridItemSpan(maxLineSpan)`, boxed. */
    @JvmStatic
    fun fullLineSpan(scope: LazyGridItemSpanScope): Any = GridItemSpan(scope.maxLineSpan)

    /** [value] as a successful `Result`, boxed, as a suspend lambda that returns a Result hands it on. */
    @JvmStatic
    fun result(value: Any?): Any = Result.success(value)

    /** A new document on [canvas], every other field at its default (the constructor's default mask, which Java can't reach). */
    @JvmStatic
    fun document(canvas: StudioCanvas): WidgetDocument = WidgetDocument(canvas = canvas)

    /** The packed Compose colour [color] as an Android colour int (`Color.toArgb`, mangled for Java). */
    @JvmStatic
    fun argb(color: Long): Int = androidx.compose.ui.graphics.Color(color.toULong()).toArgb()

    /** A packed offset (`OffsetKt.Offset(x, y)`), boxed as the Offset a state holds. */
    @JvmStatic
    fun boxOffset(packed: Long): Any = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    /** [value]'s selection packed as its first index (high half) and last (low half), as `TextFieldValue.selection` reads for Java. */
    @JvmStatic
    fun selection(value: TextFieldValue): Long = (value.selection.min.toLong() shl 32) or value.selection.max.toLong()

    /** The first index of a [selection] packed by [selection] (`TextRange.min`). */
    @JvmStatic
    fun selectionMin(selection: Long): Int = (selection ushr 32).toInt()

    /** The index after the last of a [selection] packed by [selection] (`TextRange.max`). */
    @JvmStatic
    fun selectionMax(selection: Long): Int = selection.toInt()

    /**
     * Model objects built as the Java files write them: every constructor argument, then the
     * default mask (a set bit takes the field's declared default) and the marker. This is the
     * synthetic constructor Kotlin emits for default arguments, which Java can't name.
     */
    @JvmStatic
    fun studioNode(vararg args: Any?): StudioNode = withDefaults(StudioNode::class.java, args)

    @JvmStatic
    fun studioStyle(vararg args: Any?): StudioStyle = withDefaults(StudioStyle::class.java, args)

    @JvmStatic
    fun studioEffect(vararg args: Any?): StudioEffect = withDefaults(StudioEffect::class.java, args)

    @JvmStatic
    fun studioValue(vararg args: Any?): StudioValue = withDefaults(StudioValue::class.java, args)

    @JvmStatic
    fun studioTap(vararg args: Any?): StudioTap = withDefaults(StudioTap::class.java, args)

    private fun <T> withDefaults(type: Class<T>, args: Array<out Any?>): T = type.cast(
        type.declaredConstructors.first {
            it.parameterCount == args.size && it.parameterTypes.last() == kotlin.jvm.internal.DefaultConstructorMarker::class.java
        }.newInstance(*args),
    )

    /** A field value of [text] with the selection [selection], a TextRange packed as its start (high half) and end (low half). */
    @JvmStatic
    fun fieldValue(text: String, selection: Long): TextFieldValue =
        TextFieldValue(text, TextRange((selection ushr 32).toInt(), selection.toInt()))

    /** An effect result whose dispose does nothing (`onDispose {}`). */
    @JvmStatic
    fun noDisposal(): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {}
    }

    /** `drawPath(path, brush, alpha, style)`; bits 2 and 3 of [mask] leave alpha and style at their defaults. */
    @JvmStatic
    fun drawPath(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
        scope.drawPath(path, brush, if ((mask and 4) != 0) 1f else alpha, if ((mask and 8) != 0 || style == null) Fill else style)

    // ---- OffsetLayoutMeasure's measure step: Dp, Constraints and measure are value classes, mangled for Java ----

    /** [dp] rounded to whole pixels of [scope] (`Dp.roundToPx`). */
    @JvmStatic
    fun roundToPx(scope: Density, dp: Float): Int = with(scope) { dp.dp.roundToPx() }

    /** Whether the packed [constraints] bound the width (`Constraints.hasBoundedWidth`). */
    @JvmStatic
    fun hasBoundedWidth(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    /**
     * `Constraints.copy` of the packed [constraints], packed; a set bit of [defaults] (bit 0 the
     * minimum width to bit 3 the maximum height) keeps that bound, as the copy's default mask does.
     */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun copy(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Long {
        val bounds = Constraints(constraints)
        return bounds.copy(
            if ((defaults and 1) != 0) bounds.minWidth else minWidth,
            if ((defaults and 2) != 0) bounds.maxWidth else maxWidth,
            if ((defaults and 4) != 0) bounds.minHeight else minHeight,
            if ((defaults and 8) != 0) bounds.maxHeight else maxHeight,
        ).value
    }

    /** [measurable] measured under the packed [constraints]. */
    @JvmStatic
    fun measure(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))
}
