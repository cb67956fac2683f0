/*
 * Turns one edited value into a copy of the rule with the matching field changed, and stores it
 * through replaceRule at the same node and index. kind is fixed per instance and chooses the
 * field; the value arrives through invoke.
 */
package com.cyvinix.one4widgets.studio

// Applies an edited field of a rule, selected by kind, and stores the updated rule.
class StudioRuleUpdater(
    val index: Int,
    val kind: Int,
    val context: StudioEditorViewModel,
    val node: StudioNode,
    val rule: StudioRule,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                context.replaceRule(node, index, rule.copy(actions = p1 as List<Nothing>))
            }
            1 -> {
                val str = p1 as String
                // Names of 1 to 80 characters are stored; an empty string or one of 81 characters
                // makes no call, so the rule keeps its old name.
                if (str.length in 1..80) {
                    context.replaceRule(node, index, rule.copy(name = str))
                }
            }
            2 -> {
                context.replaceRule(node, index, rule.copy(enabled = p1 as Boolean))
            }
            3 -> {
                val condition = p1 as StudioRuleCondition
                // All four condition fields come from the one StudioRuleCondition value, so they
                // change together.
                context.replaceRule(node, index, rule.copy(source = condition.source, test = condition.test, operand = condition.operand, operandSource = condition.operandSource))
            }
            4 -> {
                context.replaceRule(node, index, rule.copy(join = p1 as RuleJoin))
            }
            else -> {
                // Every kind other than 0 to 4 replaces elseActions.
                @Suppress("UNCHECKED_CAST")
                context.replaceRule(node, index, rule.copy(elseActions = p1 as List<Nothing>))
            }
        }
    }
}
