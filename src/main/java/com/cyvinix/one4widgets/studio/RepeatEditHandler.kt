/*
 * Applies one edited repeat setting. The index picks which field of the repeat config is replaced.
 * The untyped value is cast to that field's type, and a mismatched value throws. The changed copy
 * goes to the view model.
 */
package com.cyvinix.one4widgets.studio

private class RepeatEditHandler(
    private val index: Int,
    private val repeat: StudioRepeat,
    private val viewModel: StudioEditorViewModel,
    private val node: StudioNode,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Index 8 and below map to single fields. Any other index sets count, truncated and
        // clamped to 1 to 8, so 12.7 gives 8 and 0 gives 1.
        when (index) {
            0 -> viewModel.applyRepeatConfig(node, repeat.copy(direction = value as StackMode))
            1 -> viewModel.applyRepeatConfig(node, repeat.copy(gap = (value as Number).toFloat()))
            2 -> viewModel.applyRepeatConfig(node, repeat.copy(padding = (value as Number).toFloat()))
            3 -> viewModel.applyRepeatConfig(node, repeat.copy(showDetail = value as Boolean))
            4 -> viewModel.applyRepeatConfig(node, repeat.copy(hugContent = value as Boolean))
            5 -> viewModel.applyRepeatConfig(node, repeat.copy(secondaryColor = (value as Number).toLong()))
            6 -> viewModel.applyRepeatConfig(node, repeat.copy(cardColor = (value as Number).toLong()))
            7 -> viewModel.applyRepeatConfig(node, repeat.copy(source = value as RepeatSource))
            8 -> viewModel.applyRepeatConfig(node, repeat.copy(sourceKey = value as String))
            else -> viewModel.applyRepeatConfig(node, repeat.copy(count = (value as Number).toFloat().toInt().coerceIn(1, 8)))
        }
    }
}
