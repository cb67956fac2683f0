/*
 * Builds the starting document for a widget template chosen by key. `templates` joins this
 * object's own entries with `WidgetCatalog.widgetSpecs`, so either set can be looked up by key.
 * `createDocument` hands any key found in `widgetSpecs` to `WidgetCatalog`. For any other key, it
 * fills a fresh node list through the four `add*Node` helpers, picks a canvas background, and
 * wraps both in a `WidgetDocument` built from the template's title, columns, rows, key and premium
 * flag. Each helper appends one `StudioNode` to the list it is given, so the order of calls is the
 * node order.
 */
package com.cyvinix.one4widgets.studio

/**
 * Holds no state besides the `templates` list, which is built once when the object is first used.
 */
object WidgetCatalog2 {
    /**
     * Local entries come first and `WidgetCatalog.widgetSpecs` entries follow, with no check for
     * duplicate keys; `createDocument` resolves such a clash in favour of `widgetSpecs`.
     */
    val templates: List<StudioTemplate> = listOf(
        StudioTemplate(2, 2, "BezelClockWidget", "Bezel Clock", false),
        StudioTemplate(4, 1, "TimePillWidget", "Time Pill", false),
        StudioTemplate(2, 2, "OffsetClockWidget", "Offset Clock", true),
        StudioTemplate(2, 2, "HourRingWidget", "Hour Ring", false),
        StudioTemplate(4, 2, "WeatherHorizonWidget", "Weather Horizon", true),
        StudioTemplate(4, 1, "CapsuleWeatherWidget", "Capsule Weather", true),
        StudioTemplate(4, 1, "MusicPillWidget", "Music Pill", true),
        StudioTemplate(2, 2, "PhotoDateWidget", "Photo Date", false),
        StudioTemplate(4, 2, "PhotoTimeWidget", "Photo Time", true),
        StudioTemplate(4, 1, "WeekRailWidget", "Week Rail", false),
        StudioTemplate(1, 1, "DateTicketWidget", "Date Ticket", false),
        StudioTemplate(2, 1, "BatteryBarWidget", "Battery Bar", false),
        StudioTemplate(2, 2, "StackedTimeWidget", "Stacked Time", true),
        StudioTemplate(2, 2, "MinuteArcWidget", "Minute Arc", true),
        StudioTemplate(2, 2, "WeatherStampWidget", "Weather Stamp", false),
        StudioTemplate(4, 2, "DateBandsWidget", "Date Bands", true),
        StudioTemplate(2, 2, "NowPlayingMiniWidget", "Now Playing Mini", true),
        StudioTemplate(2, 2, "PhotoCircleWidget", "Photo Circle", true),
        StudioTemplate(4, 1, "StepsBarWidget", "Steps Bar", false),
        StudioTemplate(2, 1, "CurrencyWidget", "Currency", true),
    ) + WidgetCatalog.widgetSpecs

