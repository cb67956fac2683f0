/*
 * Brings a composable into view through a BringIntoViewRequester, but only when a string state
 * currently equals an expected value. The class wraps that check as a suspend block with a
 * CoroutineScope receiver, the shape LaunchedEffect takes. The state is read once per run, so a
 * later change takes effect only on a relaunch.
 */
package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
suspend fun runIfValueMatches(
    expected: String,
    action: BringIntoViewRequester,
    valueState: MutableState<String>,
) {
    // This is plain string equality with no trimming or case folding, so "a" does not match "A".
    if (valueState.value == expected) {
        action.bringIntoView()
    }
}

/** [runIfValueMatches] as the block LaunchedEffect takes (the block strip's chips). */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class ConditionalActionCoroutine(
    private val expected: String,
    private val action: BringIntoViewRequester,
    private val valueState: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = runIfValueMatches(expected, action, valueState)
}
