// Stand-in for the shared JSON instance of a newer RevenueCat (9.3.0 keeps its JsonTools.json internal,
// which Kotlin outside the library cannot read): what the SDK settings manager decodes its settings with.
package purchases

import kotlinx.serialization.json.Json

object InsetsPaddingListener {
    val json = Json { ignoreUnknownKeys = true }
}
