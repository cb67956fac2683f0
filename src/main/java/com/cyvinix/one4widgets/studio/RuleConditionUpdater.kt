/*
 * Turns an untyped editor input into an updated rule condition: kind 0 sets the test, kind 1
 * stores a Boolean as its string operand, and any other kind stores text of up to 500 characters.
 */
package com.cyvinix.one4widgets.studio

class RuleConditionUpdater(
    private val onUpdate: (StudioRuleCondition) -> Unit,
    private val condition: StudioRuleCondition,
    private val kind: Int
) : (Any?) -> Unit {
    override operator fun invoke(input: Any?) {
        when (kind) {
            0 -> onUpdate(condition.copy(test = input as RuleTest))
            1 -> onUpdate(condition.copy(operand = (input as Boolean).toString()))
            else -> {
                val raw = input as String
                // Longer text is dropped, and onUpdate is not called.
                if (raw.length <= 500) onUpdate(condition.copy(operand = raw))
            }
        }
    }
}
