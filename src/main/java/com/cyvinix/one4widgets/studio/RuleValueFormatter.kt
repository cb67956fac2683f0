package com.cyvinix.one4widgets.studio

/**
 * Converts an edited value to the rule action's string form (color, boolean,
 * text of at most 2000 characters, or number) and passes the action list, with
 * the updated action in place, on through [onChange].
 */
class RuleValueFormatter(
    private val action: StudioRuleAction,
    private val onChange: (List<StudioRuleAction>) -> Unit,
    private val targets: List<StudioRuleAction>,
    private val index: Int,
    private val kind: Int
) {
    operator fun invoke(value: Any?) {
        when (kind) {
            // Stores the color as "#" plus uppercase hex, at least eight digits. Example:
            // 0xFF00FF00 becomes "#FF00FF00".
            0 -> StudioPanels.applyRuleAction(
                onChange,
                targets,
                index,
                action.copy(
                    value = String.format(
                        "#%08X",
                        (value as Number).toLong()
                    )
                )
            )
            1 -> StudioPanels.applyRuleAction(
                onChange,
                targets,
                index,
                action.copy(value = (value as Boolean).toString())
            )
            2 -> {
                val text = value as String
                // Text over 2000 characters is dropped without calling onChange.
                if (text.length <= 2000) {
                    StudioPanels.applyRuleAction(
                        onChange,
                        targets,
                        index,
                        action.copy(value = text)
                    )
                }
            }
            else -> StudioPanels.applyRuleAction(
                onChange,
                targets,
                index,
                action.copy(
                    value = (value as Number).toFloat().toString()
                )
            )
        }
    }
}
