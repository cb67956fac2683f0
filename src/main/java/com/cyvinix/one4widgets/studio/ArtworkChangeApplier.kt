package com.cyvinix.one4widgets.studio

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.cyvinix.one4widgets.R
import kotlin.math.floor
import kotlin.math.sqrt

/**
 * Small helpers around layer artwork and effects that the shrinker gathered in one class: the
 * effect-list edits of the effect editors, the effect checks of the design validator, the
 * artwork test that picks the written schema version, and the bitmap sizing of the widget
 * renderer. Only the members that callers use are here.
 */
object ArtworkChangeApplier {
    /** Most effects one layer or canvas may stack. */
    const val MAX_EFFECTS = 12

    /**
     * Hands [effects] with [base] swapped for [next] (matched by id) to [onChange]; an effect not
     * in the list leaves it as it is.
     */
    @JvmStatic
    fun replaceEffect2(onChange: Function1<*, *>, effects: List<*>, base: StudioEffect, next: StudioEffect) {
        @Suppress("UNCHECKED_CAST")
        (onChange as (List<StudioEffect>) -> Any?)(effects.map { if (it is StudioEffect && it.id == base.id) next else it as StudioEffect })
    }

    /** Sets [relief] on [effect] and hands the changed effect list to [onChange]. */
    @JvmStatic
    fun applyReliefSettings(effect: StudioEffect, onChange: Function1<*, *>, effects: List<*>, relief: StudioReliefSettings) =
        replaceEffect2(onChange, effects, effect, effect.copy(relief = relief))

    /** Writes [value] into a Boolean compose state (menus and busy flags). */
    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * Checks an effect list as a design may store it: at most [MAX_EFFECTS] effects with distinct
     * ids of the design id form, every number finite, colors within 32 bits, and strength,
     * saturation and contrast not negative.
     */
    @JvmStatic
    fun validateEffects(effects: List<StudioEffect>?) {
        requireNotNull(effects)
        require(effects.size <= MAX_EFFECTS) { "A layer can hold up to $MAX_EFFECTS effects" }
        require(effects.map { it.id }.toSet().size == effects.size) { "Duplicate effect identity" }
        effects.forEach { effect ->
            require(effect.id.matches(Regex("[A-Za-z0-9_-]{1,80}"))) { "Invalid effect identity" }
            requireNotNull(effect.kind)
            requireNotNull(effect.texture)
            val relief = requireNotNull(effect.relief)
            requireNotNull(relief.pattern)
            requireNotNull(relief.grid)
            requireNotNull(relief.weave)
            val numbers = listOf(
                effect.strength, effect.saturation, effect.contrast, effect.brightness, effect.radius,
                effect.x, effect.y, effect.textureScale, effect.angle, effect.lightAngle, effect.sheen,
                relief.scale, relief.size, relief.angle, relief.lightAngle, relief.depth,
                relief.highlight, relief.shadow, relief.sheen, relief.diffuse,
            )
            require(numbers.all { it.isFinite() }) { "Invalid effect value" }
            require(effect.strength >= 0f && effect.saturation >= 0f && effect.contrast >= 0f && effect.radius >= 0f)
            require(effect.color in 0L..0xffff_ffffL && relief.color in 0L..0xffff_ffffL)
        }
    }

    /**
     * True when the design uses the artwork features of schema version 5: layer artwork that
     * differs from the default, or any effect on a layer or the canvas (of the design, its size
     * layouts or its components).
     */
    @JvmStatic
    fun isArtworkDocument(document: WidgetDocument): Boolean {
        val canvases = listOf(document.canvas) + document.sizeLayouts.map { it.canvas }
        val nodes = document.nodes + document.sizeLayouts.flatMap { it.nodes } + document.components.flatMap { it.nodes }
        val plain = StudioArtwork()
        return canvases.any { it.effects.isNotEmpty() } ||
            nodes.any { it.style.artwork != plain || it.style.effects.isNotEmpty() }
    }

    /**
     * True when the canvas itself carries enabled effects: they act on the finished picture, so
     * background and layers are drawn together into one bitmap instead of a separate background.
     */
    @JvmStatic
    fun isArtworkOnly(document: WidgetDocument): Boolean = document.canvas.effects.any { it.enabled }

    /**
     * Bitmap size in pixels for a [width] x [height] area whose ARGB bitmap (4 bytes a pixel) must
     * stay within [budget] bytes: the area itself when it fits, else scaled down keeping its
     * aspect ratio. Never smaller than 1 x 1.
     */
    @JvmStatic
    fun sizeForBudget(width: Float, height: Float, budget: Int): Pair<Int, Int> {
        val w = width.coerceAtLeast(1f)
        val h = height.coerceAtLeast(1f)
        val scale = sqrt(budget.coerceAtLeast(4) / (4.0 * w * h)).coerceAtMost(1.0)
        return Pair(
            floor(w * scale).toInt().coerceAtLeast(1),
            floor(h * scale).toInt().coerceAtLeast(1),
        )
    }

