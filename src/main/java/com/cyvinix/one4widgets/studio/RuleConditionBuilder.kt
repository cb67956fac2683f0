/*
 * Returns an edit callback for one rule condition. Mode 0 treats the input as a new source, and
 * any other mode treats it as the target value. Each edit passes a copied condition to callback.
 */
package com.cyvinix.one4widgets.studio

private fun RuleConditionBuilder(
    condition: StudioRuleCondition,
    globalTypes: Map<String, GlobalType>,
    callback: (StudioRuleCondition) -> Unit,
    mode: Int,
) = { value: String ->
    when (mode) {
        // A new source always resets the test to EQUAL and seeds a value by its global type:
        // BOOLEAN gets "true", NUMBER gets "20", and anything else gets blank.
        0 -> {
            val source = value
            val test = RuleTest.EQUAL
            val next = condition.copy(
                source = source,
                test = test,
                operand = when (globalTypes[source]) {
                    GlobalType.TOGGLE -> "true"
                    GlobalType.NUMBER -> "20"
                    else -> ""
                },
            )
            callback(next)
        }
        else -> {
            // A blank target on a non-numeric source only keeps equality tests.
            val test = if (value.isBlank() &&
                globalTypes[condition.source] != GlobalType.NUMBER &&
                condition.test !in listOf(RuleTest.EQUAL, RuleTest.NOT_EQUAL)
            ) {
                RuleTest.EQUAL
            } else {
                condition.test
            }
            // For example, a blank target on a text source with a greater-than test falls back to
            // EQUAL.
            val next = condition.copy(operand = value, test = test)
            callback(next)
        }
    }
}
