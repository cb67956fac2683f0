/*
 * Turns one editor input of any type into an edited copy of a global and passes that copy to the
 * update callback, which is its only output.
 */
package com.cyvinix.one4widgets.studio

// The mode selects which part of the global an incoming editor value replaces.
class StudioGlobalUpdater(
    private val update: (StudioGlobal) -> Unit,
    private val global: StudioGlobal,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * Each cast throws ClassCastException when the input does not match the type its mode expects.
     */
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> update(global.copy(value = global.value.copy(expression = input as String)))
            1 -> update(global.copy(value = input as StudioValue))
            2 -> {
                val label = input as String
                // Names outside 1 to 80 characters are dropped without calling update.
                if (label.length in 1..80) {
                    update(global.copy(name = label))
                }
            }
            3 -> {
                val key = input as String
                // Keys not matching DesignValidator.KEY_PATTERN are ignored silently.
                if (DesignValidator.KEY_PATTERN.matches(key)) {
                    update(global.copy(key = key))
                }
            }
            4 -> {
                val type = input as GlobalType
                // Changing the type also replaces the value with a sample for the new type, so the
                // old value never outlives its type.
                val value = StudioValue(StudioPanels.sampleValue(type))
                update(global.copy(type = type, value = value))
            }
            5 -> update(global.copy(value = StudioValue(String.format("#%08X", (input as Number).toLong()))))
            6 -> {
                val enabled = input as Boolean
                update(global.copy(value = StudioValue(enabled.toString())))
            }
            else -> {
                val text = input as String
                // Text longer than 2000 characters is dropped.
                if (text.length <= 2000) {
                    update(global.copy(value = StudioValue(text)))
                }
            }
        }
    }
}
