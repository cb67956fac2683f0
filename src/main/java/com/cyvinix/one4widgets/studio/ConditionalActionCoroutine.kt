package com.cyvinix.one4widgets.studio

import androidx.compose.runtime.MutableState

suspend fun runIfValueMatches(
    expected: String,
    action: F.c_2,
    valueState: MutableState<String>,
) {
    // Exact, case-sensitive match; otherwise nothing runs.
    if (valueState.value == expected) {
        action.a(null)
    }
}
