/*
 * Renders rows of a single-choice list in one of two layouts picked by the constructor used. Mode
 * 0 shows each string in a font chosen by row position with a two-line preview. Mode 1 draws a
 * colored dot before each row. Both constructors store their data in the untyped widgetData and
 * citiesMap fields, and getView casts these back according to mode, so each field must keep the
 * type its mode expects.
 */
package app.widget3

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import kotlin.jvm.internal.Ref

class OptionListAdapter : ArrayAdapter<Any?> {
    private val density: Float
    private val mode: Int

    private val widgetData: Any?
    private val citiesMap: Any?
    constructor(
        context: Activity,
        items: Array<String>,
        currentValue: ElementInfo,
        density: Float
    ) : super(context, android.R.layout.simple_list_item_single_choice, items) {
        this.mode = 0
        this.widgetData = items
        this.citiesMap = currentValue
        this.density = density
    }

    constructor(
        context: Activity,
        entries: Ref.ObjectRef<List<Pair<*, *>>>,
        styles: Map<*, *>,
        density: Float,
        layoutRes: Int,
        items: ArrayList<Any?>
    ) : super(context, layoutRes, items) {
        this.mode = 1
        this.widgetData = entries
        this.citiesMap = styles
        this.density = density
    }

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View {
        when (mode) {
            1 -> {
                // Rows index entries.element by position, so that list must be at least as long as
                // the adapter's items; a key missing from styles falls back to the element's own
                // color.
                val view = super.getView(pos, convertView, parent) as TextView
                @Suppress("UNCHECKED_CAST")
                val styles = citiesMap as Map<String, Style>
                @Suppress("UNCHECKED_CAST")
                val entries = widgetData as Ref.ObjectRef<List<Pair<*, *>>>
                val item = entries.element[pos].first as ElementInfo
                val style = styles[item.key]
                val color = style?.color ?: item.color
                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(color)
                    // The stroke is one pixel per density unit, never below one: density 0.75
                    // truncates to 0 and is raised to 1.
                    val strokeWidth = density.toInt().coerceAtLeast(1)
                    setStroke(strokeWidth, 0x66888888)
                }
                val dotSize = 20
                // Bounds must be set because setCompoundDrawablesRelative draws with them; at
                // density 2.0 the dot is 40 by 40 pixels.
                drawable.setBounds(0, 0, (dotSize * density).toInt(), (dotSize * density).toInt())
                view.setCompoundDrawablesRelative(drawable, null, null, null)
                view.compoundDrawablePadding = (12 * density).toInt()
                return view
            }
            else -> {
                val view = super.getView(pos, convertView, parent) as TextView
                // Rows 0 and 1 both use font index 0 and later rows shift down by one, so row 3
                // uses index 2; with no font resource the default typeface is used.
                val style = WidgetHelper.getFontResId(maxOf(0, pos - 1), false)
                view.setTypeface(style?.let { ResourcesCompat.getFont(WidgetElements.context, it) } ?: Typeface.DEFAULT)
                @Suppress("UNCHECKED_CAST")
                val widgetName = (widgetData as Array<String>)[pos]
                val previewColor = citiesMap as ElementInfo
                // The second line shows at most 48 characters of the element label.
                view.text = "$widgetName\n${previewColor.label.take(48)} · 10:08"
                view.textSize = 16f
                val padH = (20 * density).toInt()
                val padV = (12 * density).toInt()
                view.setPadding(padH, padV, padH, padV)
                return view
            }
        }
    }
}
