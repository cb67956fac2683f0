/*
 * Immutable settings for one data source; every instance built without an explicit id gets a fresh
 * random UUID, and it starts disabled with one default field.
 */
package com.cyvinix.one4widgets.studio

import java.util.UUID

data class StudioSource(
    val id: String = UUID.randomUUID().toString(),
    val key: String = "feed",
    val name: String = "My source",
    val kind: SourceKind = SourceKind.JSON,
    val url: String = "",
    val enabled: Boolean = false,
    val intervalMinutes: Int = 60,
    val staleMinutes: Int = 1440,
    val requiresAuth: Boolean = false,
    val fields: List<StudioSourceField> = listOf(StudioSourceField()),
    val baseCurrency: String = "EUR",
    val quoteCurrency: String = "USD",
)
