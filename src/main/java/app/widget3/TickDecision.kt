package app.widget3

/**
 * What the screen receiver does with a broadcast: nothing, a battery-state redraw, only re-arming
 * the alarm (screen off), or a clock tick.
 */
enum class TickDecision { IGNORE, LIVE_STATE, REARM, TICK }
