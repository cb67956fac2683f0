package app.lazylist

import actions.DismissAction
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import backend.ProductInfo
import backend.ReceiptResponse
import billing.BillingBase
import billing.BillingError
import billing.ErrorCode
import billing.InfoCallback
import billing.InfoSource
import billing.MessagesListener
import billing.ProductKind
import billing.PurchaseOrigin
import billing.Verification
import bindings.BoundAction
import cache.PurchaseCache
import kotlin.math.roundToInt
import com.google.android.gms.internal.ads.lq
import com.cyvinix.one4widgets.studio.BindingCatalog
import com.cyvinix.one4widgets.studio.BindingTemplate as BindingFormat
import com.cyvinix.one4widgets.studio.WidgetGlobalKeys as BindingTypes
import com.cyvinix.one4widgets.studio.WidgetDesignCodec as DocumentJson
import com.cyvinix.one4widgets.studio.StudioEditorViewModel as EditorState
import com.cyvinix.one4widgets.studio.StudioEditorHelpers as GlobalEditor
import com.cyvinix.one4widgets.studio.GlobalType
import com.cyvinix.one4widgets.studio.PresetGridItem
import com.cyvinix.one4widgets.studio.StudioComposables
import com.cyvinix.one4widgets.studio.StudioCache as StudioDatabase
import com.cyvinix.one4widgets.studio.StudioGlobal
import com.cyvinix.one4widgets.studio.StudioNode
import com.cyvinix.one4widgets.studio.StudioPack
import com.cyvinix.one4widgets.studio.StudioPackArchive
import com.cyvinix.one4widgets.studio.StudioPresets
import com.cyvinix.one4widgets.studio.StudioSpans
import com.cyvinix.one4widgets.studio.StudioValue
import composing.ContentBlock
import customerinfo.AppConfig
import customerinfo.BillingService
import customerinfo.InfoFactory
import com.revenuecat.purchases.utils.Iso8601Utils as DateText
import errors.ErrorHandler
import grid.GridItemsScope
import iso.IsoFormat
import layout.LayoutInfo
import lists.ListItemsScope
import messaging.MessageTypes
import app.navigation.AppPalette as PickerModel
import motion.AnimState
import motion.Animated
import motion.AnimationGroup
import motion.AnimationSupport
import motion.ChildAnimation
import motion.RunningAnimation
import offline.OfflineInfoBuilder
import offline.SubscriptionsFetcher
import pickers.ItemKeys
import app.catalog.ComposeItemContent as ItemRow
import playbilling.PlayBilling
import playbilling.QueryRequest
import purchases.PurchasedProduct
import purchases.ResultCallback
import purchasing.BillingConnection
import receipts.ReceiptPoster
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import scrolling.ScrollConsumer
import com.google.gson.Gson as JsonMapper
import support.ProductsQuery
import app.widget2.WidgetHelper as WidgetStyles
import tasks.TaskScope
import textfield.FieldState
import textfield.ProductsHandler
import textfield.SessionDisposer
import androidx.compose.ui.text.input.TextFieldValue as FieldValue
import textinput.InputOptions
import textinput.InputService
import textinput.InputSession
import androidx.compose.ui.text.TextRange
import transactions.PurchaseRecord
import app.widget.render.CanvasWidgets as WidgetRenderer
import app.widget.render.DrawnSpecs as WidgetSpec
import java.lang.ref.WeakReference
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import org.json.JSONObject

