package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.relocation.BringIntoViewRequester

class ConditionalRefreshJob(
    private val enabled: Boolean,
    private val refresher: BringIntoViewRequester,
) {
    suspend fun run() {
        // When disabled, run does nothing.
        if (enabled) refresher.bringIntoView()
    }
}
