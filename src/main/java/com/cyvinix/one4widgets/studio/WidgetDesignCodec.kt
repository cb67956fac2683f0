/*
 * Reads, checks and writes widget design JSON. parseDesign limits size and bracket nesting, parses
 * with Gson, accepts schemaVersion 1 to 6, sets accessVersion to 0 when the field is absent,
 * validates, and always returns schemaVersion 2. encodeDesign validates first, then picks a schema
 * version from the features used across the main canvas, size layouts and components, and
 * serialises under the same 1 MiB cap. validateDocument checks size layouts and named styles by
 * validating derived copies of the document; validateTap checks links by kind.
 */
package com.cyvinix.one4widgets.studio

import com.cyvinix.one4widgets.studio.DesignValidator as StudioGraphValidator

object WidgetDesignCodec {
    /**
     * Pairs are columns to rows, and a canvas must match one pair exactly: 4x2 passes, 3x3 is
     * rejected.
     */
    val validSizes = listOf(1 to 1, 2 to 1, 2 to 2, 4 to 1, 4 to 2, 2 to 4, 4 to 4)
    val fontFamilies = listOf("system", "gilroy", "montserrat", "inter", "manrope", "sora", "bricolage")
    val json = com.google.gson.Gson()
    /**
     * Only lowercase hex is accepted, so a name in uppercase hex fails even with the right length
     * and extension.
     */
    val assetPattern = "[a-f0-9]{64}\\.(webp|font)".toRegex()

    @JvmStatic
    fun parseDesign(value: String): WidgetDocument {
        // Size is counted in UTF-8 bytes, not characters, against 1,048,576; this require sits
        // outside the try, so its message reaches the caller unwrapped.
        require(value.toByteArray(Charsets.UTF_8).size <= 1024 * 1024) { "Design file is too large" }
        // Scan brackets outside of string literals to reject deeply nested input before parsing.
        var quoted = false; var escaped = false; var depth = 0
        // Braces inside strings are skipped: {"a":"{{"} only reaches depth 1, and a 25th open
        // bracket throws; a stray closing bracket just lowers depth and is left to the parser.
        value.forEach {
            if (escaped) escaped = false
            else if (quoted && it == '\\') escaped = true
            else if (it == '"') quoted = !quoted
            else if (!quoted && (it == '{' || it == '[')) { depth += 1; require(depth <= 24) { "Design is nested too deeply" } }
            else if (!quoted && (it == '}' || it == ']')) depth -= 1
        }
        return try {
            // A root that is not a JSON object fails here and is rewrapped by the catch below.
            val root = com.google.gson.JsonParser.parseString(value).asJsonObject
            // The JSON text of the value is compared, so only bare integers 1 to 6 pass; a quoted
            // "1" becomes "\"1\"" and a missing field becomes null, and both fail.
            require(root.get("schemaVersion")?.toString() in listOf("1", "2", "3", "4", "5", "6")) { "Unsupported design version" }
            val parsed = json.fromJson(root, WidgetDocument::class.java)
            // A missing accessVersion is set to 0 explicitly rather than kept as whatever the Gson
            // mapping produced.
            val migrated = if (root.has("accessVersion")) parsed else parsed.copy(accessVersion = 0)
            // Validation runs against the stored version before it is rewritten, so a version 6
            // file is checked, then returned as version 2.
            migrated.also(::validateDocument)
                .let { if (it.schemaVersion == 2) it else it.copy(schemaVersion = 2) }
        } catch (exception: Exception) {
            // Gson errors and validation failures alike leave as IllegalArgumentException with
            // their message kept.
            throw IllegalArgumentException(exception.message ?: "Invalid design file", exception)
        }
    }

