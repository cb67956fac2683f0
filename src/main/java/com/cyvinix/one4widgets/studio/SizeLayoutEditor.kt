/*
 * Builds the editor for one size layout. Each field proposes a copy of the layout with one value
 * changed and hands it, together with the view model and document, to replaceSizeLayout, but only
 * when the new value passes a local check. Input that fails the check is dropped without any call.
 */
package com.cyvinix.one4widgets.studio

import androidx.compose.runtime.Composable

@Composable
internal fun SizeLayoutEditor(
    layout: StudioSizeLayout,
    viewModel: StudioEditorViewModel,
    document: WidgetDocument,
) {
    // The commit check trims only for counting: "  Tall " passes as 4 characters but is stored
    // with its spaces.
    TextCommitField(
        value = layout.name,
        label = "Family",
        isError = isLayoutNameInvalid(layout.name),
        error = "Use 1-80 chars.",
        onCommit = { if (it.trim().length in 1..80) replaceSizeLayout(viewModel, document, layout, layout.copy(name = it)) },
    )
    // A bound of 0 means "unbounded"; otherwise min must stay below max.
    DimensionPair(
        labels = "Min width" to "Max width",
        first = layout.minWidthDp,
        second = layout.maxWidthDp,
        min = SizeDimensionMin,
        max = SizeDimensionMax,
        onFirst = { if (layout.maxWidthDp == 0f || it < layout.maxWidthDp) replaceSizeLayout(viewModel, document, layout, layout.copy(minWidthDp = it)) },
        onSecond = { if (it == 0f || it > layout.minWidthDp) replaceSizeLayout(viewModel, document, layout, layout.copy(maxWidthDp = it)) },
    )
    // Heights follow the width rule. With a max of 200, a min of 250 is refused. With a min of
    // 150, a new max of 120 is refused, while a max of 0 is always accepted.
    DimensionPair(
        labels = "Min height" to "Max height",
        first = layout.minHeightDp,
        second = layout.maxHeightDp,
        min = SizeDimensionMin,
        max = SizeDimensionMax,
        onFirst = { if (layout.maxHeightDp == 0f || it < layout.maxHeightDp) replaceSizeLayout(viewModel, document, layout, layout.copy(minHeightDp = it)) },
        onSecond = { if (it == 0f || it > layout.minHeightDp) replaceSizeLayout(viewModel, document, layout, layout.copy(maxHeightDp = it)) },
    )
}
