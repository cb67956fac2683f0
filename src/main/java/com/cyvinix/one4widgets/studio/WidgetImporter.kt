/*
 * Builds studio widget documents from block keys and places them into an existing design.
 * insertBlock calls buildDocument for the template, finds space with freeArea, then scales the
 * template into that space. It gives every copied node a fresh id and attaches the copies to a new
 * group node. buildDocument first tries the StudioTemplates layouts, then the studio-package
 * builder and buildWidget, and finally adapts a WidgetCatalog2 document. Both insert paths enforce
 * a limit of 100 nodes per design and throw IllegalArgumentException when a block would exceed it.
 */
package com.cyvinix.one4widgets.studio

import com.cyvinix.one4widgets.R
import java.util.UUID
import kotlin.math.min

object WidgetImporter {
    /**
     * Every key accepted by buildDocument must appear in this list, because its first check
     * rejects any key not found here; the list also includes the entries of templates and
     * StudioTemplates.TEMPLATES.
     */
    val blockSpecs = listOf(
        StudioBlock(R.string.studio_clock_block, 12, "clock", null, null),
        StudioBlock(R.string.studio_weather_block, 12, "weather", null, null),
        StudioBlock(R.string.studio_battery_block, 12, "battery", null, null),
        StudioBlock(R.string.studio_phone_battery_details, 8, "battery_details", "battery", null),
        StudioBlock(R.string.studio_music_block, 12, "music", null, null),
        StudioBlock(R.string.studio_calendar_block, 12, "calendar", null, null),
        StudioBlock(R.string.studio_photo_block, 12, "photo", null, null),
        StudioBlock(R.string.studio_album_art, 8, "album_art", "music", null),
        StudioBlock(R.string.studio_album_art_background, 8, "album_art_background", "music", null),
        StudioBlock(R.string.studio_blocks_date, R.string.studio_block_bar, "date_strip", "date"),
        StudioBlock(R.string.studio_blocks_date, R.string.studio_block_stacked, "date_stack", "date"),
        StudioBlock(R.string.studio_blocks_date, R.string.studio_block_ticket, "date_ticket", "date"),
        StudioBlock(R.string.studio_blocks_mix, R.string.studio_mix_dashboard, "mix_dashboard", "mix"),
        StudioBlock(R.string.studio_blocks_mix, R.string.studio_mix_calendar, "mix_calendar", "mix"),
        StudioBlock(R.string.studio_blocks_mix, R.string.studio_mix_music, "mix_music", "mix"),
        StudioBlock(R.string.studio_clock_block, R.string.studio_block_split, "clock_split", "clock"), StudioBlock(R.string.studio_clock_block, R.string.studio_block_stacked, "clock_stack", "clock"), StudioBlock(R.string.studio_clock_block, R.string.studio_block_minimal, "clock_minimal", "clock"),
        StudioBlock(R.string.studio_weather_block, R.string.studio_block_card, "weather_card", "weather"), StudioBlock(R.string.studio_weather_block, R.string.studio_block_minimal, "weather_minimal", "weather"), StudioBlock(R.string.studio_weather_block, R.string.studio_block_split, "weather_duo", "weather"),
        StudioBlock(R.string.studio_battery_block, R.string.studio_block_bar, "battery_strip", "battery"), StudioBlock(R.string.studio_battery_block, R.string.studio_block_ring, "battery_dial", "battery"), StudioBlock(R.string.studio_battery_block, R.string.studio_block_compact, "battery_pill", "battery"), StudioBlock(R.string.studio_bluetooth_block, R.string.studio_block_bar, "bluetooth_batteries", "battery"),
        StudioBlock(R.string.studio_music_block, R.string.studio_block_card, "music_card", "music"), StudioBlock(R.string.studio_music_block, R.string.studio_block_controls, "music_controls", "music"), StudioBlock(R.string.studio_music_block, R.string.studio_block_minimal, "music_minimal", "music"),
        StudioBlock(R.string.studio_calendar_block, R.string.studio_block_card, "calendar_card", "calendar"), StudioBlock(R.string.studio_calendar_block, R.string.studio_block_ticket, "calendar_ticket", "calendar"), StudioBlock(R.string.studio_calendar_block, R.string.studio_block_agenda, "calendar_agenda", "calendar"),
        StudioBlock(R.string.studio_photo_block, R.string.studio_block_caption, "photo_caption", "photo"), StudioBlock(R.string.studio_photo_block, R.string.studio_block_card, "photo_clock", "photo"),
        StudioBlock(R.string.studio_health_steps, R.string.studio_block_ring, "steps_ring", "health"), StudioBlock(R.string.studio_health_steps, R.string.studio_block_bar, "steps_strip", "health"),
        StudioBlock(R.string.studio_system_memory, R.string.studio_block_bar, "memory_strip", "resources"), StudioBlock(R.string.studio_system_storage, R.string.studio_block_bar, "storage_strip", "resources"),
    ) + templates + StudioTemplates.TEMPLATES

