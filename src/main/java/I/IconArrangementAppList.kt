package I

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvinix.one4widgets.studio.StudioEditorViewModel

/**
 * The app list of the icon arrangement sheet (IconArrangementContent): a row per app of [icons]
 * ((package, label) pairs), read-only while [model] loads. While [arrange] is on, a row's check
 * adds the app to [selection] or takes it out (the arrangement takes the selected apps);
 * otherwise a tap makes that app the only one selected. [loaded] tells whether the list is
 * complete; [context] is the sheet's.
 */
class IconArrangementAppList(
    private val icons: ArrayList<*>,
    private val model: StudioEditorViewModel,
    private val context: Context,
    private val arrange: Boolean,
    private val selection: MutableState<Any?>,
    private val loaded: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(icons) { icon ->
            val app = icon as Pair<*, *>
            val selected = (selection.value as List<*>).contains(app)
            val toggle = {
                val current = selection.value as List<*>
                selection.value = when {
                    !arrange -> listOf(app)
                    selected -> current - app
                    else -> current + app
                }
            }
            Row(
                Modifier.fillMaxWidth().clickable(enabled = !model.isLoading()) { toggle() }.padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (arrange) Checkbox(selected, { toggle() }, enabled = !model.isLoading())
                Text(app.second.toString())
            }
        }
    }
}
