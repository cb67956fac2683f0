// ClockChangeHandler's branches 4 and 8-10, moved verbatim: StudioClock has no dialSize and no second dial colour (dialColorAltAround, dialColorAltFromProgress, dialColorAltToProgress). Listed, never built.
package com.cyvinix.one4widgets.studio

/**
 * Turns one incoming slider value into a copy of clock for node, picked by branch, and stores it
 * with StudioPanels.setClock.
 */
class ClockChangeHandlerUncalled(
    val clock: StudioClock,
    val model: StudioEditorViewModel,
    val node: StudioNode,
    val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A branch other than 4, 8, 9 or 10 matches no case and leaves the clock unchanged.
        when (branch) {
            4 -> {
                // Converts a percentage to a fraction: a value of 75 becomes 0.75. Branches 9 and
                // 10 scale the same way.
                val fraction = ((value as Number).toFloat()) / 100
                val next = clock.copy(dialSize = fraction)
                StudioPanels.setClock(model, node, next)
            }

            8 -> {
                // This value is not divided by 100. A fractional Number is cut toward zero, so
                // 45.9 becomes 45.
                val around = (value as Number).toLong()
                val next = clock.copy(dialColorAltAround = around)
                StudioPanels.setClock(model, node, next)
            }
            9 -> {
                val from = ((value as Number).toFloat()) / 100
                val next = clock.copy(dialColorAltFromProgress = from)
                StudioPanels.setClock(model, node, next)
            }
            10 -> {
                val to = ((value as Number).toFloat()) / 100
                val next = clock.copy(dialColorAltToProgress = to)
                StudioPanels.setClock(model, node, next)
            }
        }
    }
}
