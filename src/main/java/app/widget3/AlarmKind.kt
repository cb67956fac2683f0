package app.widget3

/** What MinuteTicker.armAlarm plans: nothing placed, a midnight tick for date-only kinds, or a minute tick. */
enum class AlarmKind { NONE, DAILY, MINUTE }
