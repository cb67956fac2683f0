package com.cyvinix.one4widgets.data

import L6.b_2

/**
 * symbol defaults to null, so every reader must handle a missing code.
 */
data class MetSummary(
    @b_2("symbol_code") val symbol: String? = null
)
