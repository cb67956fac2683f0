/*
 * Works out which pro studio features a widget document uses and turns that set into a localized
 * message. collectProFeatures checks the main layout and, by recursion, each size layout;
 * hasProFeatures and describeProFeatures both build on its result.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.studio.HomeWidgetStore.Companion.collectNodeExpressions

object StudioProFeatures {

    /**
     * Expressions naming only these keys, or the negated calendar ones for events 1 to 8, do not
     * count as formulas; any other non-blank expression does.
     */
    private val supportedKeys = setOf(
        "colors.studio_background",
        "colors.studio_foreground",
        "colors.studio_accent"
    ) + (1..8).flatMap { day -> listOf("calendar.event$day.available", "!calendar.event$day.available") }

    fun collectProFeatures(doc: WidgetDocument): Set<StudioProFeature> {
        // A linked set drops duplicates found across layouts and keeps first-found order, the
        // order in which describeProFeatures lists names.
        val result = linkedSetOf<StudioProFeature>()
        // Each size layout is checked as a copy with its own canvas and nodes and no size layouts,
        // so recursion stops after one level: two size layouts mean three calls in all.
        doc.sizeLayouts.forEach { layout ->
            result += collectProFeatures(doc.copy(canvas = layout.canvas, nodes = layout.nodes, sizeLayouts = emptyList()))
        }
        if (doc.home.wallpaperGlass && doc.home.material == "GLASS") result += StudioProFeature.MATERIALS
        if (doc.origin.premium) result += StudioProFeature.PREMIUM
        if (doc.canvas.surface.animated) result += StudioProFeature.ANIMATION
        val effects = doc.canvas.effects + doc.nodes.flatMap { it.style.effects } + doc.components.flatMap { it.nodes }.flatMap { it.style.effects }
        if (effects.any { it.enabled && it.strength > 0f && it.kind in setOf(StudioEffectKind.RELIEF, StudioEffectKind.SURFACE) }) result += StudioProFeature.MATERIALS
        // Documents with accessVersion 0 stop here, so only materials, premium and animation can
        // be reported for them.
        if (doc.accessVersion == 0) return result
        if (doc.components.isNotEmpty()) result += StudioProFeature.COMPONENTS
        else if (doc.nodes.any { it.kind == NodeKind.COMPONENT }) result += StudioProFeature.COMPONENTS
        if (doc.sources.isNotEmpty()) result += StudioProFeature.SOURCES
        if (doc.states.isNotEmpty() ||
            doc.taskerEnabled ||
            (listOf(doc.canvas.tap) + doc.nodes.map { it.tap }).any { it.kind in setOf(TapKind.TOGGLE, TapKind.INCREMENT, TapKind.SET_STATE, TapKind.REFRESH, TapKind.TASKER) }
        ) result += StudioProFeature.INTERACTION
        if (doc.assets().any { it.endsWith(".font") }) result += StudioProFeature.FONTS
        if (doc.nodes.any { it.kind == NodeKind.PATH || it.style.artwork.mask == MaskShape.PATH }) result += StudioProFeature.VECTORS
        // Formulas are flagged by any node rule, any expression outside supportedKeys, or any
        // global that is not a COLOR whose colors-prefixed key is supported: a COLOR global keyed
        // studio_accent passes, while that key with another type marks FORMULAS.
        if (doc.nodes.any { it.rules.isNotEmpty() } ||
            (doc.nodes.flatMap(::collectNodeExpressions) + doc.canvas.backgroundExpression + doc.globals.map { it.value.expression }).any { it.isNotBlank() && it !in supportedKeys } ||
            doc.globals.any { !("colors.${it.key}" in supportedKeys && it.type == GlobalType.COLOR) }
        ) result += StudioProFeature.FORMULAS
        return result
    }

    @JvmStatic
    fun hasProFeatures(doc: WidgetDocument): Boolean = collectProFeatures(doc).isNotEmpty()

    /** Listet die benötigten Pro-Features; ohne Treffer gibt es eine neutrale Platzierungs-Zeile. */
    @JvmStatic
    fun describeProFeatures(context: android.content.Context, doc: WidgetDocument): String {
        val names = collectProFeatures(doc).map { feature ->
            context.getString(
                when (feature) {
                    StudioProFeature.COMPONENTS -> R.string.studio_pro_components
                    StudioProFeature.FORMULAS -> R.string.studio_pro_formulas
                    StudioProFeature.SOURCES -> R.string.studio_pro_sources
                    StudioProFeature.INTERACTION -> R.string.studio_pro_interaction
                    StudioProFeature.FONTS -> R.string.studio_pro_fonts
                    StudioProFeature.VECTORS -> R.string.studio_pro_vectors
                    StudioProFeature.ANIMATION -> R.string.studio_pro_animation
                    StudioProFeature.PREMIUM -> R.string.studio_pro_premium
                    // MATERIALS reuses the effects pro label rather than a string of its own.
                    StudioProFeature.MATERIALS -> R.string.studio_fx_pro
                }
            )
        }
        return if (names.isEmpty()) context.getString(R.string.studio_pro_placements)
        else context.getString(R.string.studio_pro_required, names.joinToString(", "))
    }
}
