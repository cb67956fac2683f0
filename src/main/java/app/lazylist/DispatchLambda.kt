/*
 * Routes a one-argument callback to one of eight bodies chosen by an integer case, so lazy-list
 * pickers, text fields, sliders, widget refreshes and database writes can share one function type.
 * Each instance carries four untyped captures, and invoke casts them and the argument to the types
 * the chosen body expects, so the case and the order of captures must match. The database bodies
 * get the SQLiteDatabase as the argument and write straight through it. The UI bodies write into
 * MutableState holders and then pass the new value on to a callback.
 */
package app.lazylist

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.google.android.gms.internal.ads.lq
import com.cyvinix.one4widgets.studio.WidgetDesignCodec as DocumentJson
import com.cyvinix.one4widgets.studio.StudioCache as StudioDatabase
import com.cyvinix.one4widgets.studio.StudioPack
import com.cyvinix.one4widgets.studio.StudioPackArchive
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import com.revenuecat.purchases.utils.Iso8601Utils as DateText
import androidx.compose.foundation.lazy.LazyListScope as ListItemsScope
import app.navigation.AppPalette as PickerModel
import pickers.ItemKeys
import app.catalog.ComposeItemContent as ItemRow
import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.studio.BindingCatalog
import com.cyvinix.one4widgets.studio.BindingTemplate as BindingFormat
import com.cyvinix.one4widgets.studio.WidgetGlobalKeys as BindingTypes
import com.cyvinix.one4widgets.studio.GlobalType
import com.cyvinix.one4widgets.studio.StudioValue
import androidx.compose.ui.text.input.TextFieldValue as FieldValue
import androidx.compose.ui.text.TextRange
import androidx.compose.runtime.State
import com.google.gson.Gson as JsonMapper
import app.widget3.WidgetHelper as WidgetStyles
import app.widget.render.CanvasWidgets as WidgetRenderer
import app.widget.render.DrawnSpecs as WidgetSpec
import java.lang.ref.WeakReference
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import com.cyvinix.one4widgets.studio.StudioEditorViewModel as EditorState
import com.cyvinix.one4widgets.studio.StudioEditorHelpers as GlobalEditor
import com.cyvinix.one4widgets.studio.StudioGlobal
import com.cyvinix.one4widgets.studio.StudioNode
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import org.json.JSONObject

/** Compose state holders as the lambda bodies read them: untyped values. */
private typealias ValueHolder = State<*>
private typealias MutableValue = MutableState<Any?>
/**
 * Used by changeValue as the optional range that a slider value is clamped into.
 */
private typealias FloatBounds = ClosedFloatingPointRange<Float>

/**
 * One-argument callback shared by several call sites; [caseId] selects which body runs
 * and the four captures hold the values that body needs.
 */
