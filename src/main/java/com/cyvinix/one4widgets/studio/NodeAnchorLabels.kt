package com.cyvinix.one4widgets.studio

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyvinix.one4widgets.R

/** Labels of the anchor pickers NodeButtonContent kinds 0 and 1 fill, as the stack alignment labels read. */
object NodeAnchorLabels {
    /** [anchor]'s label in [node]'s anchor picker. */
    @Composable
    @JvmStatic
    fun anchorLabel(@Suppress("UNUSED_PARAMETER") node: StudioNode, anchor: Anchor): String = stringResource(
        when (anchor) {
            Anchor.FREE -> R.string.studio_stack_free
            Anchor.START -> R.string.studio_align_start
            Anchor.CENTER -> R.string.studio_align_center
            Anchor.END -> R.string.studio_align_end
            Anchor.STRETCH -> R.string.studio_anchor_stretch
            Anchor.PROPORTIONAL -> R.string.studio_anchor_proportional
        },
    )
}
