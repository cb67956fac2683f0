/*
 * Packs several one-argument callbacks into one Function1 whose behaviour is chosen by mode. Mode
 * 3 turns a RuleProperty into a StudioRuleAction with a default value for that property and hands
 * it to StudioPanels.applyRuleAction. Mode 4 rewrites one placeholder in a StudioValue template
 * and passes the edited copy to a callback. The constructors set mode, target, id and extra once,
 * and invoke only reads them; any other mode returns Unit without acting.
 */
package app.studio.compose

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import app.widget3.MeasuredHeights
import app.widget3.WidgetPrefs
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.studio.BindingTemplate
import com.cyvinix.one4widgets.studio.RuleProperty
import com.cyvinix.one4widgets.studio.StudioPanels
import com.cyvinix.one4widgets.studio.StudioRuleAction
import com.cyvinix.one4widgets.studio.StudioValue
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Lambda de un argumento que agrupa varias acciones; [mode] elige cuál ejecuta [invoke].
 */
class WidgetActionHandler : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * The two typed constructors set this to 3 or 4, while the general constructor accepts any
     * number.
     */
    @JvmField
    val mode: Int

    /**
     * In mode 3 this is passed through to applyRuleAction as is; in mode 4 it is the zero-based
     * position of the placeholder to replace.
     */
    @JvmField
    val id: Int

    /**
     * Cast only inside invoke, so a target of the wrong type fails with ClassCastException at call
     * time rather than at construction.
     */
    @JvmField
    val target: Any?

    @JvmField
    val extra: Any?

    constructor(target: Any?, id: Int, extra: Any?, mode: Int) : super(1) {
        this.mode = mode
        this.target = target
        this.id = id
        this.extra = extra
    }

    constructor(callback: Function1<*, *>, value: StudioValue, index: Int) : super(1) {
        mode = 4
        target = callback
        extra = value
        id = index
    }

    constructor(callback: Function1<*, *>, actions: List<*>, index: Int) : super(1) {
        mode = 3
        target = callback
        extra = actions
        id = index
    }

    /**
     * The expected argument type depends on mode: RuleProperty for 3 and String for 4; anything
     * else throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        val extra = this.extra
        val id = this.id
        val target = this.target
        return when (mode) {
            3 -> {
                val property = arg as RuleProperty
                // Picking OPACITY, for example, yields an action with the value "1"; properties
                // not listed here get "0".
                val defaultValue = when (property) {
                    RuleProperty.COLOR -> "#FFFF574D"
                    RuleProperty.VISIBILITY -> "true"
                    RuleProperty.OPACITY -> "1"
                    RuleProperty.FONT_SIZE -> "24"
                    RuleProperty.TEXT -> ""
                    else -> "0"
                }
                val action = StudioRuleAction(property, defaultValue)
                StudioPanels.applyRuleAction(target as Function1<*, *>, extra as List<*>, id, action)
                Unit
            }

            4 -> {
                val input = arg as String
                val value = extra as StudioValue
                var template = value.template
                // getOrNull turns an index past the last placeholder into null, and the template
                // then goes on unchanged.
                val binding = BindingTemplate.parsePlaceholders(template).getOrNull(id) as com.cyvinix.one4widgets.studio.FieldBinding?
                if (binding != null) {
                    val replacement = BindingTemplate.buildPlaceholder(binding.binding, input)
                    // Only the characters inside binding.range change; the text before the range
                    // keeps its offsets.
                    template = template.replaceRange(binding.range, replacement).toString()
                }
                // Only template differs in the copy, and the callback runs even when no
                // placeholder matched.
                val copied = value.copy(template = template)
                @Suppress("UNCHECKED_CAST")
                (target as Function1<StudioValue, Any?>).invoke(copied)
                Unit
            }

            // Kinds 0, 1 and the default kind (Compose library copies) are kept in
            // WidgetActionHandlerLibraryCopies.kt; nothing in the app constructs them.
            // Mode 2 (the wide clock's fitting, over the missing WideClockRenderer) is kept in
            // WidgetActionHandlerUncalled.kt; no file constructs it.
            else -> Unit
        }
    }
}
