// Kinds 0, 1, 2 and 12 to 19 of DispatchLambda: copies of library internal code that the app's
// shrinker merged here (0: Compose's Popup, 1: Compose's text field input session, 15: Animatable's
// animation frame, 16: InfiniteTransition's frame, 19 (else): the fling behaviour's decay frame;
// 2, 14: RevenueCat's BillingWrapper, 12, 13: its receipt poster, 17, 18: its offline entitlements).
// The library builds its own, nothing in the app constructs them, and they can't compile against
// the library's public API. Kept verbatim, not built (build/excluded.txt).
package app.lazylist

import actions.DismissAction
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
import customerinfo.AppConfig
import customerinfo.BillingService
import customerinfo.InfoFactory
import errors.ErrorHandler
import iso.IsoFormat
import layout.LayoutInfo
import messaging.MessageTypes
import motion.AnimState
import motion.Animated
import motion.AnimationGroup
import motion.AnimationSupport
import motion.ChildAnimation
import motion.RunningAnimation
import offline.OfflineInfoBuilder
import offline.SubscriptionsFetcher
import playbilling.PlayBilling
import playbilling.QueryRequest
import purchases.PurchasedProduct
import purchases.ResultCallback
import purchasing.BillingConnection
import receipts.ReceiptPoster
import scrolling.ScrollConsumer
import support.ProductsQuery
import tasks.TaskScope
import textfield.FieldState
import textfield.ProductsHandler
import textfield.SessionDisposer
import textinput.InputOptions
import textinput.InputService
import textinput.InputSession
import transactions.PurchaseRecord
import android.util.Log
import com.google.android.gms.internal.ads.lq
import com.revenuecat.purchases.utils.Iso8601Utils as DateText
import androidx.compose.ui.text.input.TextFieldValue as FieldValue
import java.lang.ref.WeakReference
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import org.json.JSONObject

// MutableValue and ValueHolder are DispatchLambda.kt's typealiases (MutableState<Any?>, State<*>).

