package com.cyvinix.one4widgets.studio

class ConditionalRefreshJob(
    private val enabled: Boolean,
    private val refresher: F.c_2,
) {
    suspend fun run() {
        // When disabled, run does nothing.
        if (enabled) refresher.a(null)
    }
}