    /**
     * Returns the updated document paired with the id of the node to select; the input document is
     * never modified, only copied.
     */
    fun insertBlock(
        doc: WidgetDocument,
        key: String,
        name: String,
        calendarFallback: String,
        dataLabels: Map<String, String>,
    ): Pair<WidgetDocument, String?> {
        // Album art skips template building and adds a single image node bound to the music
        // artwork.
        if (key == "album_art" || key == "album_art_background") {
            // There must be room for one more node, so at most 99 may already exist.
            require(doc.nodes.size < 100) { "This design has reached the layer limit" }
            val free = freeArea(doc)
            // The image is square: its side is the smaller free dimension capped at 90, and never
            // below 1. For a free area of 200×60, side is 60 and x is offset by (200−60)/2 = 70.
            val side = min(90f, min(free.width, free.height)).coerceAtLeast(1f)
            val node = StudioNode(
                name = name, kind = NodeKind.IMAGE,
                content = StudioValue(binding = "music.art"),
                bounds = StudioBounds(
                    free.x + ((free.width - side) / 2f),
                    free.y + ((free.height - side) / 2f),
                    side,
                    side,
                ),
                style = StudioStyle(color = 0xFF3C4430, radius = 18f),
                tap = StudioTap(TapKind.MUSIC),
            )
            val merged = doc.copy(nodes = doc.nodes + node)
            // The background variant runs setBackgroundLayer on the merged document with the new
            // node's id.
            return (if (key == "album_art_background") merged.setBackgroundLayer(node.id, true) else merged) to node.id
        }
        val template = buildDocument(key, calendarFallback, dataLabels)
        val groupId = UUID.randomUUID().toString()
        val free = freeArea(doc)
        // The scale factor only shrinks, never enlarges. Example: a free area of 180×100 and a
        // 360×190 template give min(1, 0.5, 0.526) = 0.5, so the group is 180×95.
        val fit = min(1f, min(free.width / template.canvas.width, free.height / template.canvas.height))
        val width = (template.canvas.width * fit).coerceAtLeast(1f)
        val height = (template.canvas.height * fit).coerceAtLeast(1f)
        val group = StudioNode(
            id = groupId,
            name = name,
            kind = NodeKind.GROUP,
            bounds = StudioBounds(free.x + ((free.width - width) / 2f), free.y + ((free.height - height) / 2f), width, height),
            style = StudioStyle(opacity = 1f),
        )
        // The text color follows the target canvas's background, not the template's own
        // background.
        val text = pickTextColor(doc.canvas)
        // Each template id maps to a fresh UUID, so inserting the same block twice never
        // duplicates ids.
        val identities = template.nodes.associate { it.id to UUID.randomUUID().toString() }
        // Child positions are multiplied by fit but not offset by the group's position. Nested
        // parent links are rewritten through identities. Any child whose parent is null or outside
        // the template is attached to the new group.
        val children = template.nodes.map { child ->
            val bounds = child.bounds
            // Scaled values have floors: sizes at least 1, font size at least 4, chart line width
            // at least 0.5. Text outline width is clamped to 0..12. Layout reference size becomes
            // the group's final size.
            child.copy(
                id = identities.getValue(child.id),
                parentId = identities[child.parentId] ?: groupId,
                bounds = StudioBounds(bounds.x * fit, bounds.y * fit, (bounds.width * fit).coerceAtLeast(1f), (bounds.height * fit).coerceAtLeast(1f)),
                layout = child.layout.copy(referenceWidth = width, referenceHeight = height),
                chart = child.chart.copy(lineWidth = (child.chart.lineWidth * fit).coerceAtLeast(0.5f)),
                repeat = child.repeat.copy(gap = child.repeat.gap * fit, padding = child.repeat.padding * fit),
                style = child.style.copy(
                    fontSize = (child.style.fontSize * fit).coerceAtLeast(4f),
                    strokeWidth = child.style.strokeWidth * fit,
                    radius = child.style.radius * fit,
                    color = if (child.kind == NodeKind.TEXT && child.style.color == 0xFFF5F3EBL) text else child.style.color,
                    artwork = child.style.artwork.copy(textOutlineWidth = (child.style.artwork.textOutlineWidth * fit).coerceIn(0f, 12f)),
                ),
            )
        }
        // The group node also counts toward the 100 limit. With 90 existing nodes, at most 9
        // children fit.
        val weightLimit = 100 - doc.nodes.size - 1
        // The check runs before anything is added, so a failure leaves the caller's document
        // untouched.
        require(children.size <= weightLimit) { "This design has reached the layer limit" }
        // Selection priority is a bound image, then a clock or list, then any text, and finally
        // the group itself.
        val selection = children.firstOrNull { it.kind == NodeKind.IMAGE && it.content.binding.isNotBlank() }?.id
            ?: children.firstOrNull { it.kind == NodeKind.CLOCK || it.kind == NodeKind.LIST }?.id
            ?: children.firstOrNull { it.kind == NodeKind.TEXT }?.id
            ?: groupId
        // The group is appended before its children.
        return doc.copy(nodes = doc.nodes + group + children) to selection
    }

