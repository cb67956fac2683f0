/*
 * Picks one of several small jobs by caseIndex, each reading the three untyped captured values as
 * the types that case needs. invokeKind13 and cases 16 to 19 build log text: the LogIntent's
 * emojis joined with no separator, a space, then a formatted message, returned as a String. Cases
 * 15 and 20 to 22 hand work on by registering, starting or enqueueing, and return Unit. Case 23
 * stores a shape's outline in a shared ref. The last branch resumes bring-into-view requests that
 * are already fully visible and then sets a scroll animation's value.
 */
package com.cyvinix.one4widgets.studio

// Kinds 13, 15 to 23 and the last branch (24 and above) of StudioActionLambda2: copies of RevenueCat's
// (13, 16 to 19: its log message builders; 15: the orchestrator's purchase start; 20 to 22: its events
// flush and dispatcher callbacks), Compose foundation's (23: the private BackgroundNode's outline) and
// Compose foundation's (last: ContentInViewNode's bring-into-view step) internal code that the app's
// shrinker merged here; the library builds its own, nothing in the app constructs them, and they can't
// compile against the library's public API. Kept verbatim, not built.

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.BackgroundNode
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import billing.StoreTransaction
import callbacks.CompletionLambda
import com.cyvinix.one4widgets.R
import dispatch.DispatchListener
import dispatch.DispatchResult
import dispatch.TaskDispatcher
import events.EventsManager
import hosts.ApiHost
import input.KeyboardController
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import logging.LogIntent
import logging.LogSettings
import network.Endpoint
import purchases.LogLevel
import purchases.PurchaseCallback
import purchases.PurchasesError
import purchases.PurchasesOrchestrator
import purchases.ResultInfo
import purchases.ResultListener
import storage.EventFileHelper

/**
 * first, second and third carry no types of their own: each case casts them, so a caseIndex paired
 * with values of other types fails with ClassCastException at the first cast.
 */
@Suppress("UNCHECKED_CAST")
private class StudioActionLambda2LibraryCopies(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) {

    /**
     * Builds text only for case 13 and returns Unit for any other index; for example, a
     * transaction of type T with hash "h1" gives the emojis, a space and "Purchase of type T with
     * hash h1".
     */
    fun invokeKind13(): Any? {
        return when (caseIndex) {
            13 -> {
                // In case 13 the LogIntent is the second value and the hash the first, the reverse
                // of cases 16 to 18.
                val builder = StringBuilder()
                    .append((second as LogIntent).emojiList.joinToString("")).append(' ')
                builder.append(
                    String.format("Purchase of type %s with hash %s", (third as StoreTransaction).type, first as String)
                ).toString()
            }
            else -> Unit
        }
    }

    fun invokeKinds15AndAbove(): Any? {
        return when (caseIndex) {
            15 -> {
                val orchestrator = first as PurchasesOrchestrator
                // The callback is registered before startPurchase is called, so it is already in
                // place when the purchase starts.
                orchestrator.purchaseCallbacks.register(second as PurchaseCallback)
                // Only the first product id is used, and an empty productIds list throws
                // IndexOutOfBoundsException here.
                orchestrator.startPurchase((third as StoreTransaction).productIds[0])
                Unit
            }
            16 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).emojiList.joinToString("")).append(' ')
                builder.append(
                    String.format(
                        "Error syncing purchases %s. Error: %s",
                        second as StoreTransaction,
                        third as PurchasesError,
                    )
                ).toString()
            }
            17 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).emojiList.joinToString("")).append(' ')
                builder.append(
                    String.format(
                        "Retrying request %s using fallback URL %s",
                        Endpoint.describe(second as Endpoint, 2),
                        third as URL,
                    )
                ).toString()
            }
            18 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).emojiList.joinToString("")).append(' ')
                builder.append(
                    String.format(
                        "Retrying request %s using next API source host %s",
                        (second as Endpoint).path as String,
                        (third as ApiHost).host,
                    )
                ).toString()
            }
            19 -> {
                val builder = StringBuilder()
                    .append((second as LogIntent).emojiList.joinToString("")).append(' ')
                val message = StringBuilder("Unknown preference type for key ")
                    .append(first as String).append(": ")
                // A null value makes simpleName null, which StringBuilder appends as "null"; a key
                // "theme" holding an Integer ends in "for key theme: Integer".
                val value = third
                builder.append(message.append(value?.javaClass?.simpleName).toString()).toString()
            }
            20 -> {
                val level = LogLevel.VERBOSE
                // The success line is logged only when the configured level is VERBOSE or lower in
                // the enum's order.
                if (LogSettings.logLevel <= level) {
                    Log.v("[Purchases] - " + level.name, "Legacy event flush: success.")
                }
                // The helper and the event list are wrapped in a callback and enqueued rather than
                // run here.
                val callback = StudioCallbackLambda(second as EventFileHelper, 19, third as List<*>)
                (first as EventsManager).enqueue(callback)
                Unit
            }
            21 -> {
                val callback = StudioCallbackLambda(second as DispatchListener, 24, third as DispatchResult)
                (first as TaskDispatcher).enqueue(callback)
                Unit
            }
            22 -> {
                val callback = StudioCallbackLambda(second as ResultListener, 29, third as ResultInfo)
                (first as TaskDispatcher).enqueue(callback)
                Unit
            }
            23 -> {
                val shape = (second as BackgroundNode).shape
                val scope = third as ContentDrawScope
                // The outline follows the draw scope's current size and layout direction, with the
                // scope itself passed as the density.
                val outline = shape.createOutline(scope.size, scope.layoutDirection, scope)
                (first as Ref.ObjectRef<Outline>).element = outline
                Unit
            }
            else -> {
                val node = first as ContentInViewNode
                val queue = node.bringIntoViewRequests
                // 完成已经完全可见的请求，遇到第一个仍不可见的请求即停止
                while (queue.requests.isNotEmpty()) {
                    val requests = queue.requests
                    if (requests.isEmpty()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // Requests are taken from the end of the vector; a request whose bounds are
                    // null counts as visible, so it is resumed as well.
                    val bounds = requests[requests.size - 1].currentBounds.invoke()
                    if (bounds != null && !node.isMaxVisible(bounds, node.viewportSize)) {
                        break
                    }
                    // Removing the request before resuming it keeps a resumed request from being
                    // seen again on the next pass.
                    requests.removeAt(requests.size - 1).continuation.resumeWith(Result.success(Unit))
                }
                // Focus tracking stops once the focused child's bounds from the previous remeasure
                // fit fully in the viewport.
                if (node.trackingFocusedChild) {
                    val bounds = node.focusedChildBoundsFromPreviousRemeasure()
                    if (bounds != null && node.isMaxVisible(bounds, node.viewportSize)) {
                        node.trackingFocusedChild = false
                    }
                }
                // The delta is computed after the visible requests are removed and focus tracking
                // is updated, so it uses the state this step leaves.
                val delta = node.calculateScrollDelta(third as BringIntoViewSpec)
                (second as UpdatableAnimationState).value = delta
                Unit
            }
        }
    }
}
