/*
 * Builds ready-made widget designs from a fixed list of templates. `createDocument` looks up one
 * template by key and sizes the canvas from it. It then runs that key's branch, which appends
 * StudioNodes in pixel-style coordinates to one mutable list shared with the private helpers. Each
 * helper appends exactly one node, so the node order is the call order. Callers that need to
 * change a node the helper just made overwrite the last list entry. The finished WidgetDocument
 * goes through `WidgetDesignCodec.validateDocument` before it is returned.
 */
package com.cyvinix.one4widgets.studio

/**
 * Stateless singleton. Every call to `createDocument` builds a fresh node list, so documents never
 * share mutable state with each other.
 */
object WidgetCatalog {
    /**
     * Each key here has a matching branch in `createDocument`. Keys must stay unique, because the
     * lookup takes the first match and a duplicate entry could never be reached. The boolean
     * argument ends up as the `premium` flag on the document's `TemplateOrigin`.
     */
    val widgetSpecs: List<StudioTemplate> = listOf(
        StudioTemplate(4, 4, "SearchBoardWidget", "Search Board", true),
        StudioTemplate(2, 2, "MonthGridWidget", "Month Grid", false),
        StudioTemplate(4, 2, "DateAgendaWidget", "Date Agenda", true),
        StudioTemplate(4, 2, "AtlasWeatherClockWidget", "Atlas Weather Clock", false),
        StudioTemplate(2, 2, "SplitHourClockWidget", "Split Hour Clock", true),
        StudioTemplate(4, 1, "MinuteCapsuleWidget", "Minute Capsule", true),
        StudioTemplate(4, 2, "ClimateStackWidget", "Climate Stack", true),
        StudioTemplate(2, 2, "DateStampWidget", "Date Stamp", false),
        StudioTemplate(2, 2, "BatteryMiniWidget", "Battery Mini", false),
        StudioTemplate(2, 2, "WeatherDuoWidget", "Weather Duo", false),
        StudioTemplate(4, 1, "RamPillWidget", "RAM Pill", false),
        StudioTemplate(4, 1, "NextEventPillWidget", "Next Event", true),
        StudioTemplate(2, 2, "AnalogSwissWidget", "Swiss Clock", false),
    )

