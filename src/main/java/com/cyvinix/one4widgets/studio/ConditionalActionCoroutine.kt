package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
suspend fun runIfValueMatches(
    expected: String,
    action: BringIntoViewRequester,
    valueState: MutableState<String>,
) {
    // Exact, case-sensitive match; otherwise nothing runs.
    if (valueState.value == expected) {
        action.bringIntoView()
    }
}