    @JvmStatic
    fun createDocument(key: String): WidgetDocument {
        // Repository templates take precedence over the built-in layouts.
        if (WidgetCatalog.widgetSpecs.any { it.key == key }) {
            // Returns the catalog's document unchanged, so none of the layouts below or the
            // validation at the end are applied to these keys.
            return WidgetCatalog.createDocument(key)
        }
        // Cannot fail here for `widgetSpecs` keys, since those already returned, so only the local
        // entries can match.
        val template = templates.first { it.key == key }
        // Node order is insertion order; some branches below rewrite a node by index, so they
        // depend on how many nodes were added before them.
        val nodes = ArrayList<StudioNode>()
        // The `DateTicketWidget` and `WeatherStampWidget` branches never reassign this, so they
        // keep this initial value, while a key with no branch gets `0xFF151518` from `else`.
        var background = 0xFFCCE28A

        when (key) {
            "BezelClockWidget" -> {
                // Bezel and arc share the same 162x162 bounds at (9, 14), so the arc lines up with
                // the bezel; the arc's 235° sweep overrides the 360° default.
                addShapeNode(nodes, "Clock bezel", NodeKind.ELLIPSE, 9f, 14f, 162f, 162f, 0xFF30312B, strokeWidth = 3f)
                addShapeNode(nodes, "Minute arc", NodeKind.ARC, 9f, 14f, 162f, 162f, 0xFFCCE28A, strokeWidth = 5f, sweepAngle = 235f)
                addTextNode(nodes, "Time", "clock.time", 23f, 65f, 134f, 53f, 38f, align = TextAlignment.CENTER, tap = TapKind.CLOCK)
                addTextNode(nodes, "Weekday", "date.weekday", 30f, 117f, 120f, 24f, 13f, 0xFFA8AAA4, TextAlignment.CENTER)
                background = 0xFF151518
            }
            "TimePillWidget" -> {
                // Icons are square: size 33 yields 33x33 bounds at (24, 31).
                addIconNode(nodes, "clock", 24f, 31f, 33f, 0xFFCCE28A, TapKind.CLOCK)
                addTextNode(nodes, "Time", "clock.time", 76f, 17f, 148f, 61f, 44f, tap = TapKind.CLOCK)
                addShapeNode(nodes, "Divider", NodeKind.LINE, 240f, 23f, 1f, 49f, 0xFF46483F, strokeWidth = 1f)
                addTextNode(nodes, "Weekday", "date.weekday", 260f, 24f, 80f, 25f, 14f, 0xFFCCE28A)
                addTextNode(nodes, "Date", "date.full", 260f, 49f, 80f, 22f, 10f, 0xFFA8AAA4, tap = TapKind.CALENDAR)
                background = 0xFF151518
            }
            "OffsetClockWidget" -> {
                addShapeNode(nodes, "Accent block", NodeKind.RECTANGLE, 85f, 18f, 75f, 151f, 0xFFE0393E, 15f)
                addTextNode(nodes, "Hours", "clock.hour", 20f, 13f, 105f, 83f, 65f, 0xFF20211D, tap = TapKind.CLOCK)
                addTextNode(nodes, "Minutes", "clock.minute", 70f, 84f, 105f, 83f, 65f, 0xFFF5F3EB, tap = TapKind.CLOCK)
                addTextNode(nodes, "Weekday", "date.weekday", 17f, 154f, 64f, 23f, 12f, 0xFF55564D)
                background = 0xFFE5E1D6
            }
            "HourRingWidget" -> {
                addShapeNode(nodes, "Ring track", NodeKind.ELLIPSE, 15f, 20f, 150f, 150f, 0xFF33352D, strokeWidth = 9f)
                // Shares the track's bounds and stroke width, so the ring covers the track
                // exactly; its progress comes from the `battery.level` binding with fallback "65".
                addShapeNode(nodes, "Battery ring", NodeKind.RING, 15f, 20f, 150f, 150f, 0xFFCCE28A, strokeWidth = 9f, binding = "battery.level")
                addTextNode(nodes, "Time", "clock.time", 27f, 60f, 126f, 58f, 36f, tap = TapKind.CLOCK, align = TextAlignment.CENTER)
                addTextNode(nodes, "Battery", "battery.percent", 42f, 119f, 96f, 24f, 13f, 0xFFCCE28A, TextAlignment.CENTER)
                background = 0xFF151518
            }
            "WeatherHorizonWidget" -> {
                addShapeNode(nodes, "Horizon", NodeKind.RECTANGLE, 0f, 138f, 360f, 52f, 0xFFCCE28A, 0f)
                addIconNode(nodes, "sun", 255f, 19f, 78f, 0xFFCCE28A, TapKind.WEATHER)
                addTextNode(nodes, "Temperature", "weather.temperature", 24f, 23f, 200f, 70f, 57f, tap = TapKind.WEATHER)
                addTextNode(nodes, "Conditions", "weather.condition", 27f, 101f, 240f, 26f, 16f, 0xFFA8AAA4)
                addTextNode(nodes, "Location", "weather.location", 24f, 151f, 228f, 25f, 16f, 0xFF23271C)
                addTextNode(nodes, "Time", "clock.time", 257f, 150f, 80f, 26f, 16f, 0xFF23271C, TextAlignment.END, tap = TapKind.CLOCK)
                background = 0xFF151518
            }
            "CapsuleWeatherWidget" -> {
                addIconNode(nodes, "sun", 21f, 24f, 47f, 0xFFCCE28A, TapKind.WEATHER)
                addTextNode(nodes, "Temperature", "weather.temperature", 86f, 18f, 125f, 60f, 38f, tap = TapKind.WEATHER)
                addTextNode(nodes, "Conditions", "weather.condition", 219f, 23f, 118f, 25f, 13f, 0xFFCCE28A)
                addTextNode(nodes, "Location", "weather.location", 219f, 49f, 118f, 24f, 12f, 0xFFA8AAA4)
                background = 0xFF151518
            }
            "MusicPillWidget" -> {
                // Built inline rather than through `addPhotoNode`, because that helper sets
                // neither a content binding, a colour nor a tap, and the album art needs all
                // three.
                nodes.add(
                    StudioNode(
                        name = "Album art",
                        kind = NodeKind.IMAGE,
                        bounds = StudioBounds(15f, 15f, 65f, 65f),
                        content = StudioValue(binding = "music.art"),
                        style = StudioStyle(color = 0xFF3C4430, radius = 18f),
                        tap = StudioTap(TapKind.MUSIC),
                    ),
                )
                addTextNode(nodes, "Track", "music.title", 95f, 19f, 182f, 31f, 17f, tap = TapKind.MUSIC)
                addTextNode(nodes, "Artist", "music.artist", 95f, 50f, 182f, 24f, 12f, 0xFFA8AAA4)
                addIconNode(nodes, "play", 299f, 32f, 31f, 0xFFCCE28A, TapKind.PLAY_PAUSE)
                background = 0xFF151518
            }
            "PhotoDateWidget" -> {
                // Added while the list is still empty, so the photo is node 0 and lies beneath the
                // date backing, which is added later.
                addPhotoNode(nodes, 180f, 190f)
                addShapeNode(nodes, "Date backing", NodeKind.RECTANGLE, 14f, 114f, 152f, 62f, 0xE6151518, 18f)
                addTextNode(nodes, "Day", "date.day", 27f, 118f, 50f, 51f, 34f, tap = TapKind.CALENDAR)
                addTextNode(nodes, "Month", "date.month", 88f, 122f, 64f, 25f, 15f)
                addTextNode(nodes, "Weekday", "date.weekday", 88f, 147f, 64f, 19f, 10f, 0xFFA8AAA4)
                background = 0xFF151518
            }
            "WeekRailWidget" -> {
                addShapeNode(nodes, "Day tile", NodeKind.RECTANGLE, 12f, 12f, 72f, 71f, 0xFFE0393E, 19f)
                addTextNode(nodes, "Day", "date.day", 17f, 25f, 62f, 45f, 32f, tap = TapKind.CALENDAR, align = TextAlignment.CENTER)
                addTextNode(nodes, "Weekday", "date.weekday", 105f, 21f, 230f, 29f, 21f, 0xFF24251F)
                addTextNode(nodes, "Full date", "date.full", 107f, 54f, 224f, 22f, 13f, 0xFF64665C, tap = TapKind.CALENDAR)
                background = 0xFFE5E1D6
            }
            "DateTicketWidget" -> {
                addTextNode(nodes, "Month", "date.month", 8f, 7f, 74f, 20f, 11f, 0xFF24251F, TextAlignment.CENTER)
                addTextNode(nodes, "Day", "date.day", 7f, 27f, 76f, 47f, 36f, 0xFF24251F, TextAlignment.CENTER, tap = TapKind.CALENDAR)
                addTextNode(nodes, "Weekday", "date.weekday", 8f, 74f, 74f, 15f, 9f, 0xFF4A513A, TextAlignment.CENTER)
            }
            "BatteryBarWidget" -> {
                // `TapKind.NONE` is passed explicitly because `addIconNode` has no default for
                // `tap`.
                addIconNode(nodes, "bolt", 16f, 17f, 25f, 0xFFCCE28A, TapKind.NONE)
                addTextNode(nodes, "Battery", "battery.percent", 52f, 12f, 110f, 39f, 27f)
                addShapeNode(nodes, "Bar track", NodeKind.RECTANGLE, 17f, 64f, 146f, 13f, 0xFF373B2E, 6f)
                addShapeNode(nodes, "Battery bar", NodeKind.PROGRESS, 17f, 64f, 146f, 13f, 0xFFCCE28A, 6f, binding = "battery.level")
                background = 0xFF151518
            }
            "StackedTimeWidget" -> {
                addTextNode(nodes, "Hours", "clock.hour", 18f, 13f, 145f, 70f, 61f, 0xFFCCE28A, tap = TapKind.CLOCK)
                addTextNode(nodes, "Minutes", "clock.minute", 18f, 83f, 145f, 70f, 61f, tap = TapKind.CLOCK)
                addTextNode(nodes, "Weekday", "date.weekday", 20f, 161f, 140f, 19f, 11f, 0xFFA8AAA4)
                background = 0xFF151518
            }
            "PhotoTimeWidget" -> {
                addPhotoNode(nodes, 360f, 190f)
                addShapeNode(nodes, "Time backing", NodeKind.RECTANGLE, 17f, 85f, 218f, 88f, 0xE6151518, 23f)
                addTextNode(nodes, "Time", "clock.time", 32f, 92f, 187f, 52f, 40f, tap = TapKind.CLOCK)
                addTextNode(nodes, "Date", "date.full", 35f, 144f, 180f, 19f, 11f, 0xFFA8AAA4, tap = TapKind.CALENDAR)
                background = 0xFF151518
            }
            "MinuteArcWidget" -> {
                addShapeNode(nodes, "Track", NodeKind.ELLIPSE, 16f, 21f, 148f, 148f, 0xFF33352D, strokeWidth = 7f)
                addShapeNode(nodes, "Minute arc", NodeKind.RING, 16f, 21f, 148f, 148f, 0xFFE0393E, strokeWidth = 7f, binding = "clock.minute")
                // Must run right after the ring is added, since it rewrites whatever node is last.
                // It swaps the progress value from `addShapeNode` ("65" plus the `clock.minute`
                // binding) for one evaluated from `number(clock.minute)` with fallback "0", and
                // sets maximum to 60.
                nodes[nodes.lastIndex] = nodes.last().copy(
                    style = nodes.last().style.copy(
                        progress = StudioValue(fallback = "0", expression = "number(clock.minute)"),
                        maximum = 60f,
                    ),
                )
                addTextNode(nodes, "Time", "clock.time", 28f, 65f, 124f, 53f, 35f, tap = TapKind.CLOCK, align = TextAlignment.CENTER)
                addTextNode(nodes, "Date", "date.full", 34f, 119f, 112f, 23f, 11f, 0xFFA8AAA4, TextAlignment.CENTER)
                background = 0xFF151518
            }
            "WeatherStampWidget" -> {
                addIconNode(nodes, "sun", 20f, 18f, 42f, 0xFF24251F, TapKind.WEATHER)
                addTextNode(nodes, "Temperature", "weather.temperature", 20f, 68f, 143f, 61f, 49f, 0xFF24251F, tap = TapKind.WEATHER)
                addTextNode(nodes, "Conditions", "weather.condition", 22f, 137f, 138f, 23f, 13f, 0xFF424B32)
                addTextNode(nodes, "Location", "weather.location", 22f, 161f, 138f, 18f, 10f, 0xFF424B32)
            }
            "DateBandsWidget" -> {
                addShapeNode(nodes, "Top band", NodeKind.RECTANGLE, 0f, 0f, 360f, 54f, 0xFFE0393E, 0f)
                addTextNode(nodes, "Weekday", "date.weekday", 21f, 13f, 315f, 29f, 19f)
                addTextNode(nodes, "Day", "date.day", 20f, 64f, 160f, 100f, 83f, 0xFF24251F, tap = TapKind.CALENDAR)
                addTextNode(nodes, "Month", "date.month", 208f, 87f, 128f, 41f, 30f, 0xFF24251F)
                addTextNode(nodes, "Full date", "date.full", 211f, 133f, 123f, 25f, 11f, 0xFF64665C)
                background = 0xFFE5E1D6
            }
            "NowPlayingMiniWidget" -> {
                nodes.add(
                    StudioNode(
                        name = "Album art",
                        kind = NodeKind.IMAGE,
                        bounds = StudioBounds(18f, 12f, 42f, 42f),
                        content = StudioValue(binding = "music.art"),
                        style = StudioStyle(color = 0xFF3C4430, radius = 10f),
                        tap = StudioTap(TapKind.MUSIC),
                    ),
                )
                addTextNode(nodes, "Track", "music.title", 18f, 61f, 144f, 43f, 18f, tap = TapKind.MUSIC)
                addTextNode(nodes, "Artist", "music.artist", 18f, 106f, 144f, 24f, 11f, 0xFFA8AAA4)
                addIconNode(nodes, "previous", 24f, 150f, 23f, 0xFFF5F3EB, TapKind.PREVIOUS)
                addIconNode(nodes, "play", 77f, 146f, 30f, 0xFFCCE28A, TapKind.PLAY_PAUSE)
                addIconNode(nodes, "next", 132f, 150f, 23f, 0xFFF5F3EB, TapKind.NEXT)
                background = 0xFF151518
            }
            "PhotoCircleWidget" -> {
                addPhotoNode(nodes, 180f, 180f)
                // Relies on `addPhotoNode` having just put the photo at index 0 of the empty list.
                // It keeps the 180x180 size, moves it from y 0 to y 5, and adds an elliptical mask
                // to its artwork.
                nodes[0] = nodes[0].copy(
                    bounds = nodes[0].bounds.copy(y = 5f),
                    style = nodes[0].style.copy(artwork = StudioArtwork(mask = MaskShape.ELLIPSE)),
                )
                addTextNode(nodes, "Time", "clock.time", 21f, 108f, 138f, 43f, 29f, tap = TapKind.CLOCK, align = TextAlignment.CENTER)
                addTextNode(nodes, "Weekday", "date.weekday", 34f, 151f, 112f, 18f, 10f, align = TextAlignment.CENTER)
                // This is the only branch that sets the background to `0L`.
                background = 0L
            }
            "CurrencyWidget" -> {
                addTextNode(nodes, "Pair", "currency.pair", 16f, 14f, 148f, 23f, 13f, 0xFF55564D)
                addTextNode(nodes, "Rate", "currency.rate", 15f, 41f, 150f, 39f, 29f, 0xFF24251F)
                background = 0xFFE5E1D6
            }
            "StepsBarWidget" -> {
                addIconNode(nodes, "heart", 19f, 26f, 34f, 0xFFCCE28A, TapKind.NONE)
                addTextNode(nodes, "Steps", "health.steps", 75f, 14f, 150f, 46f, 30f)
                // An empty binding with the literal text "DAILY STEPS" makes this a fixed label,
                // not a bound value.
                addTextNode(nodes, "Label", "", 76f, 57f, 150f, 23f, 11f, 0xFFA8AAA4, text = "DAILY STEPS")
                addShapeNode(nodes, "Track", NodeKind.RECTANGLE, 247f, 37f, 91f, 17f, 0xFF33352D, 8f)
                addShapeNode(nodes, "Progress", NodeKind.PROGRESS, 247f, 37f, 91f, 17f, 0xFFCCE28A, 8f, binding = "health.progress")
                background = 0xFF151518
            }
            else -> background = 0xFF151518
        }

        // The columns, rows, title and premium flag all come from the matched template entry, so
        // changing its size in `templates` changes the canvas but not the node coordinates above.
        val document = WidgetDocument(
            title = template.title,
            canvas = StudioCanvas(
                columns = template.columns,
                rows = template.rows,
                background = background,
            ),
            nodes = nodes,
            origin = TemplateOrigin(template.key, template.premium),
        )
        // Every document built in this object passes through `WidgetDesignCodec.validateDocument`
        // before it is returned; any exception it throws reaches the caller of `createDocument`.
        WidgetDesignCodec.validateDocument(document)
        return document
    }

