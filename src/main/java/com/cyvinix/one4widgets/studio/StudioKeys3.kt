package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvinix.one4widgets.R

/**
 * The studio screens' shared composable slots, built once at class load: the labels of their text buttons
 * (ForecastSource's cancel, close and done labels where it has them), the collection header's rename icon, the
 * templates tab's header, the empty results of the hub's filters and the grid's last item (room below the list for
 * the hub's bottom bar).
 */
object StudioKeys3 {
    /** A pending pin's button: it discards the request. */
    @JvmField val settingKey1: ComposableLambda = composableLambdaInstance(-1512406390, false, ForecastSource.INSTANCE_1)

    /** The collection header's wide button: it opens the collection's projects. */
    @JvmField val settingKey4: ComposableLambda = composableLambdaInstance(1390442457, false, buttonLabel(R.string.studio_open))

    /** The collection header's icon button: it selects the collection for editing. */
    @JvmField val settingKey5: ComposableLambda = composableLambdaInstance(-1218764215, false, editIcon())

    /**
     * A project's menu (DropdownMenuContent): open it in the editor, rename it, move it to another
     * collection, make a size variant of it, and delete it (offered while no widget shows it).
     */
    @JvmField val settingKey6: ComposableLambda = composableLambdaInstance(-1372127003, false, menuLabel(R.string.studio_open))

    @JvmField val settingKey7: ComposableLambda = composableLambdaInstance(-1017393532, false, menuLabel(R.string.studio_project_name))

    @JvmField val settingKey8: ComposableLambda = composableLambdaInstance(-662660061, false, menuLabel(R.string.studio_project_move))

    @JvmField val settingKey9: ComposableLambda = composableLambdaInstance(-307926590, false, menuLabel(R.string.studio_variant))

    @JvmField val settingKey10: ComposableLambda = composableLambdaInstance(46806881, false, menuLabel(R.string.studio_delete))

    @JvmField val settingKey11: ComposableLambda = composableLambdaInstance(1064529176, false, gridText(R.string.studio_templates, true))

    @JvmField val emptyTemplatesContent: ComposableLambda = composableLambdaInstance(-1947226950, false, gridText(R.string.studio_no_results, false))

    @JvmField val emptyDocumentsContent: ComposableLambda = composableLambdaInstance(-520381447, false, gridText(R.string.studio_no_results, false))

    @JvmField val footerContent: ComposableLambda = composableLambdaInstance(1765129066, false, gridSpacer())

    @JvmField val closeButtonContent: ComposableLambda = composableLambdaInstance(-2036414797, false, ForecastSource.INSTANCE_7)

    @JvmField val cancelButtonContent: ComposableLambda = composableLambdaInstance(1420368340, false, ForecastSource.INSTANCE_15)

    @JvmField val backButtonContent: ComposableLambda = composableLambdaInstance(-1096511922, false, buttonLabel(R.string.studio_back))

    @JvmField val doneButtonContent: ComposableLambda = composableLambdaInstance(695012807, false, ForecastSource.INSTANCE_14)

    /** The project theme dialog's confirm button (ThemeDialogContent). */
    @JvmField val applyButtonContent: ComposableLambda = composableLambdaInstance(-1803317519, false, buttonLabel(R.string.studio_apply))

    private fun buttonLabel(label: Int): @Composable RowScope.() -> Unit = { Text(stringResource(label)) }

    private fun menuLabel(label: Int): @Composable () -> Unit = { Text(stringResource(label)) }

    private fun editIcon(): @Composable () -> Unit = { Icon(Icons.Rounded.Edit, stringResource(R.string.studio_rename_group)) }

    private fun gridSpacer(): @Composable LazyGridItemScope.() -> Unit = { Spacer(Modifier.fillMaxWidth().height(96.dp)) }

    private fun gridText(label: Int, title: Boolean): @Composable LazyGridItemScope.() -> Unit = {
        Text(
            stringResource(label),
            Modifier.padding(vertical = 8.dp),
            style = if (title) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium,
        )
    }
}
