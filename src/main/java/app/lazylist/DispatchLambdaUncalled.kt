// Kinds/members of DispatchLambda that no file of the program constructs or calls, moved verbatim; left out of the
// build (README): kinds 5, 6, 7, 8 and 10 (studio editor globals, value slider, preset grid, global picker,
// restored instances; kind 11, the binding insert: back in DispatchLambda).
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

  fun invoke(p1: Any?): Any? {
    return when (caseId) {
      5 -> applyText(p1 as String, captureA as StudioValue, captureB as EditorState, captureC as StudioNode, captureD as StudioGlobal)
      6 -> changeValue((p1 as Number).toFloat(), captureA as FloatBounds?, captureB, captureC as ((Any?) -> Any?)?, captureD as MutableValue)
      7 -> presetGrid(p1 as GridItemsScope, captureA as String, captureB as PickerModel, captureC as MutableValue, captureD as MutableValue)
      8 -> selectGlobal(p1 as String, captureA as LinkedHashMap<String, GlobalType>, captureB as MutableValue, captureC as MutableValue, captureD as MutableValue)
      10 -> restoreInstances(p1 as SQLiteDatabase, captureA as IntArray, captureB as IntArray, captureC as String, captureD as StudioDatabase)
      else -> throw IllegalStateException("DispatchLambda kind $caseId")
    }
  }

  private fun applyText(text: String, value: StudioValue, editor: EditorState, node: StudioNode, global: StudioGlobal): Any {
    val updated = value.copy(value.component1(), value.component2(), value.component3(), value.component4(), text)
    GlobalEditor.bindGlobalInput(editor, node, global, updated)
    return Unit
  }

  private fun changeValue(raw: Float, range: FloatBounds?, bounds: Any?, onValueChange: ((Any?) -> Any?)?, state: MutableValue): Any {
    // With a range present, the raw value is rounded and then clamped. Without one, it is stored
    // unchanged.
    val value: Float = if (range != null) raw.roundToInt().toFloat().coerceIn(bounds as FloatBounds) else raw
    state.value = value
    // The callback receives the value read back from state, not the argument.
    onValueChange?.invoke((state.value as Number).toFloat())
    return Unit
  }

  private fun presetGrid(scope: GridItemsScope, selected: String, model: PickerModel, pickedState: MutableValue, visibleState: MutableValue): Any {
    scope.item(null, StudioSpans.fullLine, content = StudioComposables.presetsHeader)
    val presets = StudioPresets.all
    val size = presets.size
    val keys = ItemKeys(presets, 6)
    val types = ItemKeys(presets, 7)
    val item = PresetGridItem(presets, selected, model, pickedState, visibleState)
    @Suppress("UNCHECKED_CAST")
    scope.items(size, keys as (Int) -> Any, null, types, composableLambdaInstance(699646206, true, item) as LazyGridItemScope.(Int) -> Unit)
    return Unit
  }

  private fun selectGlobal(chosen: String, state: LinkedHashMap<String, GlobalType>, value: MutableValue, opMenu: MutableValue, expand: MutableValue): Any {
    value.value = chosen
    // Number globals default to the "<" operator and 20. Boolean globals use "==" and true. Any
    // other type, or a name missing from the map, gets "==" and an empty value.
    opMenu.value = if (state[chosen] === GlobalType.NUMBER) "<" else "=="
    expand.value = when (state[chosen]) {
      GlobalType.TOGGLE -> "true"
      GlobalType.NUMBER -> "20"
      else -> ""
    }
    return Unit
  }

  private fun restoreInstances(db: SQLiteDatabase, oldIds: IntArray, newIds: IntArray, provider: String, database: StudioDatabase): Any {
    // Old and new ids are paired by index. zip stops at the shorter array, so extra ids on either
    // side are ignored.
    for ((oldId, newId) in oldIds.zip(newIds)) {
      val cursor = db.rawQuery("SELECT project_id,created FROM restored_instances WHERE old_id=? AND provider=?", arrayOf(oldId.toString(), provider))
      cursor.use {
        // Restoring happens only when a saved row exists for the old id and the new widget id has
        // no instance yet.
        if (cursor.moveToFirst() && database.findInstance(newId) == null) {
          val configuration = ContentValues()
          configuration.put("widget_id", newId)
          configuration.put("project_id", cursor.getString(0))
          configuration.put("provider", provider)
          configuration.put("created", cursor.getLong(1))
          // Conflict algorithm 4 is SQLiteDatabase.CONFLICT_IGNORE, so an existing row is kept as
          // is.
          db.insertWithOnConflict("instances", null, configuration, 4)
          // The saved row is removed so the same old id is not restored again.
          db.delete("restored_instances", "old_id=?", arrayOf(oldId.toString()))
        }
      }
    }
    return Unit
  }
}
