/*
 * Applies one edit to a node, chosen by mode, and hands the copied node to the editor. Most modes
 * commit it through replaceNode. Mode 1 computes the same opacity as mode 2 but sends it to
 * previewNode. Mode 9 appends a preset rule and is the mode the secondary constructor fixes; mode
 * 8 and unlisted modes do nothing.
 */
package com.cyvinix.one4widgets.studio

internal class StudioNodeUpdater(
    private val editor: StudioEditorViewModel,
    private val node: StudioNode,
    private val mode: Int,
) : (Any?) -> Unit {
    /**
     * This is a shortcut for mode 9 that takes its arguments in node-first order.
     */
    constructor(node: StudioNode, editor: StudioEditorViewModel) : this(editor, node, 9)

    override fun invoke(input: Any?) {
        when (mode) {
            0 -> editor.replaceNode(
                node.copy(style = node.style.copy(radius = (input as Number).toFloat())),
            )

            // Opacity arrives as a percentage, so 40 becomes 0.4.
            1 -> editor.previewNode(
                node.copy(style = node.style.copy(opacity = (input as Number).toFloat() / 100)),
            )

            2 -> editor.replaceNode(
                node.copy(style = node.style.copy(opacity = (input as Number).toFloat() / 100)),
            )

            3 -> editor.replaceNode(node.copy(content = input as StudioValue))

            // A new binding also resets the expression and format to empty strings.
            4 -> editor.replaceNode(
                node.copy(content = node.content.copy(binding = input as String, expression = "", format = "")),
            )

            5 -> editor.replaceNode(node.copy(content = node.content.copy(literal = input as String)))

            6 -> editor.replaceNode(node.copy(content = node.content.copy(expression = input as String)))

            7 -> editor.replaceNode(node.copy(content = input as StudioValue))

            // The input names a recipe: charging, night or music; any other string falls back to a
            // Battery rule.
            9 -> {
                // A non-string input fails this cast with a ClassCastException.
                val recipe = input as String
                // The fallback Battery rule gets a default action only when the node is not a
                // group, plus an opacity action of .85. For night, the extra before-7 copy is
                // added only while the node has fewer than 7 rules.
                val rule = when (recipe) {
                    "charging" -> StudioRule(
                        name = "Charging",
                        source = "battery.isCharging",
                        test = RuleTest.EQUAL,
                        operand = "true",
                        actions = listOf(StudioRuleAction(property = RuleProperty.COLOR, value = "#FFCCE28A")),
                    )

                    "night" -> StudioRule(
                        name = "Night",
                        source = "clock.hour24",
                        test = RuleTest.GREATER_EQUAL,
                        operand = "22",
                        actions = listOf(StudioRuleAction(property = RuleProperty.OPACITY, value = ".5")),
                    )

                    "music" -> StudioRule(
                        name = "Music",
                        source = "music.isPlaying",
                        test = RuleTest.EQUAL,
                        operand = "false",
                        actions = listOf(StudioRuleAction(property = RuleProperty.VISIBILITY, value = "false")),
                    )

                    else -> StudioRule(
                        name = "Battery",
                        actions = listOfNotNull(
                            if (node.kind != NodeKind.GROUP) StudioRuleAction() else null,
                            StudioRuleAction(property = RuleProperty.OPACITY, value = ".85"),
                        ),
                    )
                }
                // The night recipe also adds a matching rule for the hours before 7.
                editor.replaceNode(
                    node.copy(
                        rules = node.rules + rule + if (recipe != "night" || node.rules.size >= 7) emptyList() else listOf(
                            rule.copy(
                                test = RuleTest.LESS,
                                operand = "7",
                            ),
                        ),
                    ),
                )
            }
        }
    }
}
