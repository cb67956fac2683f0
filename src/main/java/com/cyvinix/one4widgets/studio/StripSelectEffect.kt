/*
 * Wraps a call of waitForValueAction, with a fixed tab index, a bring-into-view requester and the
 * selected-tab state, as a suspend block over a CoroutineScope.
 */
package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState

/** [waitForValueAction] as the block LaunchedEffect takes (the studio strip's tabs, StudioStripContent). */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class StripSelectEffect(
    private val index: Int,
    private val requester: BringIntoViewRequester,
    private val selected: MutableState<Int>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Neither the scope argument nor the constructor's completion is used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = waitForValueAction(index, requester, selected)
}
