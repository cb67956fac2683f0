package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy

/**
 * Scrolls by minus the current offset, so 240 becomes -240, reaching the top.
 */
suspend fun scrollToTop(scrollState: ScrollState) {
                    scrollState.scrollBy((0 - scrollState.value).toFloat())
                }
