// Kinds/members of TaskDispatcher that no file of the program constructs or calls, moved verbatim;
// left out of the build (README). The program builds TaskDispatcher as kind 29 (ComposeContentLambda, the
// last branch) only; kinds 0-28 are copies of Compose node/modifier-local, text-input and DataStore
// internals. Kind 12 (ActionModeTextToolbar's action-mode reset) is back in TaskDispatcher; kind 18 is built
// only by StateHolderUncalled (a StateHolder over a View).
package app.tasks

import app.lazylist.Loader
import app.layout.LayoutStateOwner
import app.collections.VectorList
import app.locals.LocalKey
import app.locals.LocalManager
import app.coroutines.Scopes
import app.node.ChannelRecord
import app.node.LinkedNode
import app.node.LocalNode
import app.node.NodeDelegate
import app.node.NodeInvalidation
import app.node.PrimaryPass
import app.compose.bridge.ScopeHolder
import app.studio.compose.ScaledValue
import app.studio.compose.ValueSource
import app.store.StoreHandle
import app.datastore.FileDataStore
import app.datastore.StoreConfig
import app.state.InputTarget
import app.state.StateHolder
import app.text.StyledTextNode
import app.text.TextNode
import app.selection.AtomicIdProvider
import app.selection.Defaults
import app.selection.IdProvider
import app.runtime.ObservableState
import app.geometry.PackedOffset
import app.files.FileSource
import app.cleanup.PrefsCleaner
import app.results.ResultSource
import app.widgets.ExpandableState
import app.widgets.WidgetNode
import app.toggle.ToggleNode
import app.modifier.BaseNode
import app.source.ItemSource
import app.bytes.BytePayload
import app.spec.ValueSpec
import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.layout.a_2
import androidx.health.platform.client.proto.F0_2
import com.cyvinix.one4widgets.CategoryActivity
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Runs one of several unrelated tasks picked by number, with param as its only input; each branch
 * casts param to the type it needs, so a param of the wrong type fails with ClassCastException.
 * Most branches return Unit; the others return the object they build or read.
 */
private class TaskDispatcherUncalled(val number: Int, val param: Any) {

