/*
 * Turns an untyped editor input into an updated value. Kind 0 sets the binding with no length
 * check. Kinds 1 and 3 both set the format, and kind 2 sets the literal, each up to 2000
 * characters. Any other kind sets the template, up to 80 characters. Input longer than its limit
 * is dropped, and onUpdate is not called.
 */
package com.cyvinix.one4widgets.studio

class StudioValueUpdater(
    private val onUpdate: (StudioValue) -> Unit,
    private val value: StudioValue,
    private val kind: Int
) : (Any?) -> Unit {
    override operator fun invoke(input: Any?) {
        when (kind) {
            0 -> onUpdate(value.copy(binding = input as String))
            1 -> {
                val raw = input as String
                if (raw.length <= 2000) onUpdate(value.copy(format = raw))
            }
            2 -> {
                val raw = input as String
                if (raw.length <= 2000) onUpdate(value.copy(literal = raw))
            }
            3 -> {
                val raw = input as String
                if (raw.length <= 2000) onUpdate(value.copy(format = raw))
            }
            else -> {
                val raw = input as String
                if (raw.length <= 80) onUpdate(value.copy(template = raw))
            }
        }
    }
}
