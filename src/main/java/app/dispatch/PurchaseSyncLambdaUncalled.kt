// Kinds/members of PurchaseSyncLambda that no file of the program constructs or calls, moved verbatim;
// left out of the build (README). The program builds PurchaseSyncLambda only as kind 6 (StudioCache's
// checkpoint insert); kinds 0-5 (drawing layers, shape overlay, studio editor changes) and 7-9 (RevenueCat
// purchase sync, a newer RevenueCat's internals) and their constructors and helpers are here.
package app.dispatch

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import cache.CachedToken
import canvasstate.CanvasState
import client.ClientSuccessCallback
import client.PurchaseClient
import callbacks.ClientErrorCallback
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.studio.StudioCheckpoint as CheckpointEntry
import com.cyvinix.one4widgets.studio.StudioPanels as GlobalDefaults
import com.cyvinix.one4widgets.studio.GlobalType
import com.cyvinix.one4widgets.studio.HomeWidgetStore
import com.cyvinix.one4widgets.studio.RuleTest
import com.cyvinix.one4widgets.studio.StudioCache
import com.cyvinix.one4widgets.studio.StudioCheckpoint
import com.cyvinix.one4widgets.studio.StudioColorSource
import com.cyvinix.one4widgets.studio.StudioHomeStyle as StudioColors
import com.cyvinix.one4widgets.studio.StudioEditorHelpers
import com.cyvinix.one4widgets.studio.StudioEditorViewModel
import com.cyvinix.one4widgets.studio.StudioMessageSupplier
import com.cyvinix.one4widgets.studio.StudioNode
import com.cyvinix.one4widgets.studio.StudioQuickStyle
import com.cyvinix.one4widgets.studio.StudioRenderer
import com.cyvinix.one4widgets.studio.StudioRuleCondition
import com.cyvinix.one4widgets.studio.StudioSyncCompletion
import com.cyvinix.one4widgets.studio.StudioSyncHost
import com.cyvinix.one4widgets.studio.StudioValue
import com.cyvinix.one4widgets.studio.WidgetDesignCodec
import com.cyvinix.one4widgets.studio.WidgetDocument
import drawing.DrawTarget
import hashing.TokenHashing
import java.util.UUID
import com.revenuecat.purchases.common.Config as LogConfig
import com.revenuecat.purchases.common.LogIntent
import messages.LogMessage
import node.NodeDrawScope
import orchestration.PurchaseSyncManager
import shape.ShapePaint
import shape.ShapePath
import androidx.compose.runtime.State
import store.RecordState
import store.StoreRecord
import app.ui2.ActionLambda
import com.revenuecat.purchases.LogLevel
import sync.PostCallback
import sync.PostReason
import sync.SyncCallback
import sync.SyncConflict
import sync.SyncError
import sync.SyncFailure
import sync.SyncLogMessage
import sync.SyncResult
import sync.SyncRetry
import sync.SyncSuccess
import androidx.compose.ui.graphics.drawscope.DrawTransform
import worker.SyncWorker
import java.util.Date
import kotlin.jvm.internal.Lambda

/**
 * Each kind is one behaviour, chosen in invoke by kind. owner, payload and extra are untyped slots
 * whose meaning depends on the kind and which are cast where they are used, so an object of the
 * wrong type for a kind fails with a ClassCastException only when invoke runs. flag is a per-kind
 * switch: mirroring in kind 1, clock or text in kind 2, stroke or fill in kind 3, a NUMBER default
 * in kind 4, and the previous checked value in kind 5.
 */
private class PurchaseSyncLambdaUncalled(val kind: Int, val flag: Boolean, val owner: Any?, val payload: Any?, val extra: Any?) {

/** A Compose state read for its value only. */
private typealias ValueHolder = State<*>
    /**
     * Kind 3: source goes to owner, editor to payload and node to extra; invoke writes the picked
     * colour into that node.
     */
    constructor(source: StudioColorSource?, editor: StudioEditorViewModel, node: StudioNode, flag: Boolean) : this(3, flag, source, editor, node)

    /**
     * Kind 9: client goes to owner, onError to payload and onSuccess to extra.
     */
    constructor(client: PurchaseClient, onError: Function1<*, *>, flag: Boolean, onSuccess: Function1<*, *>) : this(9, flag, client, onError, onSuccess)

    /**
     * Kind 5: onChange goes to owner, condition to payload, and sourceTypes, a map from source
     * name to GlobalType, to extra.
     */
    constructor(flag: Boolean, onChange: Function1<*, *>, condition: StudioRuleCondition, sourceTypes: LinkedHashMap<*, *>) : this(5, flag, onChange, condition, sourceTypes)

