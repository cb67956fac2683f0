/*
 * Applies a home screen style to a widget document. It checks the style, writes four colour
 * globals, sets the canvas background and radius, and recolours the document's nodes and every
 * node inside its components. Each node is mapped to the accent, foreground or secondary global by
 * its kind, colour spread and brightness, while explicit colour sources on the node take
 * precedence. The companion helpers are called by applyToDocument, which builds and returns a new
 * document copy rather than changing the one passed in.
 */
package com.cyvinix.one4widgets.studio

/**
 * Colours are ARGB values held in Long. applyToDocument requires the font to be one of
 * WidgetDesignCodec.fontFamilies and the radius to be finite and within 0 to 400.
 */
data class StudioHomeStyle(
    val background: Long,
    val foreground: Long,
    val secondary: Long,
    val accent: Long,
    val font: String,
    val radius: Float,
    val material: String,
    val materialTint: Long,
    val materialDark: Boolean,
    val glassBlur: Float,
    val acrylicBlur: Float,
    val acrylicOpacity: Float,
    val acrylicGrain: Float,
    val acrylicVibrancy: Float
) {

    fun applyToDocument(document: WidgetDocument): WidgetDocument {
        // Each require throws IllegalArgumentException before anything is built, so an invalid
        // style produces no partial result.
        require(this.font in WidgetDesignCodec.fontFamilies)
        require(!this.radius.isInfinite() && !this.radius.isNaN() && this.radius in 0f..400f)
        val colors = listOf(this.background, this.foreground, this.secondary, this.accent)
        if (colors.isNotEmpty()) {
            for (color in colors) {
                // A colour must fit in 32 unsigned bits, that is 0 to 0xFFFFFFFF.
                require(0 <= color && color < 4294967296L)
            }
        }

        val globals = listOf(
            StudioHomeStyle.Companion.createGlobal("studio_background", this.background),
            StudioHomeStyle.Companion.createGlobal("studio_foreground", this.foreground),
            StudioHomeStyle.Companion.createGlobal("studio_secondary", this.secondary),
            StudioHomeStyle.Companion.createGlobal("studio_accent", this.accent)
        )

        // The canvas takes the style's background and radius.
        val canvas = document.canvas.copy(
            background = this.background,
            radius = this.radius
        )

        // Only globals the document already has under a matching key are replaced; style keys
        // missing from the document are not added.
        val updatedGlobals = document.globals.map { global ->
            globals.firstOrNull { replacement -> replacement.key == global.key } ?: global
        }

        // Recolouring reads the original document, so contrast is judged against the canvas
        // background from before this call, not the new one.
        val updatedNodes = document.nodes.map { node ->
            StudioHomeStyle.Companion.recolorNode(this, document, globals, node)
        }

        // Nodes inside components are recoloured by the same rules as the document's own nodes.
        val components = document.components.map { component ->
            component.copy(nodes = component.nodes.map { node ->
                StudioHomeStyle.Companion.recolorNode(this, document, globals, node)
            })
        }

        return document.copy(canvas = canvas, nodes = updatedNodes, globals = updatedGlobals, components = components)
    }

    companion object {

        // "studio_accent" becomes a colour global labelled "Accent".
        fun createGlobal(key: String, color: Long): StudioGlobal {
            val label = key.removePrefix("studio_").replaceFirstChar { it.uppercase() }
            // Formats the colour as eight uppercase hex digits, so 0xFF1A2B3C becomes #FF1A2B3C,
            // which recolorNode parses back into a Long.
            val value = StudioValue("#%08X".format(color))
            return StudioGlobal(key, label, GlobalType.COLOR, value)
        }

        fun recolorNode(
            style: StudioHomeStyle,
            document: WidgetDocument,
            globals: List<StudioGlobal>,
            node: StudioNode
        ): StudioNode {
            // Groups, components and images that inherit their colour are returned unchanged.
            if (node.kind == NodeKind.GROUP || node.kind == NodeKind.COMPONENT ||
                (node.kind == NodeKind.IMAGE && node.style.colorSource == StudioColorSource.INHERIT)
            ) {
                return node
            }
            val color = node.style.color
            val channels = listOf(
                (color shr 16 and 0xffL).toInt(),
                (color shr 8 and 0xffL).toInt(),
                (color and 0xffL).toInt()
            )
            // A colour counts as colourful when its RGB channels differ by more than 38. Grey
            // 0xFF808080 has a spread of 0.
            val isColorful = channels.max() - channels.min() > 38
            val background = document.canvas.background
            // Text with weak contrast against the canvas maps to the secondary colour.
            val isMuted = if (luminance(background) < 140) luminance(color) < 180 else luminance(color) > 110
            // Only non-colourful text maps to foreground or secondary; everything else, including
            // colourful text, maps to the accent. For grey 0xFF808080 (luminance 128) on a dark
            // canvas, 128 < 180 makes it muted, so it takes studio_secondary.
            val key = if (node.kind == NodeKind.TEXT && !isColorful) {
                if (isMuted) "studio_secondary" else "studio_foreground"
            } else {
                "studio_accent"
            }
            // Lookup succeeds when globals holds the three keys used here, which applyToDocument
            // always builds.
            val global = globals.first { it.key == key }
            var fillColor = global.value.literal.removePrefix("#").toLong(16)
            val colorSource = node.style.colorSource
            val keepsOwnColor = colorSource == StudioColorSource.CUSTOM ||
                setOf(
                    StudioColorSource.SYSTEM_TEXT,
                    StudioColorSource.SYSTEM_ACCENT,
                    StudioColorSource.SYSTEM_SECONDARY
                ).contains(colorSource)
            // Fill precedence: a home style source uses that style colour, a custom or system
            // source keeps the node's own colour, and any other source takes the global's colour.
            if (isStyleColorSource(colorSource)) {
                // Not null here, because isStyleColorSource accepts exactly the sources that
                // resolveStyleColor maps to a colour.
                fillColor = resolveStyleColor(colorSource, style)!!
            } else if (keepsOwnColor) {
                fillColor = node.style.color
            }
            val strokeSource = node.style.strokeColorSource
            // Stroke follows the same precedence, except that an inherited stroke becomes the
            // accent only when the node has a positive stroke width.
            val strokeColor = if (isStyleColorSource(strokeSource)) {
                resolveStyleColor(strokeSource, style)!!
            } else if (strokeSource != StudioColorSource.INHERIT) {
                node.style.strokeColor
            } else if (node.style.strokeWidth > 0f) {
                style.accent
            } else {
                node.style.strokeColor
            }
            // Text also takes the style's font, and the colour expression is kept only for nodes
            // that keep their own colour.
            return node.copy(
                style = node.style.copy(
                    color = fillColor,
                    strokeColor = strokeColor,
                    font = if (node.kind == NodeKind.TEXT) style.font else node.style.font,
                    colorExpression = if (keepsOwnColor) node.style.colorExpression else ""
                )
            )
        }

        // Perceived brightness of an ARGB colour, 0..255.
        fun luminance(color: Long): Int {
            // Weights blue 114, green 587 and red 299 per thousand and ignores alpha. Integer
            // division truncates, so white gives 255 and pure red gives 76.
            return ((color and 0xffL) * 114 + ((color shr 8 and 0xffL) * 587 + (color shr 16 and 0xffL) * 299)).toInt() / 1000
        }

        /** Whether [source] takes its colour from the home screen style. */
        fun isStyleColorSource(source: StudioColorSource): Boolean = when (source) {
            StudioColorSource.HOME_ACCENT, StudioColorSource.HOME_FOREGROUND,
            StudioColorSource.HOME_SECONDARY, StudioColorSource.HOME_BACKGROUND -> true
            else -> false
        }

        /** The colour of [style] that [source] names, or null for a source that is not a home style one. */
        fun resolveStyleColor(source: StudioColorSource, style: StudioHomeStyle): Long? = when (source) {
            StudioColorSource.HOME_ACCENT -> style.accent
            StudioColorSource.HOME_FOREGROUND -> style.foreground
            StudioColorSource.HOME_SECONDARY -> style.secondary
            StudioColorSource.HOME_BACKGROUND -> style.background
            else -> null
        }
    }
}
