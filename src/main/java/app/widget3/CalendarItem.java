package app.widget3;

/** A row of the agenda list: a date header (DayItem) or one event on that date (DayEvent). */
public abstract class CalendarItem {
}
