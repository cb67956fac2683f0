/*
 * Scrolls this requester's item into view only when index is the selected one.
 */
package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalFoundationApi::class)
suspend fun waitForValueAction(index: Int, requester: BringIntoViewRequester, selected: MutableState<Int>) {
    // A null rect asks for the item's whole bounds.
    if (selected.value == index) requester.bringIntoView(null)
}