    /**
     * The node name is the icon string with its first character uppercased, for example "previous"
     * becomes "Previous". The single `size` value sets both width and height, and `color` is
     * passed as the first `StudioStyle` argument.
     */
    fun addIconNode(nodes: ArrayList<StudioNode>, icon: String, x: Float, y: Float, size: Float, color: Long, tap: TapKind) {
        nodes.add(
            StudioNode(
                name = icon.replaceFirstChar { it.uppercase() },
                kind = NodeKind.ICON,
                bounds = StudioBounds(x, y, size, size),
                style = StudioStyle(color),
                icon = icon,
                tap = StudioTap(tap),
            ),
        )
    }

    /**
     * Always placed at (0, 0) with corner radius 28. It carries no content binding or tap, so
     * callers that need a different position or mask rewrite the node after adding it.
     */
    fun addPhotoNode(nodes: ArrayList<StudioNode>, width: Float, height: Float) {
        nodes.add(
            StudioNode(
                name = "Your photo",
                kind = NodeKind.IMAGE,
                bounds = StudioBounds(0f, 0f, width, height),
                style = StudioStyle(radius = 28f),
            ),
        )
    }

    /**
     * `color` is used for both fill and stroke. Defaults: corner radius 24, stroke width 0, empty
     * binding and a 360° sweep. Every shape, even a plain rectangle or line, gets a progress value
     * of "65" paired with `binding`.
     */
    fun addShapeNode(
        nodes: ArrayList<StudioNode>,
        name: String,
        kind: NodeKind,
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        color: Long,
        cornerRadius: Float = 24f,
        strokeWidth: Float = 0f,
        binding: String = "",
        sweepAngle: Float = 360f,
    ) {
        nodes.add(
            StudioNode(
                name = name,
                kind = kind,
                bounds = StudioBounds(x, y, width, height),
                style = StudioStyle(
                    color = color,
                    strokeColor = color,
                    strokeWidth = strokeWidth,
                    radius = cornerRadius,
                    progress = StudioValue("65", binding),
                    sweepAngle = sweepAngle,
                ),
            ),
        )
    }

    /**
     * No `kind` is passed, so the node takes whatever default `StudioNode` defines. Text defaults
     * to colour `0xFFF5F3EB`, START alignment and no tap. `content` pairs the literal `text` with
     * `binding`, and callers leave `text` empty except for static labels.
     */
    fun addTextNode(
        nodes: ArrayList<StudioNode>,
        name: String,
        binding: String,
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        fontSize: Float,
        color: Long = 0xFFF5F3EB,
        align: TextAlignment = TextAlignment.START,
        text: String = "",
        tap: TapKind = TapKind.NONE,
    ) {
        nodes.add(
            StudioNode(
                name = name,
                bounds = StudioBounds(x, y, width, height),
                content = StudioValue(text, binding),
                style = StudioStyle(color = color, fontSize = fontSize, alignment = align),
                tap = StudioTap(tap),
            ),
        )
    }
}
