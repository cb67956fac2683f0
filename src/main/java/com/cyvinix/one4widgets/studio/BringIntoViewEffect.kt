package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.relocation.BringIntoViewRequester

/**
 * The block LaunchedEffect takes for a strip entry (StudioContentLambda3's surface kind strip):
 * once [selected], the entry is scrolled into view through [requester]. Written from its call site.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class BringIntoViewEffect(
    private val selected: Boolean,
    private val requester: BringIntoViewRequester,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (selected) requester.bringIntoView()
    }
}
