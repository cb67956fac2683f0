package com.cyvinix.one4widgets.studio

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

/** Static layouts of a text layer's text, as the renderer and its fitting test build them. */
object TextLayouts {
    /**
     * [text] laid out with [paint] at its current size: wrapped to the layer width (a CLIP layer
     * keeps its natural width, the widest paragraph), aligned by [alignment], with the style's line
     * spacing and justification. With [limitLines] the layout stops at [maxLines], an ELLIPSIS
     * style ending the last line with an ellipsis; without it every line is laid out, as the
     * fitting test needs.
     */
    @JvmStatic
    fun buildTextLayout(
        style: StudioStyle, node: StudioNode, paint: TextPaint, text: String, alignment: Layout.Alignment,
        maxLines: Int, limitLines: Boolean,
    ): StaticLayout {
        val layoutWidth = if (style.overflow == TextOverflowPolicy.CLIP) {
            text.split('\n').maxOfOrNull { paint.measureText(it) }?.let { kotlin.math.ceil(it).toInt() }?.coerceAtLeast(1) ?: 1
        } else {
            node.bounds.width.toInt().coerceAtLeast(1)
        }
        val builder = StaticLayout.Builder.obtain(text, 0, text.length, paint, layoutWidth)
            .setAlignment(alignment)
            .setLineSpacing(0f, style.lineSpacing)
            .setIncludePad(false)
        if (limitLines) {
            builder.setMaxLines(maxLines)
            if (style.overflow == TextOverflowPolicy.ELLIPSIS) builder.setEllipsize(TextUtils.TruncateAt.END)
        }
        TextStyling.applyJustify(builder, style, false)
        return builder.build()
    }
}
