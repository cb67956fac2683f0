/*
 * One extra rule check holding a source, test, operand and operandSource, all with defaults.
 */
package com.cyvinix.one4widgets.studio

data class StudioRuleCondition(
    val source: String = "battery.isCharging",
    val test: RuleTest = RuleTest.EQUAL,
    val operand: String = "false",
    val operandSource: String = "",
)
