/*
 * Rewrites the rule at position on node through the view model. Case 0 clears the rule's actions,
 * case 1 appends a default condition, and any other index replaces its actions with a single
 * opacity action set to "1".
 */
package com.cyvinix.one4widgets.studio

import kotlin.jvm.internal.Lambda

class StudioRuleLambda(
    val position: Int,
    val caseIndex: Int,
    val viewModel: StudioEditorViewModel,
    val node: StudioNode,
    val rule: StudioRule,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit = when (caseIndex) {
        0 -> replaceRule(viewModel, node, position, rule.copy(actions = emptyList()))
        // Existing conditions are kept, and the new one is added at the end.
        1 -> replaceRule(
            viewModel,
            node,
            position,
            rule.copy(conditions = rule.conditions + StudioRuleCondition())
        )
        else -> replaceRule(
            viewModel,
            node,
            position,
            rule.copy(actions = listOf(StudioRuleAction(RuleProperty.OPACITY, "1")))
        )
    }
}

/** Stores [rule] at [index] of [node]'s rules through the editor, as an undoable edit. */
private fun replaceRule(model: StudioEditorViewModel, node: StudioNode, index: Int, rule: StudioRule) =
    model.replaceRule(node, index, rule)