    /**
     * Turns a template key into a full document: find the spec, start a default canvas, let the
     * key's branch fill `nodes` (and maybe swap the canvas), then wrap and validate.
     */
    fun createDocument(key: String): WidgetDocument {
        // `first` throws NoSuchElementException for an unknown key, so the `when` below only ever
        // sees listed keys and needs no `else`.
        val spec = widgetSpecs.first { it.key == key }
        val nodes = mutableListOf<StudioNode>()
        // Declared `var` because some branches replace the canvas with a modified copy
        // (transparent surface or circular shape).
        var canvas = StudioCanvas(
            columns = spec.columns,
            rows = spec.rows,
            background = 0xFF151518L,
        )
        when (key) {
            "SearchBoardWidget" -> {
                // `textNode` both appends the node and returns it. Here the return value is
                // ignored because the node needs no change afterwards.
                textNode("Weekday", "date.weekday", 18f, 16f, 180f, 22f, 15f, color = 0xFFCCE28AL, tapKind = TapKind.CALENDAR, nodes = nodes)
                textNode("Date", "date.full", 204f, 16f, 138f, 22f, 13f, color = 0xFFA8AAA4L, tapKind = TapKind.CALENDAR, format = "d MMMM", align = TextAlignment.END, nodes = nodes)
                // The binding starts with "clock.", so `textNode` turns on tabular digits for this
                // node.
                textNode("Time", "clock.time", 18f, 44f, 324f, 78f, 68f, tapKind = TapKind.CLOCK, nodes = nodes)
                // A 1-unit-high rectangle built through the progress helper. It carries the
                // literal progress "100" and no binding.
                trackNode("Divider", 18f, 130f, 324f, 1f, 0xFF45453FL, nodes = nodes)
                // Passing `TapKind.WEATHER` makes `addIconNode` pick the "sun" icon.
                addIconNode("Live weather", 18f, 150f, 38f, TapKind.WEATHER, nodes)
                textNode("Temperature", "weather.temperature", 67f, 145f, 111f, 52f, 39f, tapKind = TapKind.WEATHER, nodes = nodes)
                textNode("Conditions", "weather.condition", 180f, 145f, 162f, 25f, 14f, tapKind = TapKind.WEATHER, align = TextAlignment.END, nodes = nodes)
                textNode("Location", "weather.location", 180f, 174f, 162f, 22f, 12f, color = 0xFFA8AAA4L, tapKind = TapKind.WEATHER, align = TextAlignment.END, nodes = nodes)
                // Five forecast tiles placed 66 apart. For example, index 5 starts at x = 18 + 4 ×
                // 66 = 282, and its width of 60 ends at 342, the same right edge as the 18 + 324
                // rows above.
                for (index in 1..5) {
                    // The group is built first so its `id` can be read and handed to each child as
                    // `parentId`. Its visibility depends on the matching hour's `available`
                    // binding.
                    val group = StudioNode(
                        name = "Forecast $index",
                        kind = NodeKind.GROUP,
                        bounds = StudioBounds(18f + (index - 1) * 66f, 215f, 60f, 92f),
                        visibilityExpression = "weather.hour$index.available",
                    )
                    // The group is appended before its children, so in the list a parent always
                    // comes ahead of the nodes that point to it.
                    nodes += group
                    nodes += StudioNode(
                        name = "Forecast $index background",
                        kind = NodeKind.RECTANGLE,
                        parentId = group.id,
                        bounds = StudioBounds(0f, 0f, 60f, 92f),
                        style = StudioStyle(color = 0xFF26262AL, radius = 12f),
                        tap = StudioTap(TapKind.WEATHER),
                    )
                    // `textNode` has already appended an unparented node. The copy with `parentId`
                    // then overwrites that last entry. Without the `also`, the list would keep the
                    // node with no parent and the copy would be lost.
                    textNode("Forecast $index time", "weather.hour$index.time", 3f, 7f, 54f, 19f, 11f, color = 0xFFA8AAA4L, tapKind = TapKind.WEATHER, align = TextAlignment.CENTER, nodes = nodes)
                        .copy(parentId = group.id)
                        .also { nodes[nodes.size - 1] = it }
                    // The icon comes from the hour's icon binding; "sun" is set as the node's
                    // static icon.
                    nodes += StudioNode(
                        name = "Forecast $index icon",
                        kind = NodeKind.ICON,
                        parentId = group.id,
                        bounds = StudioBounds(18f, 33f, 24f, 24f),
                        content = StudioValue(binding = "weather.hour$index.icon"),
                        style = StudioStyle(color = 0xFFCCE28AL),
                        icon = "sun",
                        tap = StudioTap(TapKind.WEATHER),
                    )
                    textNode("Forecast $index temperature", "weather.hour$index.temperature", 3f, 65f, 54f, 21f, 15f, tapKind = TapKind.WEATHER, align = TextAlignment.CENTER, nodes = nodes)
                        .copy(parentId = group.id)
                        .also { nodes[nodes.size - 1] = it }
                }
                // A group whose URL tap is reused by every child below. This makes the background,
                // icon and label all open the same address.
                val search = StudioNode(
                    name = "Search",
                    kind = NodeKind.GROUP,
                    bounds = StudioBounds(18f, 324f, 324f, 40f),
                    tap = StudioTap(TapKind.URL, "https://www.google.com"),
                )
                nodes += search
                nodes += StudioNode(
                    name = "Search background",
                    kind = NodeKind.RECTANGLE,
                    parentId = search.id,
                    bounds = StudioBounds(0f, 0f, 324f, 40f),
                    style = StudioStyle(color = 0xFF303034L, radius = 20f),
                    tap = search.tap,
                )
                nodes += StudioNode(name = "Search icon", kind = NodeKind.ICON, parentId = search.id, bounds = StudioBounds(13f, 10f, 20f, 20f), style = StudioStyle(color = 0xFFA8AAA4L), icon = "search", tap = search.tap)
                // No kind is given here, and the label shows the fixed literal "Search" instead of
                // a data binding.
                nodes += StudioNode(name = "Search label", parentId = search.id, bounds = StudioBounds(44f, 6f, 265f, 28f), content = StudioValue(literal = "Search"), style = StudioStyle(color = 0xFFA8AAA4L, font = "inter", fontSize = 14f), tap = search.tap)
            }
            "DateStampWidget" -> {
                // Transparency needs two changes: a zero background colour and a transparent
                // surface kind.
                canvas = canvas.copy(background = 0L, surface = StudioSurface(SurfaceKind.TRANSPARENT))
                textNode("Weekday", "date.weekday", 12f, 12f, 156f, 28f, 17f, color = 0xFFCCE28AL, tapKind = TapKind.CALENDAR, align = TextAlignment.CENTER, nodes = nodes)
                textNode("Day", "date.day", 12f, 43f, 156f, 92f, 78f, tapKind = TapKind.CALENDAR, align = TextAlignment.CENTER, nodes = nodes)
                // The LINE kind is passed explicitly; otherwise `trackNode` would default to a
                // rectangle.
                trackNode("Divider", 37f, 143f, 106f, 2f, 0xFFA8AAA4L, kind = NodeKind.LINE, nodes = nodes)
                textNode("Month", "date.month", 10f, 156f, 160f, 25f, 15f, color = 0xFFA8AAA4L, tapKind = TapKind.CALENDAR, format = "MMMM yyyy", align = TextAlignment.CENTER, nodes = nodes)
            }
            "SplitHourClockWidget" -> {
                textNode("Hours", "clock.hour", 20f, 9f, 140f, 66f, 60f, tapKind = TapKind.CLOCK, align = TextAlignment.CENTER, nodes = nodes)
                // A PROGRESS node with an empty binding, so only the literal "100" is set as its
                // progress value.
                trackNode("Accent blade", 51f, 86f, 78f, 4f, 0xFFCCE28AL, 2f, NodeKind.PROGRESS, nodes = nodes)
                textNode("Minutes", "clock.minute", 20f, 98f, 140f, 64f, 60f, tapKind = TapKind.CLOCK, align = TextAlignment.CENTER, nodes = nodes)
                textNode("Date", "date.full", 16f, 165f, 148f, 18f, 10f, color = 0xFFA8AAA4L, tapKind = TapKind.CALENDAR, format = "EEE d MMM", align = TextAlignment.CENTER, nodes = nodes)
            }
            "MinuteCapsuleWidget" -> {
                textNode("Hours", "clock.hour", 14f, 13f, 69f, 66f, 45f, tapKind = TapKind.CLOCK, align = TextAlignment.CENTER, nodes = nodes)
                // The red capsule is appended before the Minutes text, whose bounds sit inside it
                // (x 94–151 within 89–156).
                trackNode("Minute capsule", 89f, 12f, 67f, 71f, 0xFFE0393EL, cornerRadius = 22f, nodes = nodes)
                textNode("Minutes", "clock.minute", 94f, 13f, 57f, 66f, 43f, tapKind = TapKind.CLOCK, align = TextAlignment.CENTER, nodes = nodes)
                textNode("Weekday", "date.weekday", 177f, 22f, 163f, 26f, 19f, tapKind = TapKind.CALENDAR, align = TextAlignment.CENTER, nodes = nodes)
                textNode("Date", "date.full", 177f, 51f, 163f, 23f, 12f, color = 0xFFA8AAA4L, tapKind = TapKind.CALENDAR, format = "d MMMM", align = TextAlignment.CENTER, nodes = nodes)
            }
            "ClimateStackWidget" -> {
                addIconNode("Live weather", 17f, 23f, 42f, TapKind.WEATHER, nodes)
                textNode("Temperature", "weather.temperature", 73f, 16f, 116f, 62f, 46f, tapKind = TapKind.WEATHER, nodes = nodes)
                textNode("Location", "weather.location", 73f, 81f, 260f, 25f, 13f, color = 0xFFA8AAA4L, tapKind = TapKind.WEATHER, nodes = nodes)
                textNode("Conditions", "weather.condition", 18f, 119f, 324f, 26f, 17f, tapKind = TapKind.WEATHER, nodes = nodes)
                // Three metrics 111 apart at x = 18, 129 and 240. Each node name is the part after
                // the dot, for example "feelsLike" from "weather.feelsLike".
                listOf("weather.feelsLike", "weather.humidity", "weather.wind").forEachIndexed { index, binding ->
                    textNode(binding.substringAfter('.'), binding, 18f + index * 111f, 151f, 103f, 25f, 17f, color = 0xFFCCE28AL, tapKind = TapKind.WEATHER, nodes = nodes)
                }
            }
            "AtlasWeatherClockWidget" -> {
                // The same transparent-canvas change as the date stamp template.
                canvas = canvas.copy(background = 0L, surface = StudioSurface(SurfaceKind.TRANSPARENT))
                textNode("Time", "clock.time", 12f, 18f, 336f, 95f, 76f, tapKind = TapKind.CLOCK, align = TextAlignment.CENTER, nodes = nodes)
                addIconNode("Live weather", 103f, 134f, 25f, TapKind.WEATHER, nodes)
                textNode("Temperature", "weather.temperature", 139f, 131f, 58f, 30f, 23f, tapKind = TapKind.WEATHER, nodes = nodes)
                // A vertical separator, 1 wide and 25 tall, between the temperature and the date.
                trackNode("Divider", 210f, 134f, 1f, 25f, 0xFFA8AAA4L, kind = NodeKind.LINE, nodes = nodes)
                textNode("Date", "date.full", 228f, 133f, 112f, 28f, 13f, color = 0xFFA8AAA4L, tapKind = TapKind.CALENDAR, format = "EEE · d MMM", nodes = nodes)
            }
            "DateAgendaWidget" -> {
                // The "d" format is passed explicitly for the day number.
                textNode("Day", "date.day", 14f, 18f, 110f, 92f, 76f, tapKind = TapKind.CALENDAR, format = "d", align = TextAlignment.CENTER, nodes = nodes)
                textNode("Weekday", "date.weekday", 14f, 119f, 110f, 25f, 15f, color = 0xFFCCE28AL, tapKind = TapKind.CALENDAR, align = TextAlignment.CENTER, nodes = nodes)
                textNode("Month", "date.month", 14f, 150f, 110f, 23f, 13f, color = 0xFFA8AAA4L, tapKind = TapKind.CALENDAR, format = "MMMM", align = TextAlignment.CENTER, nodes = nodes)
                // Three event rows 54 apart, at y = 18, 72 and 126, each 46 tall. Each row is
                // shown only when its event binding reports it is available.
                for (index in 1..3) {
                    val group = StudioNode(
                        name = "Event $index",
                        kind = NodeKind.GROUP,
                        bounds = StudioBounds(145f, 18f + (index - 1) * 54f, 201f, 46f),
                        visibilityExpression = "calendar.event$index.available",
                        tap = StudioTap(TapKind.CALENDAR),
                    )
                    nodes += group
                    nodes += StudioNode(
                        name = "Event $index accent",
                        kind = NodeKind.RECTANGLE,
                        parentId = group.id,
                        bounds = StudioBounds(0f, 5f, 3f, 36f),
                        style = StudioStyle(color = 0xFFCCE28AL, radius = 1.5f),
                    )
                    // Same append-then-replace pattern as the forecast tiles, which attaches the
                    // title to its event group.
                    textNode("Event $index title", "calendar.event$index.title", 12f, 0f, 189f, 24f, 14f, tapKind = TapKind.CALENDAR, nodes = nodes)
                        .copy(parentId = group.id)
                        .also { nodes[nodes.size - 1] = it }
                    textNode("Event $index time", "calendar.event$index.timeRange", 12f, 25f, 189f, 20f, 11f, color = 0xFFA8AAA4L, tapKind = TapKind.CALENDAR, nodes = nodes)
                        .copy(parentId = group.id)
                        .also { nodes[nodes.size - 1] = it }
                }
                // Its visibility is the negation of event 1's availability, so this text in the
                // middle of the event column appears only when there is no first event.
                textNode("Empty agenda", "calendar.title", 145f, 57f, 201f, 70f, 14f, color = 0xFFA8AAA4L, tapKind = TapKind.CALENDAR, nodes = nodes)
                    .copy(visibilityExpression = "!calendar.event1.available")
                    .also { nodes[nodes.size - 1] = it }
            }
            "MonthGridWidget" -> {
                textNode("Month", "date.month", 12f, 8f, 156f, 26f, 18f, tapKind = TapKind.CALENDAR, format = "MMMM yyyy", align = TextAlignment.CENTER, nodes = nodes)
                // Seven weekday headers 23 apart, from x = 10 to x = 148.
                for (index in 1..7) {
                    textNode("Weekday $index", "date.gridWeekday$index", 10f + (index - 1) * 23f, 38f, 22f, 16f, 10f, color = 0xFFA8AAA4L, tapKind = TapKind.CALENDAR, align = TextAlignment.CENTER, nodes = nodes)
                }
                // 42 cells make a 6 × 7 grid. For example, index 9 gives column 8 % 7 = 1 and row
                // 8 / 7 = 1. Its cell starts at x = 33, y = 78, and its marker at x = 35.
                for (index in 1..42) {
                    val column = (index - 1) % 7
                    val row = (index - 1) / 7
                    // The 18-wide marker is offset by 2 inside the 22-wide cell. It is appended
                    // before the day text, and only the cell that the binding flags as today shows
                    // it.
                    nodes += StudioNode(
                        name = "Today marker $index",
                        kind = NodeKind.ELLIPSE,
                        bounds = StudioBounds(10f + column * 23f + 2f, 58f + row * 20f, 18f, 18f),
                        visibilityExpression = "date.gridToday$index",
                        style = StudioStyle(color = 0xFFCCE28AL),
                        tap = StudioTap(TapKind.CALENDAR),
                    )
                    // The day number turns dark on the highlighted marker of today
                    textNode("Day cell $index", "date.grid$index", 10f + column * 23f, 58f + row * 20f, 22f, 18f, 12f, tapKind = TapKind.CALENDAR, align = TextAlignment.CENTER, nodes = nodes)
                        .copy(
                            style = nodes.last().style.copy(
                                colorExpression = "date.gridToday$index ? color('#FF151518') : color('#FFF5F3EB')",
                            ),
                        )
                        .also { nodes[nodes.size - 1] = it }
                }
            }
            "NextEventPillWidget" -> {
                // `addIconNode` picks "battery" for any tap kind other than weather, so the next
                // line replaces the icon with "calendar".
                addIconNode("Calendar", 18f, 29f, 34f, TapKind.CALENDAR, nodes)
                nodes[nodes.lastIndex] = nodes.last().copy(icon = "calendar")
                textNode("Event title", "calendar.title", 71f, 17f, 270f, 29f, 19f, tapKind = TapKind.CALENDAR, nodes = nodes)
                textNode("Event time", "calendar.time", 72f, 51f, 268f, 23f, 13f, color = 0xFFA8AAA4L, tapKind = TapKind.CALENDAR, nodes = nodes)
            }
            "RamPillWidget" -> {
                // No tap kind is given, so these system readouts get `TapKind.NONE`.
                textNode("RAM used", "system.usedMemory", 18f, 13f, 142f, 49f, 32f, nodes = nodes)
                // Created with an empty binding, then overwritten with fixed content. The new
                // StudioValue replaces the whole value, including the "—" fallback set by
                // `textNode`.
                textNode("RAM label", "", 190f, 17f, 150f, 27f, 17f, nodes = nodes)
                nodes[nodes.lastIndex] = nodes.last().copy(content = StudioValue(literal = "RAM"))
                textNode("Total memory", "system.totalMemory", 190f, 45f, 150f, 20f, 11f, color = 0xFFA8AAA4L, nodes = nodes)
                // The track and the progress bar share the same bounds. The track has no binding,
                // while the bar is driven by the memory percentage.
                trackNode("RAM track", 18f, 76f, 324f, 5f, 0xFF383C32L, 2.5f, nodes = nodes)
                addProgressNode("RAM progress", 18f, 76f, 324f, 5f, 0xFFCCE28AL, 2.5f, NodeKind.PROGRESS, "system.memoryUsedPercent", nodes)
            }
            "BatteryMiniWidget" -> {
                // `TapKind.NONE` leads `addIconNode` to choose the "battery" icon.
                addIconNode("Battery icon", 69f, 18f, 42f, TapKind.NONE, nodes)
                textNode("Battery", "battery.percent", 12f, 64f, 156f, 58f, 45f, align = TextAlignment.CENTER, nodes = nodes)
                trackNode("Battery track", 25f, 136f, 130f, 8f, 0xFF383C32L, 4f, nodes = nodes)
                addProgressNode("Battery progress", 25f, 136f, 130f, 8f, 0xFFCCE28AL, 4f, NodeKind.PROGRESS, "battery.level", nodes)
                textNode("Charging status", "battery.status", 12f, 154f, 156f, 23f, 12f, color = 0xFFA8AAA4L, align = TextAlignment.CENTER, nodes = nodes)
            }
            "WeatherDuoWidget" -> {
                addIconNode("Live weather", 20f, 19f, 40f, TapKind.WEATHER, nodes)
                textNode("Temperature", "weather.temperature", 74f, 16f, 90f, 48f, 35f, tapKind = TapKind.WEATHER, align = TextAlignment.END, nodes = nodes)
                textNode("Conditions", "weather.condition", 17f, 79f, 146f, 28f, 17f, tapKind = TapKind.WEATHER, nodes = nodes)
                textNode("Location", "weather.location", 18f, 113f, 144f, 23f, 12f, color = 0xFFA8AAA4L, tapKind = TapKind.WEATHER, nodes = nodes)
                textNode("Humidity", "weather.humidity", 18f, 150f, 70f, 24f, 16f, color = 0xFFCCE28AL, tapKind = TapKind.WEATHER, nodes = nodes)
                textNode("Feels like", "weather.feelsLike", 96f, 150f, 66f, 24f, 16f, color = 0xFFA8AAA4L, tapKind = TapKind.WEATHER, align = TextAlignment.END, nodes = nodes)
            }
            "AnalogSwissWidget" -> {
                // Only the shape changes; the default background colour set above is kept.
                canvas = canvas.copy(shape = CanvasShape.CIRCLE)
                nodes += StudioNode(
                    name = "Analog clock",
                    kind = NodeKind.CLOCK,
                    bounds = StudioBounds(10f, 15f, 160f, 160f),
                    style = StudioStyle(color = 0xFFF5F3EBL, strokeColor = 0xFFE0393EL),
                    clock = StudioClock(
                        hourLength = 0.5f,
                        minuteLength = 0.76f,
                        numbers = ClockNumbers.NONE,
                        dialColor = 0xFFF5F3EBL,
                    ),
                    tap = StudioTap(TapKind.CLOCK),
                )
            }
        }
        // `also` runs validation on the finished document and then returns that same instance.
        return WidgetDocument(
            title = spec.title,
            canvas = canvas,
            nodes = nodes,
            origin = TemplateOrigin(key, spec.premium),
        ).also { WidgetDesignCodec.validateDocument(it) }
    }

