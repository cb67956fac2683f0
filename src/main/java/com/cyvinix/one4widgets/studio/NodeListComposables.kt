package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyvinix.one4widgets.R

/** Fixed composable bodies of the layer menu's group entries (NodeListContent). */
object NodeListComposables {
    /** The label of the entry that takes a grouped layer out of its group. */
    @JvmField
    val parentButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.studio_ungroup)) }
}
