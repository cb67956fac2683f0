package com.cyvinix.one4widgets.studio

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DriveFileMove
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.cyvinix.one4widgets.R

// The fixed labels and icons of StudioPanelContent's strips and node menu, written from its call
// sites: the strings are the studio's own, the icons material ones that fit the item.

/** The node menu: the rename item's icon, and the move item shown for a node in or holding a group. */
object NodeMenuLabels {
    @JvmField
    val firstItemIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Edit, null) }

    @JvmField
    val secondItemText: @Composable () -> Unit = { Text(stringResource(R.string.studio_move_to_group)) }

    @JvmField
    val secondItemIcon: @Composable () -> Unit = { Icon(Icons.Rounded.DriveFileMove, null) }
}

/** The block strip's leading chip (the editor's element list). */
object BlockStripLabels {
    @JvmField
    val firstChipLabel: @Composable () -> Unit = { Text(stringResource(R.string.studio_blocks_elements)) }
}

/** The project strip: a collection chip's icon and the add chip's label. */
object ProjectStripLabels {
    @JvmField
    val collectionTrailingIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Folder, null) }

    private val addButtonText: @Composable () -> Unit = { Text(stringResource(R.string.studio_project_new)) }

    @JvmField
    val addButtonLabel: ComposableLambda = composableLambdaInstance(-1, false, addButtonText)
}
