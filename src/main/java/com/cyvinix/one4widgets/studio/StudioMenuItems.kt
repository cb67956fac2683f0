package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.cyvinix.one4widgets.R

/*
 * The labels of E.StudioPanelBodies's confirm buttons in the style and size-layout menus (kinds 4, 7), which no file of the tree
 * holds; written as the plainest label that each button's action implies: both delete their entry.
 */

private fun buttonLabel(label: Int): @Composable RowScope.() -> Unit = { Text(stringResource(label)) }

object NamedStyleMenuItems {
    @JvmField val itemContent: ComposableLambda = composableLambdaInstance(-1190465411, false, buttonLabel(R.string.studio_delete))
}

object SizeLayoutMenuItems {
    @JvmField val itemContent: ComposableLambda = composableLambdaInstance(-1190465412, false, buttonLabel(R.string.studio_delete))
}
