/*
 * Turns one edited control value into a copy of a StudioClock and passes that copy, with the model
 * and node, to StudioPanels.setClock; the integer branch chooses which field the value replaces.
 * Numeric lengths are divided by 100, enum and string values are cast as they are, and branch 11
 * replaces the whole clock with a named preset. Every branch copies the clock given at
 * construction, so two calls on one handler each start from that same clock and the second does
 * not keep the first's change.
 */
package com.cyvinix.one4widgets.studio

// Applies an edited value to the clock property selected by branch and stores the result on the node.
class ClockChangeHandler(
    val clock: StudioClock,
    val model: StudioEditorViewModel,
    val node: StudioNode,
    val branch: Int,
) : (Any?) -> Unit {
    /**
     * The value's runtime type must suit the branch: a Number for branches 0, 1, 3, 5 and 6, a
     * ClockDial for 2, ClockNumbers for 7 and a String for 11 and the fallback; any other type
     * makes the cast throw ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                // A percent from the control becomes a fraction, so 45 gives 0.45f.
                val fraction = ((value as Number).toFloat()) / 100
                val next = clock.copy(hourLength = fraction)
                StudioPanels.setClock(model, node, next)
            }
            1 -> {
                val fraction = ((value as Number).toFloat()) / 100
                val next = clock.copy(minuteLength = fraction)
                StudioPanels.setClock(model, node, next)
            }
            2 -> {
                val next = clock.copy(dial = value as ClockDial)
                StudioPanels.setClock(model, node, next)
            }
            3 -> {
                // The colour is stored as a Long, and toLong drops any fractional part of the
                // Number.
                val next = clock.copy(dialColor = (value as Number).toLong())
                StudioPanels.setClock(model, node, next)
            }
            5 -> {
                val fraction = ((value as Number).toFloat()) / 100
                val next = clock.copy(tail = fraction)
                StudioPanels.setClock(model, node, next)
            }
            6 -> {
                val fraction = ((value as Number).toFloat()) / 100
                val next = clock.copy(hub = fraction)
                StudioPanels.setClock(model, node, next)
            }
            7 -> {
                val next = clock.copy(numbers = value as ClockNumbers)
                StudioPanels.setClock(model, node, next)
            }
            11 -> {
                // Any name other than the three listed gets a default StudioClock.
                val preset = value as String
                val base = when (preset) {
                    "minimal" -> StudioClock(
                        dial = ClockDial.DOTS,
                        numbers = ClockNumbers.NONE,
                        tail = 0f,
                    )

                    "swiss" -> StudioClock(
                        dial = ClockDial.MINUTES,
                        numbers = ClockNumbers.NONE,
                        hourWidth = 0.1f,
                        minuteWidth = 0.07f,
                        tail = 0.17f,
                    )

                    "roman" -> StudioClock(
                        hourStyle = ClockHandStyle.SWORD,
                        minuteStyle = ClockHandStyle.TAPER,
                        numbers = ClockNumbers.ROMAN,
                        dial = ClockDial.HOURS,
                    )

                    else -> StudioClock()
                }
                // A preset replaces every setting except the clock's zone.
                StudioPanels.setClock(model, node, base.copy(zone = clock.zone))
            }
            // Branches 4 and 8-10 set fields StudioClock does not have (ClockChangeHandlerUncalled).
            4, 8, 9, 10 -> Unit
            else -> {
                // Every branch not matched above, including negative ones, takes the value as the
                // clock's zone string.
                val next = clock.copy(zone = value as String)
                StudioPanels.setClock(model, node, next)
            }
        }
    }
}
