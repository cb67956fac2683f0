/*
 * Immutable rule: a source tested against an operand, extra joined conditions, and action and
 * else-action lists.
 */
package com.cyvinix.one4widgets.studio

/**
 * Every field has a default, so StudioRule() builds a complete rule.
 */
data class StudioRule(
    val name: String = "Rule",
    val enabled: Boolean = true,
    val source: String = "battery.level",
    val test: RuleTest = RuleTest.LESS,
    val operand: String = "20",
    val actions: List<StudioRuleAction> = listOf(StudioRuleAction()),
    val conditions: List<StudioRuleCondition> = emptyList(),
    val join: RuleJoin = RuleJoin.ALL,
    val elseActions: List<StudioRuleAction> = emptyList(),
    val operandSource: String = "",
)
