/*
 * Builds new WidgetDocument copies for the studio: applying a project theme, checking a
 * collection's metadata, and resizing a document to another grid size. Theming writes three colour
 * globals and binds canvas and node colours to them through expressions, in the base layout and in
 * every size layout alike. Validation relies on require, so the first rule that fails throws
 * IllegalArgumentException.
 */
package com.cyvinix.one4widgets.studio

object StudioDocuments {
    @JvmField
    val PACK_ID_PATTERN = Regex("[A-Za-z0-9_-]{1,80}")
    val packageNamePattern = Regex("[a-z][a-z0-9_]*(?:\\.[a-z][a-z0-9_]*){2,}")

    @JvmStatic
    fun applyTheme(document: WidgetDocument, theme: StudioProjectTheme): WidgetDocument {
        // This set holds the three studio colour keys; existing globals with those keys are
        // dropped before the fresh ones are appended, so applying a theme again leaves no
        // duplicates.
        val themedKeys = listOf(
            colorGlobal(theme.background, "studio_background", "Background"),
            colorGlobal(theme.foreground, "studio_foreground", "Text"),
            colorGlobal(theme.accent, "studio_accent", "Accent"),
        ).mapTo(mutableSetOf()) { it.key }
        // A non-empty theme surface asset makes the theme's asset and frames replace the canvas's
        // own; an empty one keeps what the canvas already shows.
        val preservePhotoAsset = theme.surface.asset.isNotEmpty()
        val globals = document.globals.filterNot { it.key in themedKeys } + listOf(
            colorGlobal(theme.background, "studio_background", "Background"),
            colorGlobal(theme.foreground, "studio_foreground", "Text"),
            colorGlobal(theme.accent, "studio_accent", "Accent"),
        )
        // distinct keeps the first occurrence, so keys already listed stay in place and only
        // missing ones are added at the end.
        val personalization = document.personalization
            .plus(listOf("studio_background", "studio_foreground", "studio_accent"))
            .distinct()
        return document.copy(
            canvas = themedCanvas(theme, preservePhotoAsset, document.canvas),
            nodes = document.nodes.map { node -> themedNode(theme, node) },
            globals = globals,
            personalization = personalization,
            sizeLayouts = document.sizeLayouts.map { layout ->
                layout.copy(
                    canvas = themedCanvas(theme, preservePhotoAsset, layout.canvas),
                    nodes = layout.nodes.map { node -> themedNode(theme, node) },
                )
            },
        )
    }

    /**
     * The colour is written as a hash followed by eight uppercase hex digits; for example
     * 0xFF1A2B3C becomes "#FF1A2B3C".
     */
    fun colorGlobal(color: Long, key: String, label: String) = StudioGlobal(
        key = key,
        name = label,
        type = GlobalType.COLOR,
        value = StudioValue(String.format("#%08X", color)),
    )

    // The theme's own surface asset wins only when it has one; otherwise the canvas keeps its asset and frames.
    fun themedCanvas(theme: StudioProjectTheme, useThemeAsset: Boolean, canvas: StudioCanvas): StudioCanvas =
        canvas.copy(
            background = theme.background,
            backgroundExpression = "colors.studio_background",
            surface = theme.surface.copy(
                asset = if (useThemeAsset) theme.surface.asset else canvas.surface.asset,
                frames = if (useThemeAsset) theme.surface.frames else canvas.surface.frames,
                animated = theme.surface.kind in setOf(SurfaceKind.PHOTO, SurfaceKind.GLASS) && if (useThemeAsset) {
                    theme.surface.animated
                } else {
                    // When the canvas keeps its own asset, the surface stays animated only if it
                    // already was and has at least two frames; in both branches animation also
                    // requires a PHOTO or GLASS theme surface.
                    canvas.surface.animated && canvas.surface.frames.size >= 2
                },
            ),
            effects = theme.effects,
        )

    /**
     * Text nodes take the foreground colour and the theme font, and the icon and shape kinds take
     * the accent colour; both groups clear their literal and fallback content, and every other
     * kind is returned unchanged.
     */
    fun themedNode(theme: StudioProjectTheme, node: StudioNode): StudioNode =
        when (node.kind) {
            NodeKind.TEXT -> node.copy(
                content = node.content.copy(literal = "", fallback = ""),
                style = node.style.copy(
                    color = theme.foreground,
                    font = theme.font,
                    colorExpression = "colors.studio_foreground",
                ),
            )
            NodeKind.ICON, NodeKind.LINE, NodeKind.ARC, NodeKind.PROGRESS, NodeKind.RING -> node.copy(
                content = node.content.copy(literal = "", fallback = ""),
                style = node.style.copy(
                    color = theme.accent,
                    colorExpression = "colors.studio_accent",
                ),
            )
            else -> node
        }

