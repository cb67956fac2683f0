/*
 * Holds the catalog of starter templates for the widget studio and turns a chosen template key
 * into a ready-made WidgetDocument. buildDocument checks the key against the catalog, then picks a
 * layout by key family. Analog clocks get a single clock node on a 2x2 canvas, list keys get one
 * repeating list node, and weather_details gets a grid of label and value pairs. Any other key
 * falls through to the health layout of title, value and chart. Labels come from the caller's map,
 * keyed by binding path, with the last path segment used when a label is missing.
 */
package com.cyvinix.one4widgets.studio

import com.cyvinix.one4widgets.R

/**
 * Each entry pairs two string resources with the key that buildDocument matches and a category
 * string; several keys share the same first resource and differ only by the second.
 */
val templates = listOf(
    StudioBlock(R.string.studio_analog_clock, R.string.studio_clock_classic, "analog_classic", "clock"),
    StudioBlock(R.string.studio_analog_clock, R.string.studio_block_minimal, "analog_minimal", "clock"),
    StudioBlock(R.string.studio_analog_clock, R.string.studio_clock_swiss, "analog_swiss", "clock"),
    StudioBlock(R.string.studio_analog_clock, R.string.studio_clock_roman, "analog_roman", "clock"),
    StudioBlock(R.string.studio_weather_block, R.string.studio_forecast_hourly, "weather_hourly", "weather"),
    StudioBlock(R.string.studio_weather_block, R.string.studio_forecast_daily, "weather_daily", "weather"),
    StudioBlock(R.string.studio_weather_block, R.string.studio_weather_details, "weather_details", "weather"),
    StudioBlock(R.string.studio_calendar_block, R.string.studio_live_list, "agenda_live", "calendar"),
    StudioBlock(R.string.studio_news_feed, R.string.studio_live_list, "feed_live", "mix"),
    StudioBlock(R.string.studio_health_sleep, R.string.studio_block_card, "health_sleep", "health"),
    StudioBlock(R.string.studio_health_calories, R.string.studio_block_card, "health_calories", "health"),
    StudioBlock(R.string.studio_health_activity, R.string.studio_block_card, "health_activity", "health"),
    StudioBlock(R.string.studio_health_category, R.string.studio_history_chart, "health_history", "health"),
)