class DispatchLambda(
    @JvmField val captureA: Any?,
    @JvmField val captureB: Any?,
    @JvmField val captureC: Any?,
    @JvmField val captureD: Any?,
    @JvmField val caseId: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

  // Fixes the case at 11, so invoke sends every argument to insertBinding with the captures in the
  // order given here.
  constructor(onChange: (Any?) -> Any?, value: StudioValue, menuState: MutableValue, fieldState: MutableValue) :
      this(onChange, value, menuState, fieldState, 11)

  // Every branch casts without checks, so a capture or argument of the wrong type fails with
  // ClassCastException at call time rather than at construction. An unlisted case throws
  // IllegalStateException.
  override fun invoke(p1: Any?): Any? {
    return when (caseId) {
      3 -> rowItems(p1 as ListItemsScope, captureA as List<*>, captureB as String?, captureC as (Any?) -> Any?, captureD as PickerModel)
      4 -> updateWidget((p1 as Number).toInt(), captureA as Context, captureB as AppWidgetManager, captureC as Class<*>, captureD as WidgetSpec)
      5 -> applyText(p1 as String, captureA as StudioValue, captureB as EditorState, captureC as StudioNode, captureD as StudioGlobal)
      6 -> changeValue((p1 as Number).toFloat(), captureA as FloatBounds?, captureB, captureC as ((Any?) -> Any?)?, captureD as MutableValue)
      8 -> selectGlobal(p1 as String, captureA as LinkedHashMap<String, GlobalType>, captureB as MutableValue, captureC as MutableValue, captureD as MutableValue)
      9 -> installPack(p1 as SQLiteDatabase, captureA as StudioPack, captureB as StudioDatabase, captureC as String, captureD as String)
      10 -> restoreInstances(p1 as SQLiteDatabase, captureA as IntArray, captureB as IntArray, captureC as String, captureD as StudioDatabase)
      11 -> insertBinding(p1 as String, captureA as (Any?) -> Any?, captureB as StudioValue, captureC as MutableValue, captureD as MutableValue)
      // Kinds 0, 1, 2 and 12 to 19 copied library internals; they now sit, not built, in
      // DispatchLambdaLibraryCopies.kt. No app code builds them. Kind 7 (the preset grid) is in
      // DispatchLambdaUncalled.kt.
      else -> throw IllegalStateException("DispatchLambda kind $caseId")
    }
  }

  // Declares options.size lazy items, taking keys and content types from two ItemKeys built over
  // the same list and drawing each index with an ItemRow that knows the current selection and the
  // select callback.
  private fun rowItems(scope: ListItemsScope, options: List<*>, selected: String?, onSelect: (Any?) -> Any?, model: PickerModel): Any {
    val size = options.size
    val keys = ItemKeys(options, 0)
    val types = ItemKeys(options, 1)
    val row = ItemRow(options, selected, onSelect, model, 0)
    // The key lambda never returns null (ItemKeys kind 0), so the cast to a non-null key holds.
    @Suppress("UNCHECKED_CAST")
    scope.items(size, keys as (Int) -> Any, types, composableLambdaInstance(-632812321, true, row) as LazyItemScope.(Int) -> Unit)
    return Unit
  }

  private fun updateWidget(
    widgetId: Int,
    context: Context,
    manager: AppWidgetManager,
    providerClass: Class<*>,
    spec: WidgetSpec
  ): Any {
    val intentFactory = spec.clickIntent
    // A spec with no click-intent factory gets a null intent; otherwise the factory is called with
    // this widget's id, so each widget gets its own intent.
    val intent: PendingIntent? = if (intentFactory != null) intentFactory.invoke(context, widgetId) as PendingIntent? else null
    // The tap target is resolved per widget id and provider simple name before rendering, because
    // the renderer takes it as a ready value.
    val style = WidgetStyles.resolveWidgetTapTarget(context, widgetId, providerClass.simpleName, spec.tapZones)
    WidgetRenderer.updateWidget(
      context, manager, widgetId, providerClass, spec.name, spec.layoutRes, spec.face, intent,
      spec.musicMode, spec.showDate, spec.compact, style, spec.extraInfo
    )
    return Unit
  }

  // Returns true after writing the pack, or false when the same version is already installed with
  // identical content and nothing is written. Every rejection throws IllegalArgumentException
  // before any write.
  private fun installPack(db: SQLiteDatabase, pack: StudioPack, database: StudioDatabase, packageName: String, certificate: String): Any {
    StudioPackArchive.INSTANCE.validate(pack)
    val id = pack.manifest.collection.id
    // Only the first installed pack with the same collection id is compared; with none found, the
    // pack is written as a fresh install.
    val installed = database.loadInstalledPacks().firstOrNull { it.manifest.collection.id == id }
    if (installed != null) {
      if (installed.packageName != packageName || installed.certificate != certificate) {
        throw IllegalArgumentException("This pack belongs to another author or installation")
      }
      val versionCode = pack.manifest.collection.versionCode
      val installedManifest = installed.manifest
      // For example, with version 3 installed, version 2 throws here, an identical version 3
      // returns false and version 4 goes on to overwrite.
      if (versionCode < installedManifest.collection.versionCode) {
        throw IllegalArgumentException("A newer pack is already installed")
      }
      // the same version may only be reinstalled when nothing in it changed
      if (pack.manifest.collection.versionCode == installedManifest.collection.versionCode) {
        if (pack.manifest != installedManifest || pack.documents != database.loadPackDesigns(id)) {
          throw IllegalArgumentException("Increase the pack version before updating")
        }
        return false
      }
    }
    val values = ContentValues()
    values.put("id", id)
    values.put("json", JsonMapper().toJson(pack.manifest))
    values.put("package", packageName)
    values.put("certificate", certificate)
    values.put("updated", System.currentTimeMillis())
    // Conflict mode 5 is CONFLICT_REPLACE, so a reinstall overwrites the existing manifest row for
    // this id.
    db.insertWithOnConflict("installed_packs", null, values, 5)
    // Old designs are removed first so designs dropped from the new version do not linger; each
    // one is then reinserted with its list index as position, keeping the pack order.
    db.delete("pack_designs", "pack_id=?", arrayOf(id))
    pack.documents.forEachIndexed { position, document ->
      val design = ContentValues()
      design.put("pack_id", id)
      design.put("design_id", document.id)
      design.put("json", DocumentJson.encodeDesign(document))
      design.put("position", position)
      db.insertOrThrow("pack_designs", null, design)
    }
    return true
  }

  private fun insertBinding(binding: String, onChange: (Any?) -> Any?, value: StudioValue, menuState: MutableValue, fieldState: MutableValue): Any {
    menuState.value = false
    // A DATE binding that the catalog does not know gets the "d MMM yyyy" format in its
    // placeholder; all other bindings get an empty format.
    val token: String = BindingFormat.buildPlaceholder(binding, if (BindingTypes.typeOf(binding) == GlobalType.DATE && BindingCatalog.find(binding) == null) "d MMM yyyy" else "")
    // Selection ends are clamped to the text length, so a selection left over from longer text
    // cannot make substring throw.
    val start: Int = (fieldState.value as FieldValue).selection.min.coerceIn(0, (fieldState.value as FieldValue).text.length)
    val end: Int = (fieldState.value as FieldValue).selection.max.coerceIn(0, (fieldState.value as FieldValue).text.length)
    val before = (fieldState.value as FieldValue).text.substring(0, start)
    val after = (fieldState.value as FieldValue).text.substring(end)
    val text = before + token + after
    // A result over 2000 characters is dropped without notice: the field and the value stay as
    // they were, though the menu has already been closed.
    if (text.length <= 2000) {
      // The caret lands just after the inserted token. For example, "Hi there" with "there"
      // selected (3 to 8) and a 5-character token becomes "Hi " plus the token, with the caret at
      // 8.
      val cursor: Int = token.length + start
      val selection = TextRange(cursor, cursor)
      fieldState.value = FieldValue(text, selection)
      val updated = value.copy(
        value.component1(), value.component2(), value.component3(),
        value.component4(), value.component5(), value.component6(), text
      )
      onChange.invoke(updated)
    }
    return Unit
  }

  private fun applyText(text: String, value: StudioValue, editor: EditorState, node: StudioNode, global: StudioGlobal): Any {
    // Only the fifth component is replaced with the typed text before the value is bound to the
    // global through the editor.
    val updated = value.copy(value.component1(), value.component2(), value.component3(), value.component4(), text)
    GlobalEditor.bindGlobalInput(editor, node, global, updated)
    return Unit
  }

  private fun changeValue(raw: Float, range: FloatBounds?, bounds: Any?, onValueChange: ((Any?) -> Any?)?, state: MutableValue): Any {
    // With a range, the value is rounded to a whole number and then clamped; for example, 3.6 in
    // 0..3 rounds to 4 and is stored as 3. Without a range, the raw value is kept.
    val value: Float = if (range != null) raw.roundToInt().toFloat().coerceIn(range) else raw
    state.value = value
    // The callback gets the value read back from state, so it sees exactly what was stored.
    onValueChange?.invoke((state.value as Number).toFloat())
    return Unit
  }

  private fun selectGlobal(chosen: String, state: LinkedHashMap<String, GlobalType>, value: MutableValue, opMenu: MutableValue, expand: MutableValue): Any {
    value.value = chosen
    // NUMBER globals start with the "<" operator and the value "20", TOGGLE globals with "==" and
    // "true", and all other types, or names missing from the map, with "==" and an empty value.
    opMenu.value = if (state[chosen] === GlobalType.NUMBER) "<" else "=="
    expand.value = when (state[chosen]) {
      GlobalType.TOGGLE -> "true"
      GlobalType.NUMBER -> "20"
      else -> ""
    }
    return Unit
  }

  private fun restoreInstances(db: SQLiteDatabase, oldIds: IntArray, newIds: IntArray, provider: String, database: StudioDatabase): Any {
    // zip pairs ids by position and stops at the shorter array, so extra ids in either array are
    // skipped.
    for ((oldId, newId) in oldIds.zip(newIds)) {
      val cursor = db.rawQuery("SELECT project_id,created FROM restored_instances WHERE old_id=? AND provider=?", arrayOf(oldId.toString(), provider))
      cursor.use {
        // A widget is restored only when a saved row exists for its old id and provider and the
        // new id has no instance yet, so running this twice cannot duplicate or overwrite
        // instances.
        if (cursor.moveToFirst() && database.findInstance(newId) == null) {
          val configuration = ContentValues()
          configuration.put("widget_id", newId)
          configuration.put("project_id", cursor.getString(0))
          configuration.put("provider", provider)
          configuration.put("created", cursor.getLong(1))
          // Conflict mode 4 is CONFLICT_IGNORE, so an existing row for the new widget id is left
          // in place. The saved row is then deleted by old id so it is not applied again.
          db.insertWithOnConflict("instances", null, configuration, 4)
          db.delete("restored_instances", "old_id=?", arrayOf(oldId.toString()))
        }
      }
    }
    return Unit
  }
}
