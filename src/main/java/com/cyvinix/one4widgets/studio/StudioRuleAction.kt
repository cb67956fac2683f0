/*
 * Pairs one rule property with a string value, defaulting to a color.
 */
package com.cyvinix.one4widgets.studio

data class StudioRuleAction(
    val property: RuleProperty = RuleProperty.COLOR,
    val value: String = "#FFFF574D",
)
