package com.cyvinix.one4widgets.studio

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyvinix.one4widgets.R

/** The toolbar's icon contents (ToolbarIconHolder): [MORE], the overflow menu's button. */
object IconId {
    @JvmField
    val MORE: @Composable () -> Unit = { Icon(Icons.Rounded.MoreVert, stringResource(R.string.studio_more)) }
}