/** Builds the starter document for a template [key], or null when no template has that key. */
fun buildDocument(key: String, labels: Map<String, String>): WidgetDocument? {
    // The matched block is discarded and only its presence matters, so a key missing from
    // templates returns null even if a branch below names it.
    templates.firstOrNull { it.key == key } ?: return null
    // This 4x2 canvas is shared by the list, detail and health layouts. The clock branch builds
    // its own 2x2 canvas instead, and horizontal lists copy this one with rows set to 1.
    val canvas = StudioCanvas(4, 2, 0xFF151715, 28f)
    if (key.startsWith("analog_")) {
        // analog_classic reaches the else branch and gets StudioClock defaults; the other styles
        // override only the parameters they list.
        val clockStyle = when (key) {
            "analog_minimal" -> StudioClock(
                tail = 0f,
                dial = ClockDial.DOTS,
                numbers = ClockNumbers.NONE,
            )
            "analog_swiss" -> StudioClock(
                hourTick = 0.10f,
                minuteTick = 0.07f,
                numbers = ClockNumbers.NONE,
                dial = ClockDial.MINUTES,
                tail = 0.17f,
            )
            "analog_roman" -> StudioClock(
                numbers = ClockNumbers.ROMAN,
                dial = ClockDial.HOURS,
                minuteStyle = ClockHandStyle.SWORD,
                hourStyle = ClockHandStyle.TAPER,
            )
            else -> StudioClock()
        }
        return WidgetDocument(
            canvas = StudioCanvas(2, 2, 0xFF151715),
            nodes = listOf(
                StudioNode(
                    kind = NodeKind.CLOCK,
                    name = "Analog clock",
                    bounds = StudioBounds(8f, 13f, 164f, 164f),
                    tap = StudioTap(TapKind.CLOCK),
                    clock = clockStyle,
                    style = StudioStyle(color = 0xFFF5F3EB, strokeColor = 0xFFCCE28A, font = "inter"),
                ),
            ),
        )
    }
    // Only these four keys use the list layout; every other key gets null here and continues to
    // the detail or health branches.
    val repeat = when (key) {
        "weather_hourly" -> StudioRepeat(RepeatSource.HOURLY, count = 4, direction = StackMode.HORIZONTAL, gap = 8f, cardColor = 0xFF222821, showDetail = false)
        "weather_daily" -> StudioRepeat(RepeatSource.DAILY, count = 4, direction = StackMode.HORIZONTAL, gap = 8f, cardColor = 0xFF222821, showDetail = false)
        "agenda_live" -> StudioRepeat(RepeatSource.AGENDA, count = 3, gap = 6f, padding = 6f)
        "feed_live" -> StudioRepeat(RepeatSource.FEED, count = 3, gap = 6f, padding = 6f)
        else -> null
    }
    if (repeat != null) {
        // Horizontal repeats (hourly and daily) shrink the canvas to one row and the node height
        // to 71, while vertical repeats keep the full canvas and a height of 166.
        return WidgetDocument(
            canvas = if (repeat.direction == StackMode.HORIZONTAL) canvas.copy(rows = 1) else canvas,
            nodes = listOf(
                StudioNode(
                    kind = NodeKind.LIST,
                    name = "Live list",
                    bounds = StudioBounds(14f, 12f, 332f, if (repeat.direction == StackMode.HORIZONTAL) 71f else 166f),
                    content = StudioValue(fallback = "—"),
                    repeat = repeat,
                    style = StudioStyle(color = 0xFFF5F3EB, strokeColor = 0xFFCCE28A, radius = 16f, font = "inter", fontSize = 16f),
                    tap = StudioTap(
                        when (repeat.source) {
                            // Agenda taps open the calendar and feed taps do nothing; the
                            // remaining hourly and daily sources open weather.
                            RepeatSource.AGENDA -> TapKind.CALENDAR
                            RepeatSource.FEED -> TapKind.NONE
                            else -> TapKind.WEATHER
                        },
                    ),
                ),
            ),
        )
    }
    if (key == "weather_details") {
        val fields = listOf("weather.temperature", "weather.feelsLike", "weather.wind", "weather.rainChance")
        // Each field yields two nodes, a small grey label with a large bound value 26 units below
        // it, so four fields give eight nodes.
        return WidgetDocument(canvas = canvas, nodes = fields.flatMapIndexed { index, field ->
            val x = 20f + index % 2 * 170f
            val y = 18f + index / 2 * 78f
            // A missing label falls back to the last path segment, so "weather.feelsLike" becomes
            // "feelsLike".
            val label = labels[field] ?: field.substringAfterLast('.')
            // The value node is named with the full path when no label exists. Only rainChance
            // gets the "{value}%" format, and only index 0 (temperature) uses the accent colour.
            listOf(
                makeNode(label, StudioBounds(x, y, 148f, 22f), StudioValue(labels[field] ?: field.substringAfterLast('.')), 12f, 0xFFA2A59B),
                makeNode(labels[field] ?: field, StudioBounds(x, y + 26f, 148f, 40f), StudioValue(binding = field, format = if (field == "weather.rainChance") "{value}%" else ""), 27f, if (index == 0) 0xFFCCE28A else 0xFFF5F3EB),
            )
        })
    }
    // Keys without their own case default to steps, the same field health_history uses.
    val field = when (key) {
        "health_calories" -> "health.calories"
        "health_activity" -> "health.activeMinutes"
        "health_history" -> "health.steps"
        "health_sleep" -> "health.sleep"
        else -> "health.steps"
    }
    val title = labels[field] ?: field.substringAfterLast('.')
    // Title, bound value and chart stack vertically at y 14, 42 and 108. For sleep the chart plots
    // "health.sleepMinutes" rather than "health.sleep", and it draws an area only for
    // health_history and bars otherwise.
    return WidgetDocument(canvas = canvas, nodes = listOf(
        makeNode(title, StudioBounds(20f, 14f, 320f, 24f), StudioValue(title), 13f, 0xFFA2A59B),
        makeNode(title, StudioBounds(20f, 42f, 320f, 54f), StudioValue(binding = field), 36f, 0xFFCCE28A),
        StudioNode(
            kind = NodeKind.CHART,
            name = "History",
            bounds = StudioBounds(20f, 108f, 320f, 62f),
            content = StudioValue(fallback = "—"),
            chart = StudioChart(if (field == "health.sleep") "health.sleepMinutes" else field, if (key == "health_history") ChartStyle.AREA else ChartStyle.BARS),
            style = StudioStyle(color = 0xFFCCE28A, radius = 4f, font = "inter", fontSize = 12f),
        ),
    ))
}

/**
 * Passes no kind, so the node relies on StudioNode's default kind. The style is fixed to the inter
 * font, not bold, with at most two lines.
 */
fun makeNode(name: String, bounds: StudioBounds, value: StudioValue, size: Float, color: Long): StudioNode = StudioNode(
    name = name,
    bounds = bounds,
    content = value,
    style = StudioStyle(color = color, font = "inter", fontSize = size, bold = false, maxLines = 2),
)
