/*
 * When enabled, asks the Compose BringIntoViewRequester to scroll its attached content into view;
 * otherwise does nothing.
 */
package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.relocation.BringIntoViewRequester

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class ConditionalRefreshJob(
    private val enabled: Boolean,
    private val refresher: BringIntoViewRequester,
) {
    suspend fun run() {
        if (enabled) refresher.bringIntoView()
    }
}
