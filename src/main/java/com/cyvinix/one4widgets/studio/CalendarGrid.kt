/*
 * Fills the placeholder map for a month calendar from one timestamp, using the default time zone
 * and the locale's first day of the week. The first of the month determines a column offset, which
 * drives both the weekday header and the day-number cells.
 */
package com.cyvinix.one4widgets.studio

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The 42-cell month grid placeholders: localized weekday names, day numbers
 * (blank outside the month) and a "today" flag per cell.
 */
object CalendarGrid {
    /** Cell count of the grid — six weeks, always enough for any month. */
    const val CELLS = 42

    /** Every placeholder key this grid fills. */
    val gridKeys: List<String> = (1..7).map { "date.gridWeekday$it" } +
        (1..CELLS).flatMap { listOf("date.grid$it", "date.gridToday$it") }

    /**
     * Builds the grid for the month containing [day], in the given locale.
     *
     * Returns [CELLS] day-number entries plus a "today" flag each, with empty
     * strings for the days that fall into neighbouring months.
     */
    fun buildMonthGrid(day: Long, locale: Locale): Map<String, String> {
        // The timestamp is read in the device's default zone.
        val zone = TimeZone.getDefault()
        val month = Calendar.getInstance(zone, locale).apply { timeInMillis = day }
        // "Today" is the day of the given timestamp, not necessarily the current date.
        val today = month.get(Calendar.DAY_OF_MONTH)
        val daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH)

        // The month's first weekday, then back up to the column it occupies
        // when weeks start on `firstDayOfWeek`.
        month.set(Calendar.DAY_OF_MONTH, 1)
        // With the first on a Wednesday (4) and weeks starting Monday (2), (4 − 2 + 7) % 7 = 2, so
        // day 1 lands in cell 3; adding 7 keeps the result non-negative.
        val columnsLeft = (month[Calendar.DAY_OF_WEEK] - month.firstDayOfWeek + 7) % 7
        val numbers = NumberFormat.getIntegerInstance(locale)
        val cells = LinkedHashMap<String, String>()

        // Localized short weekday names for the header row, starting at the
        // grid's first column.
        val start = (month.clone() as Calendar).apply {
            // Moves back to the date shown in column 1, which falls in the previous month when the
            // offset is above zero.
            add(Calendar.DAY_OF_MONTH, -columnsLeft)
        }
        // The formatter shares the calendar's zone, so each header names the right weekday.
        val weekFormat = SimpleDateFormat("EEE", locale).apply { timeZone = zone }
        repeat(7) { column ->
            cells["date.gridWeekday${column + 1}"] = weekFormat.format(start.time)
            start.add(Calendar.DAY_OF_MONTH, 1)
        }

        for (cell in 1..CELLS) {
            // With an offset of 2, cell 1 maps to day −1 and stays blank. At most 6 + 31 = 37
            // cells are ever filled, within the 42.
            val dayOfMonth = cell - columnsLeft
            val inMonth = dayOfMonth in 1..daysInMonth
            cells["date.grid$cell"] = if (inMonth) {
                numbers.format(dayOfMonth)
            } else {
                ""
            }
            // Cells outside the month never match, since today lies within 1..daysInMonth.
            cells["date.gridToday$cell"] = (dayOfMonth == today).toString()
        }
        // The map keeps insertion order: seven headers, then a number and flag pair for each cell.
        return cells
    }
}