    /**
     * Returns the largest free rectangle left inside an inset region of the canvas once top-level
     * blocks are cut out.
     */
    fun freeArea(document: WidgetDocument): StudioBounds {
        // The search region is inset by 6% horizontally and 10% vertically. A 360×180 canvas gives
        // x 21.6, y 18, width 316.8, height 144.
        val base = StudioBounds(document.canvas.width * 0.06f, document.canvas.height * 0.1f, document.canvas.width * 0.88f, document.canvas.height * 0.8f)
        // Only entries whose node has no parent count as obstacles, since grouped children sit
        // inside their group's bounds.
        val occupied = HomeWidgetStore.collectLayoutIssues(document).filter { it.node.parentId == null }.map { it.bounds() }
        var free = listOf(base)
        // Cut every free area around each occupied top-level block, keeping only pieces big enough to use.
        for (used in occupied) {
            // Each obstacle is grown by a 5-unit margin on every side.
            val x1 = used.x - 5f
            val y1 = used.y - 5f
            val x2 = used.x + used.width + 5f
            val y2 = used.y + used.height + 5f
            free = free.flatMap { area ->
                val ax2 = area.x + area.width
                val ay2 = area.y + area.height
                // An area that does not touch the grown obstacle stays whole.
                if (x2 <= area.x || x1 >= ax2 || y2 <= area.y || y1 >= ay2) return@flatMap listOf(area)
                // The four pieces lie left, right, above and below the obstacle, each spanning the
                // full other dimension, so they overlap. Pieces that end up with negative size, or
                // are smaller than 32×22, are dropped.
                listOf(
                    StudioBounds(area.x, area.y, x1 - area.x, area.height),
                    StudioBounds(x2, area.y, ax2 - x2, area.height),
                    StudioBounds(area.x, area.y, area.width, y1 - area.y),
                    StudioBounds(area.x, y2, area.width, ay2 - y2),
                ).filter { it.width >= 32f && it.height >= 22f }
            }.distinct().sortedWith(compareByDescending<StudioBounds> { it.width * it.height }.thenByDescending { it.width }).take(128)
        }
        // If no usable piece is left, the base region shrunk by 8 on every side is returned. The
        // result can overlap existing blocks.
        return free.firstOrNull() ?: base.copy(x = base.x + 8f, y = base.y + 8f, width = base.width - 16f, height = base.height - 16f)
    }

