package com.cyvinix.one4widgets.studio

/**
 * One calendar event as the studio's calendar values read it: its title, start and end (epoch
 * milliseconds), whether it lasts all day, and its location ("" when none).
 */
data class CalendarEvent(
    val title: String,
    val start: Long,
    val end: Long,
    val allDay: Boolean,
    val location: String,
)