    /**
     * Builds a single-line text node, appends it to `nodes` and also returns it. Callers that
     * change the node afterwards must replace the last list entry. `minFontSize` is `minOf(size,
     * 9f)`: a size of 68 gives 9, while a size below 9 would keep its own value. Missing data
     * shows "—".
     */
    private fun textNode(
        name: String,
        binding: String,
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        size: Float,
        color: Long = 0xFFF5F3EBL,
        tapKind: TapKind = TapKind.NONE,
        format: String = "",
        align: TextAlignment = TextAlignment.START,
        nodes: MutableList<StudioNode>,
    ): StudioNode = StudioNode(
        name = name,
        bounds = StudioBounds(x, y, width, height),
        content = StudioValue(binding = binding, format = format, fallback = "—"),
        style = StudioStyle(
            color = color,
            font = "inter",
            fontSize = size,
            alignment = align,
            maxLines = 1,
            overflow = TextOverflowPolicy.FIT,
            minFontSize = minOf(size, 9f),
            // Clock text keeps its width as the digits change (the spec's lockAspect).
            tabularDigits = binding.startsWith("clock."),
        ),
        tap = StudioTap(kind = tapKind),
    ).also { nodes += it }

    /**
     * Adds a node whose style carries a progress value with the literal "100" plus the given
     * binding. The track helper passes an empty binding here, and the progress bars pass a data
     * binding.
     */
    private fun addProgressNode(
        name: String,
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        color: Long,
        cornerRadius: Float,
        kind: NodeKind,
        binding: String,
        nodes: MutableList<StudioNode>,
    ) {
        nodes += StudioNode(
            name = name,
            kind = kind,
            bounds = StudioBounds(x, y, width, height),
            style = StudioStyle(
                color = color,
                radius = cornerRadius,
                progress = StudioValue(literal = "100", binding = binding),
            ),
        )
    }

    /**
     * A thin wrapper that always passes an empty binding. It defaults to a square-cornered
     * RECTANGLE unless a kind or radius is given.
     */
    private fun trackNode(
        name: String,
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        color: Long,
        cornerRadius: Float = 0f,
        kind: NodeKind = NodeKind.RECTANGLE,
        nodes: MutableList<StudioNode>,
    ) {
        addProgressNode(name, x, y, width, height, color, cornerRadius, kind, "", nodes)
    }

    /**
     * Adds a square icon of side `size`. The icon depends only on the tap kind: WEATHER gives
     * "sun" and any other kind gives "battery".
     */
    private fun addIconNode(
        name: String,
        x: Float,
        y: Float,
        size: Float,
        kind: TapKind,
        nodes: MutableList<StudioNode>,
    ) {
        nodes += StudioNode(
            name = name,
            kind = NodeKind.ICON,
            bounds = StudioBounds(x, y, size, size),
            icon = if (kind == TapKind.WEATHER) "sun" else "battery",
            style = StudioStyle(color = 0xFFCCE28AL),
            tap = StudioTap(kind = kind),
        )
    }
}