/** Compose state holders as the lambda bodies read them: untyped values. */
private typealias MutableValue = MutableState<Any?>
private typealias ValueHolder = State<*>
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

  /**
   * The argument order differs from the capture order. Case 14 reads onError from captureB and
   * productIds from captureC.
   */
  constructor(billing: PlayBilling, productIds: Set<*>, onError: (Any?) -> Any?, onResult: (Any?) -> Any?) :
      this(billing, onError, productIds, onResult, 14)

  /**
   * Captures keep the parameter order, and case 11 reads them the same way.
   */
  constructor(onChange: (Any?) -> Any?, value: StudioValue, menuState: MutableValue, fieldState: MutableValue) :
      this(onChange, value, menuState, fieldState, 11)

  override fun invoke(p1: Any?): Any? {
    return when (caseId) {
      0 -> attachOverlay(captureA as OverlayLayout, captureB as HostState, captureC as LayoutInfo, captureD as OverlayProperties)
      1 -> startInputSession(captureA as FieldState, captureB as InputService, captureC as FieldValue, captureD as InputOptions)
      2 -> showInAppMessages(p1 as BillingError?, captureA as BillingConnection, captureB as WeakReference<*>, captureC as MessageTypes, captureD as MessagesListener)
      3 -> rowItems(p1 as ListItemsScope, captureA as List<*>, captureB as String, captureC as (Any?) -> Any?, captureD as PickerModel)
      4 -> updateWidget((p1 as Number).toInt(), captureA as Context, captureB as AppWidgetManager, captureC as Class<*>, captureD as WidgetSpec)
      5 -> applyText(p1 as String, captureA as StudioValue, captureB as EditorState, captureC as StudioNode, captureD as StudioGlobal)
      6 -> changeValue((p1 as Number).toFloat(), captureA as FloatBounds?, captureB, captureC as ((Any?) -> Any?)?, captureD as MutableValue)
      7 -> presetGrid(p1 as GridItemsScope, captureA as String, captureB as PickerModel, captureC as MutableValue, captureD as MutableValue)
      8 -> selectGlobal(p1 as String, captureA as LinkedHashMap<String, GlobalType>, captureB as MutableValue, captureC as MutableValue, captureD as MutableValue)
      9 -> installPack(p1 as SQLiteDatabase, captureA as StudioPack, captureB as StudioDatabase, captureC as String, captureD as String)
      10 -> restoreInstances(p1 as SQLiteDatabase, captureA as IntArray, captureB as IntArray, captureC as String, captureD as StudioDatabase)
      11 -> insertBinding(p1 as String, captureA as (Any?) -> Any?, captureB as StudioValue, captureC as MutableValue, captureD as MutableValue)
      12 -> onReceiptPosted(p1 as ReceiptResponse, captureA as ReceiptPoster, captureB as String, captureC as Boolean?, captureD as InfoCallback)
      13 -> onReceiptConsumed(p1 as ReceiptResponse, captureA as ReceiptPoster, captureB as PurchaseRecord, captureC as PurchaseOrigin, captureD as ((Any?, Any?) -> Any?)?)
      14 -> queryWhenConnected(p1 as BillingError?, captureA as PlayBilling, captureB as (Any?) -> Any?, captureC as Set<*>, captureD as (Any?) -> Any?)
      15 -> onAnimationFrame(p1 as RunningAnimation, captureA as Animated, captureB as AnimState, captureC as ((Any?) -> Any?)?, captureD as Ref.BooleanRef)
      16 -> onTransitionFrame((p1 as Number).toLong(), captureA as MutableValue, captureB as AnimationGroup, captureC as Ref.FloatRef, captureD as TaskScope)
      17 -> fetchSubscriptions(p1 as List<*>, captureA as SubscriptionsFetcher, captureB as LinkedHashSet<*>, captureC as ProductsHandler, captureD as ErrorHandler)
      18 -> buildOfflineInfo(p1 as List<PurchasedProduct>, captureA as OfflineInfoBuilder, captureB as ResultCallback, captureC as String, captureD as ResultCallback)
      else -> onScrollFrame(p1 as RunningAnimation, captureA as Ref.FloatRef, captureB as ScrollConsumer, captureC as Ref.FloatRef)
    }
  }

  private fun attachOverlay(overlay: OverlayLayout, host: HostState, layout: LayoutInfo, properties: OverlayProperties): Any {
    overlay.dismissAction = DismissAction(3, host, layout, properties)
    return DisposeResult(1, overlay)
  }

  private fun startInputSession(state: FieldState, service: InputService, value: FieldValue, options: InputOptions): Any {
    // An unfocused field starts no session, but a disposer is still returned.
    if (state.isFocused()) {
      // filled in once the session exists, the edit callback reads it later
      val sessionRef = Ref.ObjectRef<InputSession>()
      val processor = state.processor
      val actionHandler = state.actionHandler
      val onEdit = BoundAction(4, processor, actionHandler, sessionRef)
      val platform = service.platform
      platform.start(value, options, onEdit, state.onImeAction)
      val session = InputSession(service, platform)
      service.current.set(session)
      // The session is stored only after platform.start, so onEdit must not run before this point.
      sessionRef.element = session
      state.session = session
    }
    return SessionDisposer()
  }

  private fun showInAppMessages(value: BillingError?, connection: BillingConnection, activity: WeakReference<*>, types: MessageTypes, listener: MessagesListener): Any {
    // A connection error is only logged; nothing is retried and the listener is not called.
    if (value != null) {
      Log.e("[Purchases] - ERROR", String.format("Error connecting to billing client to display in-app messages: %s", value))
    } else {
      val action = BoundAction(8, activity, types, listener)
      BillingConnection.whenConnected(connection, action)
    }
    return Unit
  }

  private fun rowItems(scope: ListItemsScope, options: List<*>, selected: String, onSelect: (Any?) -> Any?, model: PickerModel): Any {
    val size = options.size
    val keys = ItemKeys(options, 0)
    val types = ItemKeys(options, 1)
    val row = ItemRow(options, selected, onSelect, model, 0)
    scope.addItems(size, keys, types, ContentBlock(row, true, -632812321))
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
    // Without a click intent factory, the widget is rendered with no click intent.
    val intent: PendingIntent? = if (intentFactory != null) intentFactory.invoke(context, widgetId) as PendingIntent? else null
    val style = WidgetStyles.resolveWidgetTapTarget(context, widgetId, providerClass.simpleName, spec.tapZones)
    WidgetRenderer.updateWidget(
      context, manager, widgetId, providerClass, spec.name, spec.layoutRes, spec.face, intent,
      spec.musicMode, spec.showDate, spec.compact, style, spec.extraInfo
    )
    return Unit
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
    GridItemsScope.addItem(scope, null, StudioSpans.fullLine, StudioComposables.presetsHeader, 5)
    val presets = StudioPresets.all
    val size = presets.size
    val keys = ItemKeys(presets, 6)
    val types = ItemKeys(presets, 7)
    val item = PresetGridItem(presets, selected, model, pickedState, visibleState)
    scope.addItems(size, keys, null, types, ContentBlock(item, true, 699646206))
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

  private fun installPack(db: SQLiteDatabase, pack: StudioPack, database: StudioDatabase, packageName: String, certificate: String): Any {
    // Validation runs before any database access, so an invalid pack writes nothing.
    StudioPackArchive.INSTANCE.validate(pack)
    val id = pack.manifest.collection.id
    val installed = database.loadInstalledPacks().firstOrNull { it.manifest.collection.id == id }
    if (installed != null) {
      // An installed pack with the same id may only be replaced from the same package and
      // certificate.
      if (installed.packageName != packageName || installed.certificate != certificate) {
        throw IllegalArgumentException("This pack belongs to another author or installation")
      }
      val versionCode = pack.manifest.collection.versionCode
      val installedManifest = installed.manifest
      if (versionCode < installedManifest.collection.versionCode) {
        throw IllegalArgumentException("A newer pack is already installed")
      }
      // the same version may only be reinstalled when nothing in it changed
      if (pack.manifest.collection.versionCode == installedManifest.collection.versionCode) {
        if (pack.manifest != installedManifest || pack.documents != database.loadPackDesigns(id)) {
          throw IllegalArgumentException("Increase the pack version before updating")
        }
        // Reinstalling an identical pack at the same version makes no writes and returns false.
        // True means the rows were written.
        return false
      }
    }
    val values = ContentValues()
    values.put("id", id)
    values.put("json", JsonMapper().toJson(pack.manifest))
    values.put("package", packageName)
    values.put("certificate", certificate)
    values.put("updated", System.currentTimeMillis())
    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so an existing row for this id is
    // overwritten.
    db.insertWithOnConflict("installed_packs", null, values, 5)
    // The old designs are deleted first so documents dropped from the pack do not linger.
    // Positions are then rewritten as 0 to n-1 in list order.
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

  private fun insertBinding(binding: String, onChange: (Any?) -> Any?, value: StudioValue, menuState: MutableValue, fieldState: MutableValue): Any {
    menuState.value = false
    // Date bindings missing from the catalog get the "d MMM yyyy" pattern. Every other binding
    // gets an empty pattern.
    val token: String = BindingFormat.buildPlaceholder(binding, if (BindingTypes.typeOf(binding) == GlobalType.DATE && BindingCatalog.find(binding) == null) "d MMM yyyy" else "")
    // Both selection ends are clamped to the text before slicing. The token replaces the selected
    // range.
    val start: Int = (fieldState.value as FieldValue).selection.min.coerceIn(0, (fieldState.value as FieldValue).text.length)
    val end: Int = (fieldState.value as FieldValue).selection.max.coerceIn(0, (fieldState.value as FieldValue).text.length)
    val before = (fieldState.value as FieldValue).text.substring(0, start)
    val after = (fieldState.value as FieldValue).text.substring(end)
    val text = before + token + after
    // For example, "abcd" with the cursor at 2 and token "{x}" gives "ab{x}cd" with the cursor at
    // 5. Results over 2000 characters are dropped entirely, but the menu stays closed.
    if (text.length <= 2000) {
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

  private fun onReceiptPosted(response: ReceiptResponse, poster: ReceiptPoster, token: String, restored: Boolean?, callback: InfoCallback): Any {
    (poster.cache as PurchaseCache).addToken(token, restored)
    callback.invoke(response.customerInfo)
    return Unit
  }

  private fun onReceiptConsumed(response: ReceiptResponse, poster: ReceiptPoster, record: PurchaseRecord, origin: PurchaseOrigin, onSuccess: ((Any?, Any?) -> Any?)?): Any {
    val shouldConsume: Boolean
    val productInfo = response.productInfo
    if (productInfo != null) {
      val matching = LinkedHashMap<Any?, Any?>()
      for (entry in productInfo.entries) {
        val key = entry.key as String
        if (record.productIds.contains(key)) {
          matching[entry.key] = entry.value
        }
      }
      // Only product info whose key is one of this record's product ids counts, and the first
      // match in map order decides. With no match, the purchase is not consumed.
      val info = matching.values.firstOrNull() as ProductInfo?
      shouldConsume = info?.shouldConsume ?: false
    } else {
      shouldConsume = false
    }
    (poster.billing as BillingService).consumeAndSave((poster.config as AppConfig).finishTransactions, record, shouldConsume, origin)
    // The transaction is consumed and saved before onSuccess runs.
    onSuccess?.invoke(record, response.customerInfo)
    return Unit
  }

  private fun queryWhenConnected(error: BillingError?, billing: PlayBilling, onError: (Any?) -> Any?, productIds: Set<*>, onResult: (Any?) -> Any?): Any {
    if (error == null) {
      // onError goes both into the request and to the executor, so it receives failures from
      // either step.
      billing.requests.execute(QueryRequest(billing, productIds, onResult, onError), onError)
    } else {
      onError.invoke(error)
    }
    return Unit
  }

  private fun onAnimationFrame(state: RunningAnimation, animated: Animated, animState: AnimState, onUpdate: ((Any?) -> Any?)?, clampedRef: Ref.BooleanRef): Any {
    AnimationSupport.syncState(state, animated.state)
    val valueState = state.valueState
    // A value outside the animated bounds is snapped to the bound and the animation is stopped.
    // The flag tells the caller it ended by clamping rather than finishing.
    val clamped = Animated.clamp(animated, valueState.value)
    if (clamped != valueState.value) {
      animated.state.valueState.value = clamped
      animState.valueState.value = clamped
      onUpdate?.invoke(animated)
      state.runningState.value = false
      (state.cancel as () -> Any?).invoke()
      clampedRef.element = true
    } else {
      onUpdate?.invoke(animated)
    }
    return Unit
  }

  private fun onTransitionFrame(frameTime: Long, seekState: MutableValue, group: AnimationGroup, scaleRef: Ref.FloatRef, scope: TaskScope): Any {
    val override = seekState.value as ValueHolder?
    val playTime: Long = if (override != null) (override.value as Number).toLong() else frameTime
    val children = group.children
    // restart every child when the group starts or the duration scale changed
    if (group.startTime == Long.MIN_VALUE || scaleRef.element != AnimationSupport.durationScale(scope.taskContext())) {
      group.startTime = frameTime
      for (i in 0 until children.size) {
        (children.items[i] as ChildAnimation).needsRestart = true
      }
      scaleRef.element = AnimationSupport.durationScale(scope.taskContext())
    }
    val scale = scaleRef.element
    // A scale of zero means animations run instantly. Every child jumps to its target and is
    // marked for restart, which also keeps the division below from dividing by zero.
    if (scale == 0.0f) {
      for (i in 0 until children.size) {
        val child = children.items[i] as ChildAnimation
        child.valueState.value = child.animation.target
        child.needsRestart = true
      }
    } else {
      // Elapsed play time is divided by the duration scale. For example, 300 ms since start at
      // scale 2.0 gives 150, so children advance at half speed.
      val scaledTime: Long = ((playTime - group.startTime) / scale).toLong()
      var allFinished = true
      for (i in 0 until children.size) {
        val child = children.items[i] as ChildAnimation
        if (!child.finished) {
          child.group.pausedState.value = false
          if (child.needsRestart) {
            child.needsRestart = false
            // The offset makes a restarted child's own time begin at 0 on this frame.
            child.offset = scaledTime
          }
          val time: Long = scaledTime - child.offset
          child.valueState.value = child.animation.valueAt(time)
          child.finished = child.animation.isFinishedAt(time)
        }
        if (!child.finished) {
          allFinished = false
        }
      }
      // The group keeps running while any child is unfinished. Finished children are skipped on
      // later frames.
      group.runningState.value = !allFinished
    }
    return Unit
  }

  private fun fetchSubscriptions(subscriptionProducts: List<*>, fetcher: SubscriptionsFetcher, products: LinkedHashSet<*>, handler: ProductsHandler, errorHandler: ErrorHandler): Any {
    val billing = fetcher.billing as BillingBase
    BillingBase.queryProducts(billing, ProductsQuery(subscriptionProducts, products, fetcher, handler, errorHandler, 4))
    return Unit
  }

  private fun buildOfflineInfo(purchasedProducts: List<PurchasedProduct>, infoBuilder: OfflineInfoBuilder, onError: ResultCallback, appUserId: String, onSuccess: ResultCallback): Any {
    // A single one-time purchase fails the whole build. Both the builder's listener and onError
    // receive the same error, and no info is produced.
    if (purchasedProducts.any { it.record.kind == ProductKind.INAPP }) {
      val error = BillingError(ErrorCode.UnsupportedError, "Offline entitlements are not supported for one time purchases. Found one time purchases. See for more info: https://rev.cat/offline-entitlements")
      Log.e("[Purchases] - ERROR", String.format("Error computing offline CustomerInfo. Will return original error. Creation error: %s", error))
      (infoBuilder.listener as lq?)?.c(error)
      onError.invoke(error)
      return Unit
    }
    val payload = JSONObject()
    val requestTime = Date()
    val requestDateText = DateText.format(requestTime)
    payload.put("request_date", requestDateText)
    payload.put("request_date_ms", requestTime.time)
    val response = JSONObject()
    response.put("original_app_user_id", appUserId)
    response.put("original_application_version", "1.0")
    // for each entitlement, the purchase that expires last (no expiry counts as latest)
    val latestByEntitlement = purchasedProducts
      .flatMap { product -> product.entitlements.map { name -> Pair(name, product) } }
      .groupBy({ it.first }, { it.second })
      .mapValues { (_, products) ->
        products.maxByOrNull { it.expiresDate?.time ?: Long.MAX_VALUE } ?: products.first()
      }
    val entitlements = JSONObject()
    for ((name, product) in latestByEntitlement) {
      val entitlement = JSONObject()
      val expiresDate = product.expiresDate
      entitlement.put("expires_date", if (expiresDate != null) DateText.format(expiresDate) else null)
      entitlement.put("product_identifier", product.productId)
      entitlement.put("purchase_date", DateText.format(Date(product.record.purchaseTime)))
      val planId = product.planId
      if (planId != null) {
        entitlement.put("product_plan_identifier", planId)
      }
      entitlements.put(name, entitlement)
    }
    response.put("entitlements", entitlements)
    response.put("first_seen", requestDateText)
    // The earliest purchase across all products becomes the original purchase date. With no
    // products it stays null.
    val firstPurchaseTime = purchasedProducts.minOfOrNull { it.record.purchaseTime }
    val originalPurchaseDate: String?
    if (firstPurchaseTime != null) {
      val zone = IsoFormat.utc
      val calendar = GregorianCalendar(zone, Locale.US)
      calendar.time = Date(firstPurchaseTime)
      val zoneLength: Int = if (zone.rawOffset == 0) 1 else 6
      // Nineteen characters hold "yyyy-MM-ddTHH:mm:ss". The zone suffix adds one for "Z" or six
      // for "+hh:mm".
      val stringBuilder = StringBuilder(19 + zoneLength)
      // Calendar fields 1, 2, 5, 11, 12 and 13 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE
      // and SECOND. MONTH counts from zero, hence the +1.
      IsoFormat.pad(stringBuilder, calendar.get(1), 4)
      stringBuilder.append('-')
      IsoFormat.pad(stringBuilder, calendar.get(2) + 1, 2)
      stringBuilder.append('-')
      IsoFormat.pad(stringBuilder, calendar.get(5), 2)
      stringBuilder.append('T')
      IsoFormat.pad(stringBuilder, calendar.get(11), 2)
      stringBuilder.append(':')
      IsoFormat.pad(stringBuilder, calendar.get(12), 2)
      stringBuilder.append(':')
      IsoFormat.pad(stringBuilder, calendar.get(13), 2)
      // The offset is formatted as sign, hours and minutes. For example, -19800000 ms gives -330
      // minutes, which is hours 5 and minutes 30, producing "-05:30".
      val offsetMillis: Int = zone.getOffset(calendar.timeInMillis)
      if (offsetMillis != 0) {
        val offsetMinutes: Int = offsetMillis / 60000
        val offsetHours: Int = abs(offsetMinutes / 60)
        val offsetMinutes2: Int = abs(offsetMinutes % 60)
        stringBuilder.append(if (offsetMillis >= 0) '+' else '-')
        IsoFormat.pad(stringBuilder, offsetHours, 2)
        stringBuilder.append(':')
        IsoFormat.pad(stringBuilder, offsetMinutes2, 2)
      } else {
        stringBuilder.append('Z')
      }
      originalPurchaseDate = stringBuilder.toString()
    } else {
      originalPurchaseDate = null
    }
    response.put("original_purchase_date", originalPurchaseDate)
    response.put("non_subscriptions", JSONObject())
    val subscriptions = JSONObject()
    for (product in purchasedProducts) {
      val productId = product.productId
      val subscription = JSONObject()
      subscription.put("billing_issues_detected_at", JSONObject.NULL)
      subscription.put("is_sandbox", false)
      val purchaseDate = Date(product.record.purchaseTime)
      subscription.put("original_purchase_date", DateText.format(purchaseDate))
      subscription.put("purchase_date", DateText.format(purchaseDate))
      val store: String = (infoBuilder.config as AppConfig).store.name.lowercase(Locale.ROOT)
      subscription.put("store", store)
      subscription.put("unsubscribe_detected_at", JSONObject.NULL)
      subscription.put("product_plan_identifier", product.planId)
      val expiresDate = product.expiresDate
      subscription.put("expires_date", expiresDate?.let { DateText.format(it) } ?: JSONObject.NULL)
      subscription.put("management_url", infoBuilder.managementUrl())
      subscription.put("period_type", "NORMAL".lowercase(Locale.ROOT))
      // Products sharing an id overwrite each other here, so the last one in the list wins.
      subscriptions.put(productId, subscription)
    }
    response.put("subscriptions", subscriptions)
    response.put("management_url", infoBuilder.managementUrl())
    payload.put("subscriber", response)
    // Consumed purchases are left out of the product id set handed to the info factory.
    val productIds = purchasedProducts.filter { !it.consumed }.map { it.productId }.toSet()
    val info = InfoFactory.build(payload, requestTime, Verification.VERIFIED_ON_DEVICE, InfoSource.OFFLINE_ENTITLEMENTS, false, productIds)
    onSuccess.invoke(info)
    return Unit
  }

  private fun onScrollFrame(state: RunningAnimation, lastValue: Ref.FloatRef, consumer: ScrollConsumer, velocityRef: Ref.FloatRef): Any {
    val current = (state.valueState.value as Number).toFloat()
    val delta = current - lastValue.element
    val consumed = consumer.consume(delta)
    // The last value is stored before the check so the next frame's delta starts from where this
    // one ended.
    lastValue.element = (state.valueState.value as Number).toFloat()
    velocityRef.element = ((state.converter.fromVector as (Any?) -> Any?).invoke(state.velocity) as Number).toFloat()
    // stop once the scroll could not take the whole step
    if (abs(delta - consumed) > 0.5f) {
      state.runningState.value = false
      (state.cancel as () -> Any?).invoke()
    }
    return Unit
  }
}
