package com.cyvinix.one4widgets.data

/**
 * The reading at the time step itself; details may be missing from a sparse entry.
 */
data class MetInstant(
    val details: MetInstantDetails? = null
)
