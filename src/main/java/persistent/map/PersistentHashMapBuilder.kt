@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE"
)

package persistent.map

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ValueHolder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder as TrieMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntries
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderKeys
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderValues
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.DeltaCounter
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.MutabilityOwnership

/**
 * Mutable view over a PersistentHashMap. Changes go to the trie node of the library's builder
 * (with its ownership token, last replaced value, size and modCount), and build() hands back a
 * PersistentHashMap for the current state.
 */
class PersistentHashMapBuilder<K, V>(map: PersistentHashMap<K, V>) : TrieMapBuilder<K, V>(map) {
    var map: PersistentHashMap<K, V> = map

    /** This builder seen as the library's: its trie node and last replaced value are internal there. */
    private val trie: TrieMapBuilder<K, V> get() = this

    /** Returns the persistent map for the current root, creating a new one if the root changed. */
    override fun build(): PersistentHashMap<K, V> {
        // Reference comparison: an unchanged root returns the same map. A changed root gets a
        // fresh edit token, so later changes are kept apart from the root just handed out.
        val built = if (trie.node !== this.map.node) {
            ownership = MutabilityOwnership()
            PersistentHashMap(trie.node, size)
        } else {
            this.map
        }
        this.map = built
        return built
    }

    fun containsTrieKey(key: Any?): Boolean =
        trie.node.containsKey(key?.hashCode() ?: 0, key as K, 0)

    fun getTrieValue(key: Any?): V? =
        trie.node.get(key?.hashCode() ?: 0, key as K, 0)

    override fun clear() {
        trie.node = TrieNode.EMPTY as TrieNode<K, V>
        size = 0
    }

    override fun containsKey(key: K): Boolean =
        if (key !is CompositionLocal<*>) false
        else containsTrieKey(key)

    override fun containsValue(value: V): Boolean =
        if (value !is ValueHolder<*>) false
        else super.containsValue(value)

    fun removeEntry(key: Any?): V? {
        // Reset first so null is returned when the trie operation replaces or removes nothing.
        trie.operationResult = null
        val newRootNode = trie.node.mutableRemove(key?.hashCode() ?: 0, key as K, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>

        trie.node = newRootNode
        return trie.operationResult
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = PersistentHashMapBuilderEntries(this)

    override fun get(key: K): V? =
        if (key !is CompositionLocal<*>) null
        else getTrieValue(key)

    override fun getOrDefault(key: K, defaultValue: V): V =
        if (key !is CompositionLocal<*>) {
            defaultValue
        } else {
            super.getOrDefault(key, defaultValue)
        }

    override val keys: MutableSet<K>
        get() = PersistentHashMapBuilderKeys(this)

    override fun put(key: K, value: V): V? {
        trie.operationResult = null
        trie.node = trie.node.mutablePut(key?.hashCode() ?: 0, key, value, 0, this)
        return trie.operationResult
    }

    override fun putAll(from: Map<out K, V>) {
        // The node merge only works with a PersistentHashMap or another builder, which is built
        // first. Any other map is inserted entry by entry.
        val that = from as? PersistentHashMap<K, V>
            ?: (from as? TrieMapBuilder<K, V>)?.build()
        if (that != null) {
            val mutationCount = DeltaCounter().apply {
                count = 0
            }
            val oldSize = size
            trie.node = trie.node.mutablePutAll(that.node as TrieNode<K, V>, 0, mutationCount, this)
            // Overlapping keys are counted once: 3 existing plus 5 incoming with 2 shared gives 6.
            val newSize = that.size + oldSize - mutationCount.count
            if (oldSize != newSize) {
                size = newSize
            }
        } else {
            super.putAll(from)
        }
    }

    override fun remove(key: K): V? =
        if (key is CompositionLocal<*>) removeEntry(key) else null

    override val values: MutableCollection<V>
        get() = PersistentHashMapBuilderValues(this)
}