    @JvmStatic
    fun encodeDesign(document: WidgetDocument): String {
        validateDocument(document)
        val canvases = listOf(document.canvas) + document.sizeLayouts.map(StudioSizeLayout::canvas)
        val alphaOrShaped = canvases.any { it.shape != CanvasShape.ROUNDED_RECTANGLE }
        val protectClear = canvases.any { it.protectBackgroundFromClear }
        // Each size layout is seen as a standalone document, so its own nodes' bindings are
        // collected too.
        val documents = listOf(document) + document.sizeLayouts.map {
            document.copy(canvas = it.canvas, nodes = it.nodes, sizeLayouts = emptyList())
        }
        val bindings = documents.flatMap { HomeWidgetStore.collectUsedBindings(it) }
        val gridOrHourly = bindings.any { it in CalendarGrid.gridKeys || it in HourlyForecastMap.hourlyKeys }
        val allNodes = document.nodes + document.sizeLayouts.flatMap(StudioSizeLayout::nodes) +
            document.components.flatMap(StudioComponent::nodes)
        val isolatedEffect = allNodes.any { it.kind == NodeKind.GROUP && it.isolateClear }
        // True only when every main and component node keeps default text settings, for example
        // minFontSize exactly 12 and maxFontSize 120; one node with tabularDigits makes it false.
        val advancedText = (document.nodes + document.components.flatMap(StudioComponent::nodes)).all {
            it.styleId.isEmpty() && it.style.overflow == TextOverflowPolicy.LEGACY && !it.style.tabularDigits &&
                it.style.minFontSize == 12f && it.style.maxFontSize == 120f &&
                it.rules.all { rule -> rule.conditions.isEmpty() && rule.elseActions.isEmpty() && rule.join == RuleJoin.ALL } &&
                it.rules.all { rule -> rule.operandSource.isEmpty() } &&
                it.content.showUnit && it.content.template.isEmpty() && it.textStyleId.isEmpty() &&
                it.layout.justify == StackJustify.START && !it.layout.hugWidth &&
                it.style.weight == 0 && !it.style.italic && !it.style.underline &&
                !it.style.strikethrough && it.style.textCase == TextCase.AS_TYPED &&
                !it.style.justifyText && !TextStyling.hasHighlight(it.style)
        }
        // Schema version written for the features the design uses; plain designs keep their own.
        val schemaVersion = when {
            // The first matching branch wins: a shaped canvas that also uses a calendar grid
            // binding gets 6, not 4.
            isolatedEffect -> 6
            protectClear || gridOrHourly -> 6
            ArtworkChangeApplier.isArtworkDocument(document) -> 5
            alphaOrShaped -> 4
            // Only a design with no size layouts, no styles and plain text keeps the version it
            // already has.
            document.sizeLayouts.isEmpty() && document.styles.isEmpty() && advancedText -> document.schemaVersion
            else -> 3
        }
        // A copy is made only when the version changes.
        val upgraded = when (schemaVersion) {
            5 -> document.copy(schemaVersion = 5)
            6 -> document.copy(schemaVersion = 6)
            else -> if (schemaVersion == document.schemaVersion) document else document.copy(schemaVersion = schemaVersion)
        }
        // The cap is checked after the JSON is built, so an oversized design throws only after
        // serialising.
        return json.toJson(upgraded).also {
            require(it.toByteArray(Charsets.UTF_8).size <= 1024 * 1024) { "Design file is too large" }
        }
    }