    // Writes the supplied message to the debug log when the configured level allows it
    private fun debugLog(message: Function0<*>) {
        val level = LogLevel.DEBUG
        // Enum levels compare by declaration order, so the message passes only when the configured
        // level is declared at or before DEBUG.
        if (LogConfig.logLevel <= level) {
            // The message comes as a Function0, so the string is built only after the level check
            // passes; the cast needs the supplier to return a String.
            Log.d("[Purchases] - " + level.name, message.invoke() as String)
        }
    }

    /**
     * Kind 8's body, fed a map from hashed token to store record. It prunes the token cache to the
     * current keys, collects new purchases and purchases whose flag differs from the cache, and
     * refreshes cached flags for the rest. It then posts the new and changed records, or runs the
     * completion straight away when there are none.
     */
    private fun processPurchasesByHashedToken(value: Any?): Any {
        val purchasesByHashedToken = value as Map<String, StoreRecord>
        for ((key, record) in purchasesByHashedToken) {
            // One debug line per purchase, written before any cache work.
            debugLog(StudioMessageSupplier(LogIntent.DEBUG, record, key, 13))
        }
        val manager = owner as PurchaseSyncManager

        // Drop cached tokens that are no longer among the current purchases
        val hashedTokens = purchasesByHashedToken.keys
        val cleanupCache = manager.tokenCache
        // Each of the three cache passes takes its own lock, so each read-modify-write is atomic
        // under that lock, but the cache can change between passes.
        synchronized(cleanupCache) {
            debugLog(SyncLogMessage(LogIntent.DEBUG, 7))
            // The cache is rebuilt rather than edited in place: cache {a, b, c} with purchases {b,
            // d} becomes {b}. It is written back even when nothing was dropped.
            val retained = LinkedHashMap<Any?, Any?>()
            for ((key, cached) in cleanupCache.readTokens()) {
                if (hashedTokens.contains(key)) {
                    retained[key] = cached
                }
            }
            cleanupCache.writeTokens(retained)
        }

        // This runs after the prune, so it sees a cache holding only current keys.
        val newPurchases = manager.tokenCache.filterNewPurchases(purchasesByHashedToken)

        // Purchases whose flag differs from the cached one
        val compareCache = manager.tokenCache
        // A record counts as changed only if it has a cache entry, both flags are non-null, and
        // they differ. A missing entry or a null flag on either side leaves it out: cached true
        // with record false is changed, while cached null is not.
        val changedPurchases = synchronized(compareCache) {
            val cachedTokens = compareCache.readTokens()
            val changed = LinkedHashMap<String, StoreRecord>()
            for ((key, record) in purchasesByHashedToken) {
                val cached = cachedTokens[key] as CachedToken?
                if (cached != null) {
                    val cachedFlag = cached.flag
                    if (cachedFlag != null) {
                        val recordFlag = record.flag
                        if (recordFlag != null && recordFlag != cachedFlag) {
                            changed[key] = record
                        }
                    }
                }
            }
            changed.values.toList()
        }

        // Changed records are mapped back to keys by hashing their tokens, so the subtraction
        // below removes them only if the map's keys are TokenHashing.hash of each record's token.
        val changedHashes = changedPurchases.map { TokenHashing.hash(it.token) }
        val remaining = purchasesByHashedToken - changedHashes.toSet()
        val updateCache = manager.tokenCache
        // This pass sees only the records that did not count as changed. A cached flag is
        // overwritten whenever the record's flag is non-null and differs, including when the
        // cached flag is null (cached null with record true becomes CachedToken(true)). The cache
        // is written only if an entry changed.
        synchronized(updateCache) {
            val cachedTokens = updateCache.readTokens().toMutableMap()
            var updated = false
            for ((key, record) in remaining) {
                val cached = cachedTokens[key] as CachedToken?
                if (cached != null) {
                    val recordFlag = record.flag
                    if (recordFlag != null && cached.flag != recordFlag) {
                        cachedTokens[key] = CachedToken(record.flag)
                        updated = true
                    }
                }
            }
            if (updated) {
                updateCache.writeTokens(cachedTokens)
            }
        }

        // A record can be both new and changed; distinctBy keeps the first occurrence per token,
        // so newPurchases' copy wins.
        val toPost = (newPurchases + changedPurchases).distinctBy { it.token }
        // Pending tokens are taken from every purchase in the map, not only from the records to be
        // posted.
        val pendingTokens = purchasesByHashedToken.values
            .filter { it.state == RecordState.PENDING }
            .map { it.token }
            .toSet()

        val key = payload as String
        val next = extra as PurchaseSyncLambda
        // The completion and both callbacks share the same key, flag, pending tokens and next
        // step; the two SyncCallbacks differ only by kind, 0 for success and 1 for error.
        val completion = StudioSyncCompletion(manager, key, flag, pendingTokens, next)
        val onSuccess = SyncCallback(manager, key, flag, pendingTokens, next, 0)
        val onError = SyncCallback(manager, key, flag, pendingTokens, next, 1)
        // With nothing to post, the completion runs at once on this thread and no receipt post is
        // made.
        if (toPost.isEmpty()) {
            debugLog(LogMessage(LogIntent.DEBUG, 18))
            completion.invoke()
        } else {
            // One results list is shared by both post callbacks, which also get both
            // SyncCallbacks.
            val results = ArrayList<Any?>()
            val reason = PostReason.UNSYNCED_ACTIVE_PURCHASES
            val postSuccess = PostCallback(results, manager, toPost, onSuccess, onError, 0)
            val postError = PostCallback(results, manager, toPost, onSuccess, onError, 1)
            // All records go out in one postReceipts call with the reason
            // UNSYNCED_ACTIVE_PURCHASES.
            manager.poster.postReceipts(toPost, flag, key, reason, false, postSuccess, postError)
        }
        return Unit
    }

