// Kind 7 of DispatchLambda, which no file of the program constructs, moved verbatim; left out of the build (README):
// the studio preset grid, over StudioPresets, PresetGridItem, StudioSpans.fullLine, StudioComposables.presetsHeader
// and ItemKeys kinds 6 and 7, which no file holds and whose presets its call does not show. Kinds 5, 6, 8, 10 and 11
// are back in DispatchLambda.
package app.lazylist

import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.MutableState
import app.navigation.AppPalette as PickerModel
import com.cyvinix.one4widgets.studio.StudioCache as StudioDatabase
import pickers.ItemKeys
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.math.roundToInt
import com.cyvinix.one4widgets.studio.BindingCatalog
import com.cyvinix.one4widgets.studio.BindingTemplate as BindingFormat
import com.cyvinix.one4widgets.studio.WidgetGlobalKeys as BindingTypes
import com.cyvinix.one4widgets.studio.StudioEditorViewModel as EditorState
import com.cyvinix.one4widgets.studio.StudioEditorHelpers as GlobalEditor
import com.cyvinix.one4widgets.studio.GlobalType
import com.cyvinix.one4widgets.studio.PresetGridItem
import com.cyvinix.one4widgets.studio.StudioComposables
import com.cyvinix.one4widgets.studio.StudioGlobal
import com.cyvinix.one4widgets.studio.StudioNode
import com.cyvinix.one4widgets.studio.StudioPresets
import com.cyvinix.one4widgets.studio.StudioSpans
import com.cyvinix.one4widgets.studio.StudioValue
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope as GridItemsScope
import androidx.compose.ui.text.input.TextFieldValue as FieldValue
import androidx.compose.ui.text.TextRange

private typealias MutableValue = MutableState<Any?>
private typealias FloatBounds = ClosedFloatingPointRange<Float>

class DispatchLambdaUncalled(
    @JvmField val captureA: Any?,
    @JvmField val captureB: Any?,
    @JvmField val captureC: Any?,
    @JvmField val captureD: Any?,
    @JvmField val caseId: Int
) {

  // Only kind 7 is handled. Any other caseId throws IllegalStateException, with the id in the
  // message.
  fun invoke(p1: Any?): Any? {
    return when (caseId) {
      7 -> presetGrid(p1 as GridItemsScope, captureA as String, captureB as PickerModel, captureC as MutableValue, captureD as MutableValue)
      else -> throw IllegalStateException("DispatchLambda kind $caseId")
    }
  }

  // Adds a full-line header item first, then one grid item per preset. Item keys and content types
  // both come from ItemKeys over the same preset list, and each cell's content is a PresetGridItem
  // that shares the selected id, the model and both states.
  private fun presetGrid(scope: GridItemsScope, selected: String, model: PickerModel, pickedState: MutableValue, visibleState: MutableValue): Any {
    scope.item(null, StudioSpans.fullLine, content = StudioComposables.presetsHeader)
    val presets = StudioPresets.all
    val size = presets.size
    val keys = ItemKeys(presets, 6)
    val types = ItemKeys(presets, 7)
    val item = PresetGridItem(presets, selected, model, pickedState, visibleState)
    // The cast lets the composable lambda serve as the grid item content; it is unchecked, so a
    // mismatched lambda type would fail only when the grid calls it.
    @Suppress("UNCHECKED_CAST")
    scope.items(size, keys as (Int) -> Any, null, types, composableLambdaInstance(699646206, true, item) as LazyGridItemScope.(Int) -> Unit)
    return Unit
  }

}