    /**
     * Lays out four battery readings as a 2×2 grid, each reading a value line above a caption,
     * with a progress bar underneath.
     */
    fun buildBatteryDetails(liveBindings: Map<String, String>): WidgetDocument {
        val rows = listOf(
            "battery.percent" to "Battery",
            "battery.temperature" to "Temperature",
            "battery.power" to "Power",
            "battery.voltage" to "Voltage",
        )
        // Index 3 gives column 1 and row 1, so left = 18+171 = 189 and top = 10+72 = 82.
        val nodes = rows.flatMapIndexed { index, (binding, fallback) ->
            val column = index % 2
            val row = index / 2
            val left = 18f + (column * 171f)
            val top = 10f + (row * 72f)
            // A label from liveBindings replaces the English fallback for both the value node's
            // name and its caption text.
            val label = liveBindings[binding] ?: fallback
            listOf(
                StudioNode(
                    name = label,
                    content = StudioValue(binding = binding),
                    bounds = StudioBounds(left, top, 150f, 34f),
                    style = StudioStyle(color = 0xFFF5F3EB, fontSize = 24f),
                ),
                StudioNode(
                    name = "${liveBindings[binding] ?: fallback} label",
                    content = StudioValue(literal = liveBindings[binding] ?: fallback),
                    bounds = StudioBounds(left, top + 35f, 150f, 26f),
                    style = StudioStyle(color = 0xFFF5F3EB, fontSize = 11f, bold = false),
                ),
            )
        }
        // The progress bar spans both columns (18 to 339) below the second row.
        return WidgetDocument(
            canvas = StudioCanvas(columns = 4, rows = 2),
            nodes = nodes + StudioNode(
                name = "Battery progress",
                kind = NodeKind.PROGRESS,
                bounds = StudioBounds(18f, 164f, 321f, 8f),
                style = StudioStyle(color = 0xFFCCE28A, radius = 4f, progress = StudioValue(binding = "battery.level")),
            ),
        )
    }