    /**
     * Dispatches on kind; every kind without its own branch, 9 included, takes the last branch.
     */
    fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val target = p1 as DrawTarget
                val layers = this.owner as ArrayList<DrawLayer>
                val size = layers.size
                val top = this.payload as DrawLayer?
                for (i in 0 until size) {
                    val layer = layers[i]
                    if (layer !== top) {
                        layer.draw(target, this.flag)
                    }
                }
                top?.draw(target, this.flag)
                // Reading the state registers it with the observer
                (this.extra as ValueHolder).value
                return Unit
            }
            1 -> {
                val scope = p1 as NodeDrawScope
                // The content is drawn first and the shape laid over it; the owner predicate is
                // asked on every draw pass.
                scope.drawContent()
                if ((this.owner as Function0<*>).invoke() as Boolean) {
                    val paint = this.extra as ShapePaint
                    val path = this.payload as ShapePath
                    val canvasScope = scope.canvasScope
                    if (this.flag) {
                        // Draw mirrored horizontally around the center
                        val center = canvasScope.center()
                        val context = canvasScope.drawContext
                        val previousSize = context.size()
                        context.canvas().save()
                        try {
                            (context.transform as DrawTransform).scale(-1.0f, 1.0f, center)
                            canvasScope.drawShape(path, paint)
                        } finally {
                            CanvasState.restore(context, previousSize)
                        }
                    } else {
                        canvasScope.drawShape(path, paint)
                    }
                }
                return Unit
            }
            2 -> {
                val font = p1 as String?
                if (font != null) {
                    val value = (this.extra as ValueHolder).value as StudioColors?
                    val valueRoboto = value?.font
                    var doc = this.payload as WidgetDocument
                    val bundledFonts = WidgetDesignCodec.fontFamilies
                    // The font must be bundled, or be one of the document's assets and end in
                    // ".font"; otherwise require throws and the editor's document is unchanged.
                    require(bundledFonts.contains(font) || (doc.assets().contains(font) && font.endsWith(".font")))
                    // While the document still follows the home font and that font is bundled, the
                    // home font is first baked into every node, components included, because
                    // followFont is turned off just below.
                    if (doc.home.followFont && bundledFonts.contains(valueRoboto)) {
                        doc = doc.copy(
                            nodes = doc.nodes.map { HomeWidgetStore.setNodeText(valueRoboto, it) },
                            components = doc.components.map { component ->
                                component.copy(nodes = component.nodes.map { HomeWidgetStore.setNodeText(valueRoboto, it) })
                            }
                        )
                    }
                    val integration = doc.home.copy(followFont = false)
                    // flag picks which role is restyled: CLOCK nodes when true, TEXT nodes when
                    // false. Matching nodes get the new font and a blanked styleId; all other
                    // nodes stay as they are.
                    val nodes = doc.nodes.map { node ->
                        val matches = if (flag) {
                            StudioRenderer.quickStyleRole(node) == StudioQuickStyle.Role.CLOCK
                        } else {
                            StudioRenderer.quickStyleRole(node) == StudioQuickStyle.Role.TEXT
                        }
                        if (matches) node.copy(styleId = "", style = node.style.copy(font = font)) else node
                    }
                    // The document is normalized before the editor receives it.
                    val document = HomeWidgetStore.normalize(doc.copy(nodes = nodes, home = integration))
                    (this.owner as StudioEditorViewModel).setDocument(document)
                }
                return Unit
            }
            3 -> {
                val longValue = (p1 as Number).toLong()
                val current = this.owner as StudioColorSource?
                val source = if (current == StudioColorSource.INHERIT) StudioColorSource.CUSTOM else current
                val node = this.extra as StudioNode
                // The flag picks the style's second colour (stroke) over its main colour.
                val copy = node.copy(
                    style = if (this.flag) {
                        node.style.copy(strokeColor = longValue, strokeColorSource = source)
                    } else {
                        // The fill colour path also clears colorExpression, which the stroke path
                        // leaves alone.
                        node.style.copy(color = longValue, colorExpression = "", colorSource = source)
                    }
                )
                (this.payload as StudioEditorViewModel).updateNode(copy)
                return Unit
            }
            4 -> {
                val text = p1 as String
                val type = this.owner as GlobalType?
                    ?: if (this.flag) GlobalType.NUMBER else null
                val value = this.payload as StudioValue
                val fallback = if (type != null) {
                    // The old fallback is kept unless parsing it as the type throws, in which case
                    // the type's sample value replaces it; with no type, it is kept unchecked.
                    if (runCatching { StudioEditorHelpers.parseValue(type, value.fallback) }.isFailure) {
                        GlobalDefaults.sampleValue(type)
                    } else {
                        value.fallback
                    }
                } else {
                    value.fallback
                }
                // The binding text is set and the expression cleared, so the value is driven by
                // the binding.
                val copy = value.copy(binding = text, fallback = fallback, expression = "")
                (this.extra as Function1<StudioValue, Any?>).invoke(copy)
                return Unit
            }
            5 -> {
                val checked = p1 as Boolean
                // flag holds the previous checked state; the same value again calls nothing.
                if (checked != this.flag) {
                    val current = this.payload as StudioRuleCondition
                    val condition: StudioRuleCondition
                    if (checked) {
                        // When checked, the operand becomes "date.full", or "clock.now" if the
                        // source already is "date.full", so operand and source never match.
                        condition = current.copy(operand = if (current.source == "date.full") "clock.now" else "date.full")
                    } else {
                        // When unchecked, the operand is cleared. A NUMBER source keeps its test;
                        // any other source, including one missing from the map, keeps only EQUAL
                        // or NOT_EQUAL and resets every other test to EQUAL.
                        val test = if ((this.extra as LinkedHashMap<Any?, Any?>)[current.source] != GlobalType.NUMBER) {
                            if (listOf(RuleTest.EQUAL, RuleTest.NOT_EQUAL).contains(current.test)) current.test else RuleTest.EQUAL
                        } else {
                            current.test
                        }
                        condition = current.copy(test = test, operand = "")
                    }
                    (this.owner as Function1<StudioRuleCondition, Any?>).invoke(condition)
                }
                return Unit
            }
            7 -> {
                val syncResult = p1 as SyncResult
                val host = this.extra as StudioSyncHost
                val worker = this.owner as SyncWorker
                // Success posts a checkpoint to the worker. Each of the three failure types goes
                // to handleFailure with its own ActionLambda kind (0, 1 or 2), and any other
                // result type is ignored.
                if (syncResult is SyncSuccess) {
                    debugLog(LogMessage(LogIntent.RC_SUCCESS, 17))
                    worker.post(StudioCheckpoint(host, 3, syncResult))
                } else {
                    val key = this.payload as String
                    if (syncResult is SyncError) {
                        SyncWorker.handleFailure(worker, key, this.flag, ActionLambda(host, 0))
                    } else if (syncResult is SyncRetry) {
                        SyncWorker.handleFailure(worker, key, this.flag, ActionLambda(host, 1))
                    } else if (syncResult is SyncConflict) {
                        SyncWorker.handleFailure(worker, key, this.flag, ActionLambda(host, 2))
                    }
                }
                return Unit
            }
            8 -> {
                return processPurchasesByHashedToken(p1)
            }
            else -> {
                val failure = p1 as SyncFailure?
                val onError = this.payload as Function1<Any?, Any?>
                // A null failure means the request can go ahead: it is queued with one timestamp
                // taken now and shared by both callbacks.
                if (failure == null) {
                    val client = this.owner as PurchaseClient
                    val date = Date()
                    val onSuccess = this.extra as Function1<Any?, Any?>
                    client.requestQueue.enqueue(
                        ClientSuccessCallback(client, date, this.flag, onSuccess, onError),
                        ClientErrorCallback(client, date, onError)
                    )
                } else {
                    // A failure that is already present goes straight to onError and no request is
                    // queued.
                    onError.invoke(failure)
                }
                return Unit
            }
        }
    }
}