    /** The label of an effect kind. */
    @JvmStatic
    fun getEffectLabelRes(kind: StudioEffectKind): Int = when (kind) {
        StudioEffectKind.COLOR -> R.string.studio_effect_color
        StudioEffectKind.TINT -> R.string.studio_effect_tint
        StudioEffectKind.BLUR -> R.string.studio_effect_blur
        StudioEffectKind.GLOW -> R.string.studio_effect_glow
        StudioEffectKind.SHADOW -> R.string.studio_shadow
        StudioEffectKind.RELIEF -> R.string.studio_effect_relief
        StudioEffectKind.SURFACE -> R.string.studio_effect_surface
    }

    /**
     * Draws the whole design (background frame [frame] included) at [size] pixels for a widget
     * [targetWidth] dp wide.
     */
    @JvmStatic
    fun renderArtwork(context: Context, document: WidgetDocument, data: DataSnapshot, size: Pair<Int, Int>, profile: Map<String, Bitmap>, targetWidth: Float, frame: Int): Bitmap {
        val frameData = data.copy(values = data.values + ("studio.backgroundFrame" to frame.toString()))
        val density = context.resources.displayMetrics.density
        return WidgetRenderer.renderDocument(context, document, frameData, size.first, size.second, profile, size.first * density / targetWidth)
    }

    /**
     * A component's node as placed in instance [ref]: its state and feed keys renamed to the ones
     * the instance maps them to (bindings, expressions and tap targets).
     */
    @JvmStatic
    fun resolveNodeBindings(node: StudioNode, ref: StudioComponentRef): StudioNode {
        if (ref.stateKeys.isEmpty() && ref.feedKeys.isEmpty()) return node
        fun key(binding: String): String {
            if (binding.startsWith("state.")) {
                return ref.stateKeys[binding.removePrefix("state.")]?.let { "state.$it" } ?: binding
            }
            val feed = binding.substringBefore('.')
            return ref.feedKeys[feed]?.let { it + binding.substring(feed.length) } ?: binding
        }
        fun text(expression: String): String = Regex("""\b(state\.[A-Za-z0-9_]+|[A-Za-z_][A-Za-z0-9_]*\.[A-Za-z0-9_.]+)""")
            .replace(expression) { key(it.value) }
        fun value(v: StudioValue) = v.copy(binding = key(v.binding), expression = text(v.expression))
        val tap = if (node.tap.kind in setOf(TapKind.TOGGLE, TapKind.INCREMENT, TapKind.SET_STATE)) node.tap.copy(target = ref.stateKeys[node.tap.target] ?: node.tap.target) else node.tap
        return node.copy(
            content = value(node.content),
            style = node.style.copy(progress = value(node.style.progress), colorExpression = text(node.style.colorExpression), fontSizeExpression = text(node.style.fontSizeExpression)),
            visibilityExpression = text(node.visibilityExpression),
            tap = tap,
        )
    }

    /**
     * A component child placed in [instance]: its bounds scaled from the component's own size to
     * the instance's bounds.
     */
    @JvmStatic
    fun scaleChildToComponent(child: StudioNode, component: StudioComponent, instance: StudioNode): StudioNode {
        val sx = instance.bounds.width / component.width.coerceAtLeast(1f)
        val sy = instance.bounds.height / component.height.coerceAtLeast(1f)
        if (sx == 1f && sy == 1f) return child
        val b = child.bounds
        return child.copy(bounds = StudioBounds(b.x * sx, b.y * sy, b.width * sx, b.height * sy))
    }

    /**
     * Makes node [id] freely movable: when its parent stacks its children, the parent becomes a
     * free group and its children keep where the stack placed them.
     */
    @JvmStatic
    fun prepareMove(document: WidgetDocument, id: String): WidgetDocument {
        val node = document.nodes.firstOrNull { it.id == id } ?: return document
        val parent = document.nodes.firstOrNull { it.id == node.parentId } ?: return document
        if (parent.layout.stack == StackMode.FREE) return document
        return HomeWidgetStore.toFreeLayout(document, parent.id)
    }

    /**
     * The layer menu's artwork entries (app.catalog.StudioPanelContent, between its first and
     * second items): while the layer's artwork differs from the default, one puts the default
     * back; while the layer has effects, one drops them. Each then calls [onDone] (the menu
     * closes). A read-only editor shows neither. [document] is the design the menu belongs to.
     */
    @Composable
    @JvmStatic
    fun content(document: WidgetDocument, node: StudioNode, model: StudioEditorViewModel, onDone: () -> Unit) {
        if (model.isReadOnly) return
        if (node.style.artwork != StudioArtwork()) {
            DropdownMenuItem({ Text(stringResource(R.string.studio_reset_artwork)) }, {
                model.updateNode(node.copy(style = node.style.copy(artwork = StudioArtwork())))
                onDone()
            })
        }
        if (node.style.effects.isNotEmpty()) {
            DropdownMenuItem({ Text(stringResource(R.string.studio_clear_effects)) }, {
                model.updateNode(node.copy(style = node.style.copy(effects = emptyList())))
                onDone()
            })
        }
    }
}
