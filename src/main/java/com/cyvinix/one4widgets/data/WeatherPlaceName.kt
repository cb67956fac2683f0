package com.cyvinix.one4widgets.data

import android.content.Context
import com.cyvinix.one4widgets.R

/**
 * Rules for the place name shown beside the weather: which names are only stand-ins, when the
 * weather worker looks the name up again, and which part of a geocoder address names the place.
 */
object WeatherPlaceName {
    /** A finer name from the place search is retried with the geocoder after this long. */
    const val RECHECK_MS = 6 * 3600_000L

    /** The naming parts of one geocoder address, finest first. */
    data class AddressNames(
        val subLocality: String?,
        val locality: String?,
        val subAdminArea: String?,
        val adminArea: String?,
    )

    /** Names that only hold the place of a real one (the "Location" label, "Current location"). */
    @JvmStatic
    fun standIns(context: Context): Set<String> =
        setOf(context.getString(R.string.rt_location), "Location", "Current location", "My location")

    @JvmStatic
    fun isStandIn(name: String, standIns: Set<String>): Boolean {
        val trimmed = name.trim()
        return trimmed.isEmpty() || standIns.any { it.equals(trimmed, ignoreCase = true) }
    }

    /**
     * Whether the worker should look the name up: never for a manually chosen place; always while
     * the shown name is blank or a stand-in; and once [RECHECK_MS] has passed for a name that came
     * from the place search, when a geocoder is there to give a better one.
     */
    @JvmStatic
    fun needsLookup(
        displayed: String,
        source: String?,
        standIns: Set<String>,
        origin: String?,
        lastCheckedAt: Long,
        now: Long,
        geocoderPresent: Boolean,
    ): Boolean {
        if (source == "manual") return false
        if (isStandIn(displayed, standIns)) return true
        return origin == "search" && geocoderPresent && (now - lastCheckedAt >= RECHECK_MS || now < lastCheckedAt)
    }

    /** The town of the first address that names one, else its district, county or region; null if none. */
    @JvmStatic
    fun fromAddresses(addresses: List<AddressNames>): String? {
        val pick: List<(AddressNames) -> String?> = listOf({ it.locality }, { it.subLocality }, { it.subAdminArea }, { it.adminArea })
        for (part in pick) {
            addresses.firstNotNullOfOrNull { part(it)?.trim()?.takeIf { name -> name.isNotEmpty() } }?.let { return it }
        }
        return null
    }
}
