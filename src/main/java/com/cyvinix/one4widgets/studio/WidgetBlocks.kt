package com.cyvinix.one4widgets.studio

/**
 * The layout blocks of [WidgetImporter.blockSpecs] that neither StudioTemplates nor WidgetTemplates
 * builds: each is the catalog design of the same kind (WidgetCatalog2), so an inserted block holds
 * that design's layers. Null for any other key, which the next builder then takes.
 */
private val blockDesigns = mapOf(
    "date_strip" to "WeekRailWidget",
    "date_stack" to "DateStampWidget",
    "date_ticket" to "DateTicketWidget",
    "mix_dashboard" to "AtlasWeatherClockWidget",
    "mix_calendar" to "DateAgendaWidget",
    "mix_music" to "NowPlayingMiniWidget",
    "clock_split" to "SplitHourClockWidget",
    "clock_stack" to "StackedTimeWidget",
    "clock_minimal" to "MinuteCapsuleWidget",
    "weather_card" to "WeatherStampWidget",
    "weather_minimal" to "CapsuleWeatherWidget",
    "weather_duo" to "WeatherDuoWidget",
    "battery_strip" to "BatteryBarWidget",
    "battery_dial" to "HourRingWidget",
    "battery_pill" to "BatteryMiniWidget",
    "music_card" to "NowPlayingMiniWidget",
    "music_controls" to "MusicPillWidget",
    "calendar_card" to "NextEventPillWidget",
    "calendar_ticket" to "DateTicketWidget",
    "calendar_agenda" to "DateAgendaWidget",
    "photo_caption" to "PhotoDateWidget",
    "photo_clock" to "PhotoTimeWidget",
    "steps_strip" to "StepsBarWidget",
    "memory_strip" to "RamPillWidget",
)

fun buildWidget(key: String, labels: Map<String, String>): WidgetDocument? =
    blockDesigns[key]?.let { WidgetCatalog2.createDocument(it) }
