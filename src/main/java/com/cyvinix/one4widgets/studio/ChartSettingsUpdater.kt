/*
 * Casts one edited value by mode into a chart copy and passes it to StudioPanels.applyChart; modes
 * 0 to 4 set binding, style, days, zero baseline and labels, and any other mode sets line width.
 */
package com.cyvinix.one4widgets.studio

internal class ChartSettingsUpdater(
    private val chart: StudioChart,
    private val editor: StudioEditorViewModel,
    private val node: StudioNode,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> StudioPanels.applyChart(editor, node, chart.copy(binding = input as String))
            1 -> StudioPanels.applyChart(editor, node, chart.copy(style = input as ChartStyle))
            // Days are truncated, then clamped to 2 through 14: 20.7 gives 14 and 1.9 gives 2.
            2 -> StudioPanels.applyChart(editor, node, chart.copy(days = (input as Number).toFloat().toInt().coerceIn(2, 14)))
            3 -> StudioPanels.applyChart(editor, node, chart.copy(zeroBaseline = input as Boolean))
            4 -> StudioPanels.applyChart(editor, node, chart.copy(labels = input as Boolean))
            else -> StudioPanels.applyChart(editor, node, chart.copy(lineWidth = (input as Number).toFloat()))
        }
    }
}