    /**
     * Throws IllegalArgumentException for a key missing from blockSpecs. The first builder that
     * handles the key wins.
     */
    fun buildDocument(key: String, calendarFallback: String, dataLabels: Map<String, String>): WidgetDocument {
        require(blockSpecs.any { it.key == key }) { "Unknown block" }
        // StudioTemplates keys are laid out here on a dark 4×2 canvas, and every one of them gets
        // the title "Agenda dashboard".
        if (StudioTemplates.TEMPLATES.any { it.key == key }) {
            val nodes = ArrayList<StudioNode>()
            val background = 0xFF19201B
            var canvas = StudioCanvas(columns = 4, rows = 2, background = background, radius = 26f)
            when (key) {
                "calendar_event" -> {
                    // Single-event and alarm layouts use a one-row canvas.
                    canvas = canvas.copy(rows = 1)
                    StudioTemplates.addEventCard(nodes, 1, 12f, 14f, 336f, 67f)
                }
                "calendar_two_events" -> {
                    StudioTemplates.addEventCard(nodes, 1, 12f, 17f, 336f, 72f)
                    StudioTemplates.addEventCard(nodes, 2, 12f, 101f, 336f, 72f)
                }
                "alarm_next" -> {
                    canvas = canvas.copy(rows = 1)
                    nodes += StudioNode(name = "Alarm icon", kind = NodeKind.ICON, bounds = StudioBounds(18f, 25f, 36f, 36f),
                        style = StudioStyle(color = 0xFF57DF75), icon = "bell", tap = StudioTap(TapKind.CLOCK))
                    // The alarm caption is a literal taken from dataLabels; when that label is
                    // missing it is an empty string.
                    StudioTemplates.addText(nodes, "Alarm label", "", 73f, 9f, 270f, 20f, 12f, null, null,
                        TapKind.CLOCK, dataLabels["clock.nextAlarm"].orEmpty(), 3072)
                    StudioTemplates.addText(nodes, "Next alarm", "clock.nextAlarm", 73f, 30f, 270f, 36f, 27f, null, null,
                        TapKind.CLOCK, null, 11776)
                    StudioTemplates.addText(nodes, "Alarm date", "clock.alarmDate", 74f, 68f, 267f, 20f, 11f, null, null,
                        TapKind.CLOCK, null, 11776)
                }
                else -> {
                    // Any other template key gets the full dashboard: a date capsule, weather and
                    // temperature, a two-event agenda, and a bottom row with time and alarm.
                    StudioTemplates.addShape(5f, 5f, 350f, 147f, 24f, 1792, 0xFFE4E9E4, null, "Light surface", null, nodes)
                    StudioTemplates.addShape(15f, 19f, 123f, 46f, 23f, 1280, background, null, "Date capsule", null, nodes)
                    StudioTemplates.addText(nodes, "Weekday", "date.weekday", 28f, 28f, 32f, 27f, 12f, "EEE", null, null, null, 14848)
                    StudioTemplates.addText(nodes, "Day", "date.day", 63f, 25f, 24f, 32f, 20f, "d", null, null, null, 14336)
                    StudioTemplates.addText(nodes, "Month", "date.month", 92f, 28f, 36f, 27f, 12f, "MMM", null, null, null, 14848)
                    StudioTemplates.addShape(159f, 20f, 3f, 43f, 1.5f, 1792, 0xFF57DF75, null, "Weather divider", null, nodes)
                    nodes += StudioNode(name = "Live weather icon", kind = NodeKind.ICON, bounds = StudioBounds(189f, 16f, 48f, 48f),
                        style = StudioStyle(color = 0xFFFFBB39, colorSource = StudioColorSource.CUSTOM), icon = "sun",
                        tap = StudioTap(TapKind.WEATHER))
                    StudioTemplates.addShape(266f, 20f, 3f, 43f, 1.5f, 1792, 0xFF57DF75, null, "Temperature divider", null, nodes)
                    StudioTemplates.addShape(294f, 17f, 49f, 49f, 0f, 384, 0xFF258A3B, NodeKind.ELLIPSE, "Temperature badge", null, nodes)
                    StudioTemplates.addText(nodes, "Temperature", "weather.temperature", 302f, 27f, 37f, 28f, 21f, null, null,
                        TapKind.WEATHER, null, 11776)
                    StudioTemplates.addShape(15f, 78f, 330f, 65f, 30f, 1280, background, null, "Agenda capsule", null, nodes)
                    StudioTemplates.addEventCard(nodes, 1, 22f, 84f, 315f, 24f)
                    StudioTemplates.addEventCard(nodes, 2, 22f, 113f, 315f, 24f)
                    // This placeholder is shown only while the first calendar event is
                    // unavailable, so it does not overlap the event cards.
                    nodes += StudioNode(name = "Empty agenda", bounds = StudioBounds(38f, 90f, 284f, 40f),
                        content = StudioValue(literal = dataLabels["agenda.empty"].orEmpty()),
                        style = StudioStyle(color = 0xFFF5F7F3, font = "inter", fontSize = 13f, alignment = TextAlignment.CENTER),
                        tap = StudioTap(TapKind.CALENDAR),
                        visibilityExpression = "!calendar.event1.available")
                    StudioTemplates.addText(nodes, "Time", "clock.time12", 22f, 158f, 84f, 24f, 22f, null, null,
                        TapKind.CLOCK, null, 11776)
                    StudioTemplates.addText(nodes, "AM / PM", "clock.amPm", 109f, 158f, 35f, 24f, 19f, null, null,
                        TapKind.CLOCK, null, 11264)
                    // With a label "Alarm", the alarm text becomes "Alarm · {value}". Without a
                    // label it is just "{value}".
                    val alarmPrefix = dataLabels["clock.nextAlarm"]?.let { "$it · " } ?: ""
                    StudioTemplates.addText(nodes, "Alarm", "clock.nextAlarm", 173f, 158f, 166f, 24f, 17f,
                        alarmPrefix + "{value}", null, TapKind.CLOCK, null, 10752)
                }
            }
            return WidgetDocument(title = "Agenda dashboard", canvas = canvas, nodes = nodes)
        }
        // The fully qualified name calls the package-level buildDocument rather than this object's
        // method of the same name. A non-null result is returned as it is, without the origin
        // reset applied at the end.
        com.cyvinix.one4widgets.studio.buildDocument(key, dataLabels)?.let { return it }
        buildWidget(key, dataLabels)?.let { return it }
        // Album art outside insertBlock becomes a 160-unit image. The background variant fills its
        // container.
        if (key == "album_art" || key == "album_art_background") {
            return WidgetDocument(
                canvas = StudioCanvas(columns = 2, rows = 2),
                nodes = listOf(StudioNode(name = "Album art", kind = NodeKind.IMAGE, bounds = StudioBounds(10f, 15f, 160f, 160f),
                    content = StudioValue(binding = "music.art"), style = StudioStyle(radius = 24f),
                    tap = StudioTap(TapKind.MUSIC), layout = StudioNodeLayout(
                        fillContainer = key == "album_art_background"
                    ))),
            )
        }
        // Keys without their own catalog widget, including calendar and battery_details, fall back
        // to "WeekRailWidget".
        val template = when (key) {
            "clock" -> "TimePillWidget"
            "weather" -> "CapsuleWeatherWidget"
            "battery" -> "HourRingWidget"
            "music" -> "MusicPillWidget"
            "photo" -> "PhotoTimeWidget"
            else -> "WeekRailWidget"
        }
        val document = if (key == "battery_details") buildBatteryDetails(dataLabels) else WidgetCatalog2.createDocument(template)
        // The battery remap checks each node's original binding in a single pass. The clock node
        // becomes the battery percentage with its tap cleared, and the old percentage node becomes
        // the status. A remapped node is never mapped a second time.
        val adapted = if (key == "battery") {
            document.copy(
                nodes = document.nodes.map { node ->
                    when {
                        node.content.binding == "clock.time" -> node.copy(content = StudioValue(binding = "battery.percent"), tap = StudioTap())
                        node.content.binding == "battery.percent" -> node.copy(content = StudioValue(binding = "battery.status", fallback = "—"))
                        else -> node
                    }
                },
            )
        } else {
            document
        }
        // Calendar reuses the week layout: the weekday slot shows the event title, falling back to
        // calendarFallback, and the full-date slot shows the event time.
        return (if (key != "calendar") adapted else adapted.copy(
            nodes = adapted.nodes.map { node ->
                when {
                    node.content.binding == "date.weekday" -> node.copy(content = StudioValue(binding = "calendar.title", fallback = calendarFallback), tap = StudioTap(TapKind.CALENDAR))
                    node.content.binding == "date.full" -> node.copy(content = StudioValue(binding = "calendar.time", fallback = "—"))
                    else -> node
                }
            },
        )).copy(origin = TemplateOrigin())
    }

    // Dark text on bright canvases, light text otherwise.
    fun pickTextColor(canvas: StudioCanvas): Long {
        val background = canvas.background
        // Alpha is ignored, and red, green and blue use Rec. 709 luma weights on a 0..255 scale.
        // For 0xFF19201B this gives 25·0.2126 + 32·0.7152 + 27·0.0722 ≈ 30.1, so light text is
        // returned.
        val luminance = 0.2126f * ((background shr 16) and 255L) +
            0.7152f * ((background shr 8) and 255L) +
            0.0722f * (background and 255L)
        return if (luminance > 150f) 0xFF24251F else 0xFFF7F7F4
    }
}