private class DispatchLambdaLibraryCopies(
    val captureA: Any?, val captureB: Any?, val captureC: Any?, val captureD: Any?, val caseId: Int
) {

  /**
   * Secondary constructor for kind 14 that reorders its arguments into the capture slots: billing
   * becomes captureA, onError captureB, productIds captureC and onResult captureD. This matches
   * the casts that invoke applies for kind 14.
   */
  constructor(billing: PlayBilling, productIds: Set<*>, onError: (Any?) -> Any?, onResult: (Any?) -> Any?) :
      this(billing, onError, productIds, onResult, 14)

  /**
   * Dispatches on caseId and casts each capture slot to the type its handler expects, so a slot
   * holding the wrong type fails here with a ClassCastException. Kinds 0 and 1 ignore p1. Any id
   * without its own branch, 19 included, is treated as a scroll frame.
   */
  fun invoke(p1: Any?): Any? {
    return when (caseId) {
      0 -> attachOverlay(captureA as OverlayLayout, captureB as HostState, captureC as LayoutInfo, captureD as OverlayProperties)
      1 -> startInputSession(captureA as FieldState, captureB as InputService, captureC as FieldValue, captureD as InputOptions)
      2 -> showInAppMessages(p1 as BillingError?, captureA as BillingConnection, captureB as WeakReference<*>, captureC as MessageTypes, captureD as MessagesListener)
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

  /**
   * Installs a DismissAction on the overlay that captures the host, layout and properties. It then
   * returns a DisposeResult that holds the same overlay.
   */
  private fun attachOverlay(overlay: OverlayLayout, host: HostState, layout: LayoutInfo, properties: OverlayProperties): Any {
    overlay.dismissAction = DismissAction(3, host, layout, properties)
    return DisposeResult(1, overlay)
  }

  /**
   * A platform session is started only while the field is focused. An unfocused field still gets a
   * SessionDisposer back, but no session is created and state.session is left unchanged.
   */
  private fun startInputSession(state: FieldState, service: InputService, value: FieldValue, options: InputOptions): Any {
    if (state.isFocused()) {
      // filled in once the session exists, the edit callback reads it later
      val sessionRef = Ref.ObjectRef<InputSession>()
      // The edit callback is built before platform.start, because start takes it as an argument.
      // The session it needs is only handed over afterwards through sessionRef.
      val processor = state.processor
      val actionHandler = state.actionHandler
      val onEdit = BoundAction(4, processor, actionHandler, sessionRef)
      val platform = service.platform
      platform.start(value, options, onEdit, state.onImeAction)
      // The new session is published in three places, service.current, sessionRef and
      // state.session, all after start has returned.
      val session = InputSession(service, platform)
      service.current.set(session)
      sessionRef.element = session
      state.session = session
    }
    return SessionDisposer()
  }

  /**
   * A non-null error means the connection failed: it is logged and nothing else happens. On
   * success, displaying the messages is deferred through BillingConnection.whenConnected with an
   * action bound to the activity reference, the message types and the listener.
   */
  private fun showInAppMessages(value: BillingError?, connection: BillingConnection, activity: WeakReference<*>, types: MessageTypes, listener: MessagesListener): Any {
    if (value != null) {
      Log.e("[Purchases] - ERROR", String.format("Error connecting to billing client to display in-app messages: %s", value))
    } else {
      val action = BoundAction(8, activity, types, listener)
      BillingConnection.whenConnected(connection, action)
    }
    return Unit
  }

  /**
   * The token is added to the cache, with the restored flag, before the callback receives the
   * response's customer info. Anything the callback triggers therefore already sees the token as
   * recorded.
   */
  private fun onReceiptPosted(response: ReceiptResponse, poster: ReceiptPoster, token: String, restored: Boolean?, callback: InfoCallback): Any {
    (poster.cache as PurchaseCache).addToken(token, restored)
    callback.invoke(response.customerInfo)
    return Unit
  }

  /**
   * shouldConsume comes from the first response entry whose key is one of the record's product
   * ids, in the order productInfo iterates. For example, entries {a: consume, b: keep} with record
   * ids [b] keep only b, giving false. No match or a null productInfo also gives false.
   */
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
      val info = matching.values.firstOrNull() as ProductInfo?
      shouldConsume = info?.shouldConsume ?: false
    } else {
      shouldConsume = false
    }
    (poster.billing as BillingService).consumeAndSave((poster.config as AppConfig).finishTransactions, record, shouldConsume, origin)
    onSuccess?.invoke(record, response.customerInfo)
    return Unit
  }

  /**
   * With no connection error the product query runs through billing.requests, and onError is
   * passed both to the request and to execute as the failure path. A connection error skips the
   * query and goes straight to onError.
   */
  private fun queryWhenConnected(error: BillingError?, billing: PlayBilling, onError: (Any?) -> Any?, productIds: Set<*>, onResult: (Any?) -> Any?): Any {
    if (error == null) {
      billing.requests.execute(QueryRequest(billing, productIds, onResult, onError), onError)
    } else {
      onError.invoke(error)
    }
    return Unit
  }

  /**
   * Called each animation frame: the running state is copied into the animated state, then the
   * current value is clamped to the animated bounds. onUpdate runs in both branches. When clamping
   * changed the value, for example 1.2 clamped to 1.0, both value states take the clamped value,
   * the animation is marked not running and cancelled, and clampedRef records that the bounds were
   * hit.
   */
  private fun onAnimationFrame(state: RunningAnimation, animated: Animated, animState: AnimState, onUpdate: ((Any?) -> Any?)?, clampedRef: Ref.BooleanRef): Any {
    AnimationSupport.syncState(state, animated.state)
    val valueState = state.valueState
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

  /**
   * A non-null seek override replaces the frame time as play time, while the group's start time is
   * always taken from the real frame time. Long.MIN_VALUE as startTime marks a group that has not
   * started, which forces every child to restart.
   */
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
    // A zero duration scale snaps every child to its target and flags it for restart. This also
    // keeps the division below from running with a zero divisor.
    if (scale == 0.0f) {
      for (i in 0 until children.size) {
        val child = children.items[i] as ChildAnimation
        child.valueState.value = child.animation.target
        child.needsRestart = true
      }
    } else {
      // Elapsed time is stretched by the scale and truncated to Long. For example, play time 1500,
      // start 1000 and scale 2 give 250.
      val scaledTime: Long = ((playTime - group.startTime) / scale).toLong()
      var allFinished = true
      for (i in 0 until children.size) {
        val child = children.items[i] as ChildAnimation
        if (!child.finished) {
          child.group.pausedState.value = false
          // A restarting child records the current scaled time as its offset, so its own clock
          // starts at 0 on this frame.
          if (child.needsRestart) {
            child.needsRestart = false
            child.offset = scaledTime
          }
          val time: Long = scaledTime - child.offset
          child.valueState.value = child.animation.valueAt(time)
          child.finished = child.animation.isFinishedAt(time)
        }
        // Finished children are skipped but still counted, so the group stays running while at
        // least one child is unfinished.
        if (!child.finished) {
          allFinished = false
        }
      }
      group.runningState.value = !allFinished
    }
    return Unit
  }

  /**
   * The subscription product list, the collected products, the fetcher and both handlers are
   * bundled into a ProductsQuery and handed to BillingBase.queryProducts.
   */
  private fun fetchSubscriptions(subscriptionProducts: List<*>, fetcher: SubscriptionsFetcher, products: LinkedHashSet<*>, handler: ProductsHandler, errorHandler: ErrorHandler): Any {
    val billing = fetcher.billing as BillingBase
    BillingBase.queryProducts(billing, ProductsQuery(subscriptionProducts, products, fetcher, handler, errorHandler, 4))
    return Unit
  }

  /**
   * Builds a customer-info JSON payload locally from the purchased products and passes the result
   * to onSuccess. If any purchase is a one-time (INAPP) product, nothing is built: the error is
   * logged, sent to the builder's listener when one is set, and then to onError.
   */
  private fun buildOfflineInfo(purchasedProducts: List<PurchasedProduct>, infoBuilder: OfflineInfoBuilder, onError: ResultCallback, appUserId: String, onSuccess: ResultCallback): Any {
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
    // One entry per entitlement name, describing the product chosen above. When several products
    // share the same latest expiry, maxByOrNull keeps the first of them.
    for ((name, product) in latestByEntitlement) {
      val entitlement = JSONObject()
      val expiresDate = product.expiresDate
      // A null Kotlin value makes org.json remove the key, so an entitlement without expiry has no
      // expires_date field at all. The subscriptions below use JSONObject.NULL instead.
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
    // The earliest purchase time is null only when the list is empty. In that case
    // original_purchase_date is put as null and so left out, and entitlements and subscriptions
    // are empty objects.
    val firstPurchaseTime = purchasedProducts.minOfOrNull { it.record.purchaseTime }
    val originalPurchaseDate: String?
    if (firstPurchaseTime != null) {
      val zone = IsoFormat.utc
      val calendar = GregorianCalendar(zone, Locale.US)
      calendar.time = Date(firstPurchaseTime)
      // The capacity covers 19 characters for the date and time (yyyy-MM-ddTHH:mm:ss) plus 1 for Z
      // or 6 for a signed hh:mm offset.
      val zoneLength: Int = if (zone.rawOffset == 0) 1 else 6
      val stringBuilder = StringBuilder(19 + zoneLength)
      // Calendar fields 1, 2, 5, 11, 12 and 13 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE
      // and SECOND. MONTH is zero-based, hence the +1.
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
      // The offset is taken at the purchase instant, so daylight time counts here even though the
      // capacity above only looked at rawOffset. For example, -19800000 ms is -330 minutes,
      // written as -05:30.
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
    // Every purchased product gets a subscription entry, consumed ones included. Products that
    // share a productId overwrite each other, so the last one wins.
    for (product in purchasedProducts) {
      val productId = product.productId
      val subscription = JSONObject()
      subscription.put("billing_issues_detected_at", JSONObject.NULL)
      subscription.put("is_sandbox", false)
      val purchaseDate = Date(product.record.purchaseTime)
      subscription.put("original_purchase_date", DateText.format(purchaseDate))
      subscription.put("purchase_date", DateText.format(purchaseDate))
      // Locale.ROOT keeps lowercasing independent of the device language, for example Turkish
      // dotted and dotless i.
      val store: String = (infoBuilder.config as AppConfig).store.name.lowercase(Locale.ROOT)
      subscription.put("store", store)
      subscription.put("unsubscribe_detected_at", JSONObject.NULL)
      subscription.put("product_plan_identifier", product.planId)
      val expiresDate = product.expiresDate
      subscription.put("expires_date", expiresDate?.let { DateText.format(it) } ?: JSONObject.NULL)
      subscription.put("management_url", infoBuilder.managementUrl())
      subscription.put("period_type", "NORMAL".lowercase(Locale.ROOT))
      subscriptions.put(productId, subscription)
    }
    response.put("subscriptions", subscriptions)
    response.put("management_url", infoBuilder.managementUrl())
    payload.put("subscriber", response)
    // Only unconsumed products count as purchased ids, and toSet removes duplicates.
    val productIds = purchasedProducts.filter { !it.consumed }.map { it.productId }.toSet()
    val info = InfoFactory.build(payload, requestTime, Verification.VERIFIED_ON_DEVICE, InfoSource.OFFLINE_ENTITLEMENTS, false, productIds)
    onSuccess.invoke(info)
    return Unit
  }

  /**
   * Feeds the change since the last frame to the scroll consumer, then stores the new value and
   * the converted velocity. For example, last 100, current 130 and 20 consumed leave 10
   * unconsumed, which is over 0.5, so the animation is stopped and cancelled; the margin absorbs
   * float rounding.
   */
  private fun onScrollFrame(state: RunningAnimation, lastValue: Ref.FloatRef, consumer: ScrollConsumer, velocityRef: Ref.FloatRef): Any {
    val current = (state.valueState.value as Number).toFloat()
    val delta = current - lastValue.element
    val consumed = consumer.consume(delta)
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