    @JvmStatic
    fun validateCollection(collection: StudioCollection) {
        require(PACK_ID_PATTERN.matches(collection.id))
        // Trimming rejects a title made only of spaces, while author and description have only
        // upper limits and may be empty.
        require(collection.title.trim().length in 1..120 && collection.author.length <= 120 && collection.description.length <= 2000)
        require(collection.versionCode in 1..2_100_000_000 && collection.versionName.length in 1..40)
        // The pattern needs at least three dot-separated lowercase segments, each starting with a
        // letter: com.example.pack passes and com.example fails.
        require(collection.packageName.length <= 180 && packageNamePattern.matches(collection.packageName) && !collection.packageName.startsWith("com.cyvinix.one4widgets") && !collection.packageName.startsWith("android.")) {
            "Choose a unique pack package name"
        }
        listOf(collection.theme.background, collection.theme.foreground, collection.theme.accent).forEach { color -> require(color in 0L..0xffff_ffffL) }
        // A font is either a known family name or a file named by 64 lowercase hex characters
        // followed by .font.
        require(collection.theme.font in WidgetDesignCodec.fontFamilies || Regex("""[a-f0-9]{64}\.font""").matches(collection.theme.font))
        validateSurface(collection.theme.surface)
        ArtworkChangeApplier.validateEffects(collection.theme.effects)
        // Icon and cover are optional: empty names are skipped, and any other name must be 64
        // lowercase hex characters followed by .webp.
        listOf(collection.icon, collection.cover).filter(String::isNotEmpty).forEach { require(Regex("""[a-f0-9]{64}\.webp""").matches(it)) }
        if (collection.homeSetup.isNotEmpty()) require(Regex("""[a-f0-9]{64}\.home\.json""").matches(collection.homeSetup))
    }

    @JvmStatic
    fun resizeDocument(document: WidgetDocument, size: Pair<Number, Number>): WidgetDocument {
        // The size pair must be one of the listed valid sizes; anything else throws
        // IllegalArgumentException.
        require(size in WidgetDesignCodec.validSizes)
        val newWidth = size.first.toInt()
        val newHeight = size.second.toInt()
        var canvas = document.canvas.copy(columns = newWidth, rows = newHeight)
        val visualScale = minOf(canvas.width / document.canvas.width.toFloat(), canvas.height / document.canvas.height.toFloat())
        canvas = canvas.copy(effects = scaleEffects(canvas.effects, visualScale))
        // Fit the original design into the new size and center it.
        val designScale = minOf(canvas.width / document.canvas.width.toFloat(), canvas.height / document.canvas.height.toFloat())
        // Taking the smaller ratio keeps the aspect ratio and centres the design along the other
        // axis: a 400x200 design on a 400x400 canvas gets scale 1, offsetX 0 and offsetY 100.
        val offsetX = (canvas.width - document.canvas.width * designScale) / 2f
        val offsetY = (canvas.height - document.canvas.height * designScale) / 2f
        // Nodes come from this relaid-out document, while all other fields come from an
        // independent copy of the original.
        val prepared = HomeWidgetStore.relayoutDocument(HomeWidgetStore.ROOT_FINDER, document)
        return document.independentCopy().copy(
            title = (document.title + " · " + size.first + "×" + size.second).take(120),
            canvas = canvas,
            sources = document.sources,
            nodes = prepared.nodes.map { node ->
                val boundsX = node.bounds.x * designScale + if (node.parentId == null) offsetX else 0f
                // Only root nodes receive the centring offset; child nodes are only scaled.
                val boundsY = node.bounds.y * designScale + if (node.parentId == null) offsetY else 0f
                val boundsWidth = (node.bounds.width * designScale).coerceAtLeast(1f)
                val boundsHeight = (node.bounds.height * designScale).coerceAtLeast(1f)
                // Font sizes are clamped to 4 through 500 and outline width to 0 through 12, so a
                // font size of 14 at scale 0.25 becomes 4, not 3.5.
                node.copy(
                    bounds = StudioBounds(boundsX, boundsY, boundsWidth, boundsHeight),
                    content = node.content.copy(literal = "", fallback = ""),
                    style = node.style.copy(
                        strokeWidth = node.style.strokeWidth * designScale,
                        radius = node.style.radius * designScale,
                        fontSize = (node.style.fontSize * designScale).coerceIn(4f, 500f),
                        minFontSize = (node.style.minFontSize * designScale).coerceIn(4f, 500f),
                        maxFontSize = (node.style.maxFontSize * designScale).coerceIn(4f, 500f),
                        artwork = node.style.artwork.copy(textOutlineWidth = (node.style.artwork.textOutlineWidth * designScale).coerceIn(0f, 12f)),
                        effects = scaleEffects(node.style.effects, designScale),
                    ),
                    layout = node.layout.copy(
                        Anchor.FREE,
                        Anchor.FREE,
                        referenceWidth = if (node.parentId == null) canvas.width.toFloat() else node.layout.referenceWidth * designScale,
                        referenceHeight = if (node.parentId == null) canvas.height.toFloat() else node.layout.referenceHeight * designScale,
                        gap = node.layout.gap * designScale,
                        padding = node.layout.padding * designScale,
                    ),
                )
            },
        )
    }

    /** [effects] with their sizes and offsets (radius, x, y) scaled by [scale]. */
    private fun scaleEffects(effects: List<StudioEffect>, scale: Float): List<StudioEffect> =
        effects.map { it.copy(radius = it.radius * scale, x = it.x * scale, y = it.y * scale) }
}