    /**
     * Every branch returns directly, so there is no fall-through; numbers 12 and 29, any number
     * above 28 and any negative number reach the else branch and throw IllegalArgumentException.
     */
    fun invoke(): Any? {
        when (number) {
            0 -> {
                // Name, value and extra are set in that order, each preceded by a c() call; the
                // label step, with its own c() call, runs only when param.label is non-null, and
                // the result of a() is cast back to F0_2.
                param as ProtoParams
                return F0_2.x().apply {
                    c()
                    F0_2.p(n as F0_2, param.name)
                    c()
                    F0_2.q(n as F0_2, param.value)
                    param.label?.let {
                        c()
                        F0_2.r(n as F0_2, it)
                    }
                    c()
                    F0_2.s(n as F0_2, param.extra)
                }.a() as F0_2
            }
            1 -> {
                (param as a_2).j?.let {
                    NodeInvalidation.invalidateNode(it)
                }
                return Unit
            }
            2 -> {
                return Loader(param as ItemSource, emptyMap())
            }
            3 -> {
                param as LayoutStateOwner
                // The root's child count is compared with knownChildCount. For example, with
                // knownChildCount 3 and 4 children in the child vector, every entry is marked
                // stale; equal counts leave all entries and the layout untouched.
                param.state().let { state ->
                    state.root.let {
                        val timeToInitialSearch = (it.childList() as VectorList).vector.size
                        if (state.knownChildCount != timeToInitialSearch) {
                            state.entries.forEach { entry ->
                                entry.value.stale = true
                            }
                            // Remeasure is requested only when the root's delegate is not busy;
                            // entries are marked stale either way.
                            if (!it.delegate.busy) {
                                it.requestRemeasure()
                            }
                        }
                    }
                }
                return Unit
            }
            4 -> {
                param as ByteArray
                return BytePayload(param)
            }
            5 -> {
                param as LocalManager
                param.scheduled = false
                // A hash set, so a node collected more than once, from several keys or from both
                // lists, is notified only once.
                val changes = hashSetOf<LocalNode>()
                // layoutNodes and layoutKeys are paired by index, so the key at index i belongs to
                // the record at index i and layoutKeys must hold at least as many entries. Index 0
                // is handled before the loop but gets the same treatment as every other index: a
                // record is collected only when its chain head is attached.
                param.layoutNodes.run {
                    if (size > 0) {
                        (content[0] as ChannelRecord).apply {
                            val updateParams = chain.head as BaseNode
                            if (updateParams.attached) {
                                LocalManager.collect(updateParams, param.layoutKeys.content[0] as LocalKey, changes)
                            }
                        }
                        var index = 1
                        while (index < size) {
                            (content[index] as ChannelRecord).also {
                                val updateParams = it.chain.head as BaseNode
                                if (updateParams.attached) {
                                    LocalManager.collect(updateParams, param.layoutKeys.content[index] as LocalKey, changes)
                                }
                            }
                            index++
                        }
                    }
                    // The lists are cleared even when entries were skipped as detached, so those
                    // entries are dropped rather than kept for a later run.
                    clear()
                }
                param.layoutKeys.clear()
                // The same walk runs over the directly registered LocalNodes, paired by index with
                // localKeys.
                param.localNodes.run {
                    if (size > 0) {
                        (content[0] as LocalNode).apply {
                            if (attached) {
                                LocalManager.collect(this, param.localKeys.content[0] as LocalKey, changes)
                            }
                        }
                        var index = 1
                        while (index < size) {
                            (content[index] as LocalNode).also {
                                if (it.attached) {
                                    LocalManager.collect(it, param.localKeys.content[index] as LocalKey, changes)
                                }
                            }
                            index++
                        }
                    }
                    clear()
                }
                param.localKeys.clear()
                // Notifications run only after all four lists are cleared, so each node in changes
                // gets onLocalsChanged exactly once per run.
                changes.forEach(LocalNode::onLocalsChanged)
                return Unit
            }
            6 -> {
                param as ToggleNode
                // The inverted checked value is passed to onToggle, and checked itself is left
                // unchanged; for example, checked false sends true.
                param.onToggle.invoke(!param.checked)
                return Unit
            }
            7 -> {
                (param as ChannelRecord).delegate.also {
                    // The primary pass is marked for relayout; the secondary pass is flagged
                    // placed only when it exists.
                    it.primaryPass.relayoutPending = true
                    it.secondaryPass?.placed = true
                }
                return Unit
            }
            8 -> {
                param as PrimaryPass
                param.delegate.run {
                    // The placement counter restarts at 0 before the children are placed again.
                    orderCounter = 0
                    // First pass: each child's order is saved as previousOrder and reset to
                    // Int.MAX_VALUE with placed cleared, so a child that placement below does not
                    // reach keeps MAX_VALUE. Usage 2 becomes 3, and other usage values stay.
                    node.children().run {
                        if (size > 0) {
                            (content[0] as ChannelRecord).delegate.primaryPass.also {
                                it.previousOrder = it.order
                                it.order = Int.MAX_VALUE
                                it.placed = false
                                if (it.usage == 2) it.usage = 3
                            }
                            var index = 1
                            while (index < size) {
                                (content[index] as ChannelRecord).delegate.primaryPass.also {
                                    it.previousOrder = it.order
                                    it.order = Int.MAX_VALUE
                                    it.placed = false
                                    if (it.usage == 2) it.usage = 3
                                }
                                index++
                            }
                        }
                    }
                    // Second pass: every child's current flag is cleared before placement.
                    node.children().run {
                        if (size > 0) {
                            (content[0] as ChannelRecord).delegate.primaryPass.flags.current = false
                            var index = 1
                            while (index < size) {
                                (content[index] as ChannelRecord).delegate.primaryPass.flags.current = false
                                index++
                            }
                        }
                    }
                    // Placement must follow both resets, because the comparison below treats an
                    // order still at MAX_VALUE as a child that was not placed.
                    param.outer().scope().placeChildren()
                    node.run {
                        children().run {
                            if (size > 0) {
                                (content[0] as ChannelRecord).let {
                                    // A child whose order changed triggers layer invalidation and
                                    // relayout. With previousOrder 2 and placeOrder MAX_VALUE, the
                                    // child was not placed this time, so its placement is also
                                    // reset; previousOrder 2 and placeOrder 2 do nothing.
                                    if (it.delegate.primaryPass.previousOrder != it.placeOrder()) {
                                        invalidateLayer()
                                        requestRelayout()
                                        if (it.placeOrder() == Int.MAX_VALUE) it.delegate.primaryPass.resetPlacement()
                                    }
                                }
                                var index = 1
                                while (index < size) {
                                    (content[index] as ChannelRecord).let {
                                        if (it.delegate.primaryPass.previousOrder != it.placeOrder()) {
                                            invalidateLayer()
                                            requestRelayout()
                                            if (it.placeOrder() == Int.MAX_VALUE) it.delegate.primaryPass.resetPlacement()
                                        }
                                    }
                                    index++
                                }
                            }
                        }
                        // Last pass: each child's current flag is copied into previous, so
                        // previous holds this run's value.
                        children().run {
                            if (size > 0) {
                                (content[0] as ChannelRecord).delegate.primaryPass.flags.also {
                                    it.previous = it.current
                                }
                                var index = 1
                                while (index < size) {
                                    (content[index] as ChannelRecord).delegate.primaryPass.flags.also {
                                        it.previous = it.current
                                    }
                                    index++
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            9 -> {
                param as NodeDelegate
                param.owner().submit(param.request)
                return Unit
            }
            10 -> {
                (param as LinkedNode).next?.refresh()
                return Unit
            }
            11 -> {
                // The holder's scope is cancelled with a null cause.
                Scopes.cancel((param as ScopeHolder).scope, null)
                return Unit
            }
            13 -> {
                return (param as IdProvider).let {
                    it as AtomicIdProvider
                    // Worked case: a counter at 0 yields 0, which is skipped, so 1 is returned and
                    // the counter ends at 2. If the Long range wraps back to 0, that value is
                    // skipped the same way.
                    val d = it.counter
                    var c: Long
                    // zero is skipped, so a returned id is never 0
                    while (d.getAndIncrement().also { c = it } == 0L) { }
                    return@let c
                }
            }
            14 -> {
                param as ValueSource
                return param.current()
            }
            15 -> {
                param as ValueSpec
                return ScaledValue(param, 0f)
            }
            16 -> {
                param as StoreConfig
                return StoreHandle(param)
            }
            17 -> {
                param as FileDataStore
                // The file is resolved first, then its absolute path is registered under the
                // class-wide lock. A second call for a path that is already registered fails the
                // check with IllegalStateException and leaves the set unchanged. The File is
                // returned only after registration succeeds.
                return (param.fileProducer.invoke() as File).also {
                    synchronized(FileDataStore.activeFilesLock) {
                        val activeFiles = FileDataStore.activeFiles
                        val absolutePath = it.absolutePath
                        check(!activeFiles.contains(absolutePath)) {
                            "There are multiple DataStores active for the same file: $it. You " +
                                    "should either maintain your DataStore as a singleton " +
                                    "or confirm that there is no two DataStore's active on " +
                                    "the same file (by confirming that the scope is cancelled)."
                        }
                        activeFiles.add(absolutePath)
                        return@also
                    }
                }
            }
            18 -> {
                param as StateHolder
                // The input method service is looked up through the context of the holder's
                // primary view, so primary must be a View or the cast fails.
                val systemService = (param.primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
                systemService as InputMethodManager
                return systemService
            }
            19 -> {
                // The false argument is BaseInputConnection's fullEditor flag.
                return BaseInputConnection((param as InputTarget).view, false)
            }
            20 -> {
                param as StyledTextNode
                // The cached layout is cleared, then draw, layout and node are invalidated in that
                // order, and the branch returns true; kind 21 does the same for a TextNode.
                param.layoutCache = null
                NodeInvalidation.invalidateDraw(param)
                NodeInvalidation.invalidateLayout(param)
                NodeInvalidation.invalidateNode(param)
                return true
            }
            21 -> {
                param as TextNode
                param.layoutCache = null
                NodeInvalidation.invalidateDraw(param)
                NodeInvalidation.invalidateLayout(param)
                NodeInvalidation.invalidateNode(param)
                return true
            }
            22 -> {
                // read only for its side effect of loading Defaults
                Defaults.shared
                // Returns a new PackedOffset holding the same packed value as the state's current
                // value, which must itself be a PackedOffset.
                return param.let {
                    it as ObservableState
                    PackedOffset((it.value as PackedOffset).packed)
                }
            }
            23 -> {
                param as FileSource
                return (param.resolve() as File).run {
                    // Only the text after the last dot is compared, case-sensitively:
                    // settings.preferences_pb passes, settings.pb fails, and a name with no dot
                    // gives the empty default and fails. A failure throws IllegalStateException; a
                    // match returns the same File.
                    val extensionWithDot = "preferences_pb"
                    val substringAfterLast = name.substringAfterLast('.', "")
                    check(substringAfterLast == extensionWithDot) {
                        "File extension for file: $this does not match required extension for " +
                                "Preferences file: $extensionWithDot"
                    }
                    return@run this
                }
            }
            24 -> {
                param as PrefsCleaner
                // The store's monitor is held for the whole edit, so other code synchronizing on
                // the store waits until the removals are applied.
                param.store.run {
                    synchronized(this) {
                        preferences.edit().also {
                            preferences.all.keys.forEach { s ->
                                if (s != null && s.startsWith(keyPrefix, false)) {
                                    it.remove(s)
                                }
                            }
                            // A single apply covers all removals, so they go out as one edit.
                            it.apply()
                        }
                    }
                }
                return Unit
            }
            25 -> {
                val holder = param as com.google.android.gms.internal.consent_sdk.b_2
                // Yields null when cacheDir is null; otherwise it yields a File named
                // rc_paywall_fonts under the cache directory, and constructing the File does not
                // create it on disk.
                return (holder.a_3 as Context).cacheDir?.let { File(it, "rc_paywall_fonts") }
            }
            26 -> {
                return (param as ResultSource).produce()
            }
            27 -> {
                param as ExpandableState
                // The stored Boolean is flipped; a value that is not a Boolean fails the cast.
                param.expanded.let { it.value = !(it.value as Boolean) }
                return Unit
            }
            28 -> {
                NodeInvalidation.invalidateNode(param as WidgetNode)
                return Unit
            }
            else -> throw IllegalArgumentException("kind $number stays in TaskDispatcher")
        }
    }
}
