// Stand-in for the SDK-settings store of a newer RevenueCat than the ones served (9.3.0, which the build uses,
// and 9.19.0 have none): the settings fetched per key, the version they belong to, and the throttle that keeps
// one version from being applied twice. No server here: the fetch is handed in.
package store

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonElement

enum class CalendarEvent { SdkSettings }

class SettingsEntry(val values: Map<String, JsonElement>)

class SettingsMap(private val entries: Map<String, SettingsEntry>) {
    operator fun get(name: String): SettingsEntry? = entries[name]
}

interface WidgetDefaults {
    fun scheduleRefresh(version: Int)

    fun recordRequest(version: Int)
}

class SettingsSource(val context: CoroutineContext, private val fetcher: (CalendarEvent) -> SettingsMap?) {
    val version = AtomicInteger()
    private val fetched = ConcurrentHashMap<CalendarEvent, SettingsMap>()

    /** The settings last fetched under [key], if any. */
    fun load(key: CalendarEvent): SettingsMap? = fetched[key]

    /** Fetches the settings under [key] and keeps them. */
    fun fetch(key: CalendarEvent): SettingsMap? = fetcher(key)?.also { fetched[key] = it }
}

/** Fetches the SDK settings; true when the store now holds them. */
class SettingsCheck(private val source: SettingsSource) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = source.fetch(CalendarEvent.SdkSettings) != null
}

/** Fetches the settings under [key]. */
class FetchSettings(private val source: SettingsSource, private val key: CalendarEvent) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = source.fetch(key)
}

class SettingsThrottle {
    private val requested = HashSet<Int>()
    private val handled = HashMap<Int, Any?>()

    @Synchronized
    fun record(version: Int) {
        requested.add(version)
    }

    @Synchronized
    fun isHandled(version: Int): Boolean = handled.containsKey(version)

    /** Keeps [result] as the one for [version]; false when that version was handled already. */
    @Synchronized
    fun complete(version: Int, result: Any?): Boolean {
        if (handled.containsKey(version)) return false
        handled[version] = result
        requested.remove(version)
        return true
    }
}