    @JvmStatic
    fun validateDocument(doc: WidgetDocument) {
        require(doc.schemaVersion in 1..6) { "Unsupported design version" }
        require(doc.accessVersion in 0..1)
        requireNotNull(doc.home)
        require(setOf("HOME", "GLASS", "ACRYLIC").contains(doc.home.material))
        require(doc.home.glassOpacity.isFinite() && doc.home.glassOpacity in 0f..1f)
        require(doc.home.glassBlur.isFinite() && doc.home.glassBlur in 0f..36f)
        // Colour values must fit in 32 unsigned bits; negative numbers or anything above
        // 0xffffffff fail.
        require(doc.home.glassTint in 0L..0xffff_ffffL)
        require(Regex("[A-Za-z0-9_-]{1,80}").matches(doc.id)) { "Invalid design identity" }
        require(doc.title.length in 1..120 && doc.origin.key.length <= 80) { "Invalid design name" }
        require(doc.canvas.columns to doc.canvas.rows in validSizes) { "Unsupported widget size" }
        require(doc.canvas.background in 0L..0xffff_ffffL)
        require(doc.canvas.radius.isFinite() && doc.canvas.radius in 0f..400f)
        requireNotNull(doc.canvas.shape)
        requireNotNull(doc.canvas.contentAnchor)
        validateTap(doc.canvas.tap)
        validateSurface(doc.canvas.surface)
        ArtworkChangeApplier.validateEffects(doc.canvas.effects)
        // At most 40 keys, with no repeats, and each must name an existing global.
        require(doc.personalization.size <= 40 && doc.personalization.distinct().size == doc.personalization.size &&
            doc.personalization.all { key -> doc.globals.any { it.key == key } }
        ) { "Choose existing variables for personalization" }
        require(doc.nodes.size <= 100) { "A design can contain up to 100 layers" }
        // Duplicate ids collapse into one map entry, so a smaller map than node list shows a
        // repeat.
        val seen = LinkedHashMap<String, StudioNode>()
        doc.nodes.forEach { seen[it.id] = it }
        require(seen.size == doc.nodes.size) { "Duplicate layer identity" }
        doc.nodes.forEach { node ->
            require(node.id.matches(Regex("[A-Za-z0-9_-]{1,80}")) && node.name.length in 1..120)
            StudioNodeValidator.validate(node)
            requireNotNull(node.kind)
            requireNotNull(node.style.alignment)
            requireNotNull(node.tap.kind)
            val b = node.bounds
            // NaN and infinities are rejected first, with their own message, before the range
            // checks.
            require(listOf(b.x, b.y, b.width, b.height, node.rotation, node.scale).all { it.isFinite() }) { "Invalid layer geometry" }
            require(b.x in -10_000f..10_000f && b.y in -10_000f..10_000f && b.width in 1f..4_000f && b.height in 1f..4_000f)
            require(node.rotation in -36_000f..36_000f && node.scale in 0.05f..20f)
            val s = node.style
            require(s.color in 0L..0xffff_ffffL && s.strokeColor in 0L..0xffff_ffffL)
            require(listOf(s.strokeWidth, s.opacity, s.radius, s.fontSize, s.maximum, s.startAngle, s.sweepAngle).all { it.isFinite() })
            require(s.strokeWidth in 0f..200f && s.opacity in 0f..1f && s.radius in 0f..4_000f)
            require(s.fontSize in 4f..500f && s.maximum in 1f..1_000_000f && s.sweepAngle in -360f..360f && s.startAngle in -36_000f..36_000f)
            // Either a built-in family name or a 64-hex-digit .font asset name.
            require(s.font in fontFamilies || s.font.matches(Regex("[a-f0-9]{64}\\.font")))
            requireNotNull(s.verticalAlignment)
            requireNotNull(s.fontSizeMode)
            requireNotNull(s.overflow)
            require(s.minFontSize.isFinite() && s.maxFontSize.isFinite())
            // Both limits lie in 4 to 500 and must not cross; 20 and 10 fails.
            require(s.minFontSize in 4f..500f && s.minFontSize <= s.maxFontSize && s.maxFontSize <= 500f)
            requireNotNull(s.colorSource)
            requireNotNull(s.strokeColorSource)
            require(s.letterSpacing.isFinite() && s.letterSpacing in -0.2f..2f)
            require(s.lineSpacing.isFinite() && s.lineSpacing in 0.6f..3f)
            require(s.maxLines in 1..20)
            requireNotNull(s.textCase)
            // A weight of 0 means unset and skips the 100 to 900 range.
            if (s.weight != 0) require(s.weight in 100..900) { "Invalid font weight" }
            require(s.highlightColor in 0L..0xffff_ffffL)
            require(s.highlightPadding.isFinite() && s.highlightPadding in 0f..80f)
            require(s.highlightRadius.isFinite() && s.highlightRadius in 0f..200f)
            ArtworkChangeApplier.validateEffects(s.effects)
            // The music.art exception needs reference identity with content, so it never applies
            // to progress.
            listOf(node.content, node.style.progress).forEach { value ->
                require(value.literal.length <= 2_000 && value.binding.length <= 120 && value.format.length <= 80 && value.fallback.length <= 2_000)
                require(value.expression.length <= 1_024)
                require(
                    value.binding.isEmpty() ||
                        value.binding in WidgetGlobalKeys.allKeys ||
                        StudioGraphValidator.isBindingReference(value.binding) ||
                        (node.kind == NodeKind.IMAGE && value === node.content && value.binding == "music.art")
                ) { "Unknown data source" }
            }
            val content = node.content.template
            require(content.length <= 2_000) { "Text is too long" }
            require(BindingTemplate.parsePlaceholders(content).size <= 24) { "A text can hold up to 24 fields" }
            // Progress may not use a template; only content may.
            require(node.style.progress.template.isEmpty())
            require(node.asset.isEmpty() || node.asset.matches(assetPattern)) { "Unsafe image reference" }
            require(node.icon in WidgetGlobalKeys.iconNames)
            validateTap(node.tap)
            // Walks up the parents: if A's parent is B and B's parent is A, adding A again to path
            // fails; a ninth ancestor exceeds the depth limit.
            var parent = node.parentId; var depth = 0; val path = hashSetOf(node.id)
            while (parent != null) {
                require(path.add(parent)) { "Layer group contains a cycle" }
                val next = seen[parent] ?: throw IllegalArgumentException("Missing parent layer")
                require(next.kind == NodeKind.GROUP) { "Parent must be a group" }
                depth += 1; require(depth <= 8) { "Groups can be nested up to eight levels" }
                parent = next.parentId
            }
        }
        StudioGraphValidator.validateDocument(doc)
        requireNotNull(doc.sizeLayouts)
        // At most four size layouts, with unique ids.
        require(doc.sizeLayouts.size <= 4 && doc.sizeLayouts.map { it.id }.toSet().size == doc.sizeLayouts.size)
        doc.sizeLayouts.forEach { layout ->
            require(layout.id.matches(Regex("[A-Za-z0-9_-]{1,80}")))
            require(layout.name.trim().length in 1..80)
            require(listOf(layout.minWidthDp, layout.maxWidthDp, layout.minHeightDp, layout.maxHeightDp).all { it.isFinite() && it in 0f..2_000f })
            // A zero maximum skips the ordering check: min 200 with max 0 passes, min 200 with max
            // 150 fails.
            if (layout.maxWidthDp != 0f) require(layout.maxWidthDp > layout.minWidthDp)
            if (layout.maxHeightDp != 0f) require(layout.maxHeightDp > layout.minHeightDp)
            // The copy has no size layouts, so recursion stops after one level, but every other
            // document check runs again against that layout's canvas and nodes.
            validateDocument(doc.copy(canvas = layout.canvas, nodes = layout.nodes, sizeLayouts = emptyList()))
        }
        require(doc.styles.size <= 20 && doc.styles.map { it.id }.toSet().size == doc.styles.size)
        // Up to 20 styles with unique ids; each validation copy clears styles and components, so
        // it cannot recurse further, and the default layer it builds must also pass every node
        // check.
        doc.styles.forEach { style ->
            requireNotNull(style.scope)
            require(style.id.matches(Regex("[A-Za-z0-9_-]{1,80}")))
            require(style.name.trim().length in 1..80)
            // Validate the named style through a single throwaway layer.
            validateDocument(
                doc.copy(
                    nodes = listOf(StudioNode(id = "style_validation", style = style.style)),
                    components = emptyList(),
                    sizeLayouts = emptyList(),
                    styles = emptyList()
                )
            )
        }
        (doc.nodes + doc.components.flatMap { it.nodes }).forEach { node ->
            if (node.styleId.isNotEmpty()) require(doc.styles.any { it.id == node.styleId }) { "Missing linked style" }
            // styleId may point to a style of any scope, while textStyleId needs a style scoped to
            // TEXT.
            if (node.textStyleId.isNotEmpty()) require(doc.styles.any { it.id == node.textStyleId && it.scope == StyleScope.TEXT }) { "Missing text style" }
        }
    }

    /**
     * A null tap or null kind fails first; target and value are capped at 2,000 characters for
     * every kind.
     */
    fun validateTap(tap: StudioTap?) {
        requireNotNull(tap)
        requireNotNull(tap.kind)
        require(tap.target.length <= 2_000 && tap.value.length <= 2_000)
        if (tap.kind == TapKind.URL) require(tap.target.startsWith("https://") || tap.target.startsWith("http://")) { "Use an HTTP or HTTPS link" }
        if (tap.kind == TapKind.APP) require(tap.target.matches(Regex("[A-Za-z0-9_.]+"))) { "Choose an app" }
        // A non-numeric target parses to null, which is outside 0 to 99 and fails.
        if (tap.kind == TapKind.HOME_PAGE) require(tap.target.toIntOrNull() in 0..99) { "Choose a Home page" }
        if (tap.kind == TapKind.HOME_FOLDER || tap.kind == TapKind.HOME_SCENE) require(tap.target.matches(Regex("[A-Za-z0-9_-]{1,120}"))) { "Choose a Home target" }
        // A Tasker target is checked only for length, with no limit on which characters it uses.
        if (tap.kind == TapKind.TASKER) require(tap.target.length <= 120) { "Tasker task name is too long" }
    }
}
