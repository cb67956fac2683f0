package persistent.map

import W.Q0_2
import W.h0_2
import b0.c_2
import b0.f_2
import b0.i_2
import b0.l_2
import d0.a_2
import d0.b_2
import persistent.map.d_2
import java.util.AbstractMap

/**
 * Mutable view over a d_2 map. Changes go to root, and build() hands back a d_2 for the current
 * state.
 */
class PersistentHashMapBuilder<K, V>(map: d_2<K, V>) : AbstractMap<K, V>() {
    /** Value replaced or removed by the last trie operation. */
    var replacedValue: V? = null

    var modCount = 0

    var edit = b_2()

    var root: l_2<K, V> = map.m

    var _size = map.n

    var map: d_2<K, V> = map

    /** Returns the persistent map for the current root, creating a new one if the root changed. */
    fun build(): d_2<K, V> {
        // Reference comparison: an unchanged root returns the same map. A changed root gets a
        // fresh edit token, so later changes are kept apart from the root just handed out.
        val built = if (root !== this.map.m) {
            edit = b_2()
            d_2(root, _size)
        } else {
            this.map
        }
        this.map = built
        return built
    }

    fun containsTrieKey(key: Any?): Boolean =
        root.d(key?.hashCode() ?: 0, key, 0)

    fun getTrieValue(key: Any?): V? =
        root.g(key?.hashCode() ?: 0, key, 0)

    override fun clear() {
        this.root = l_2.e
        setSize(0)
    }

    override fun containsKey(key: K): Boolean =
        if (key !is h0_2<*>) false
        else containsTrieKey(key)

    override fun containsValue(value: V): Boolean =
        if (value !is Q0_2<*>) false
        else super.containsValue(value)

    fun removeEntry(key: Any?): V? {
        // Reset first so null is returned when the trie operation replaces or removes nothing.
        replacedValue = null
        val newRootNode = root.n(key?.hashCode() ?: 0, key, 0, this) ?: l_2.e

        root = newRootNode
        return replacedValue
    }

    fun setSize(size: Int) {
        this._size = size
        // Every size change, clear included, bumps modCount.
        modCount++
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = f_2(0, this)

    override fun get(key: K): V? =
        if (key !is h0_2<*>) null
        else getTrieValue(key)

    override fun getOrDefault(key: K, defaultValue: V): V =
        if (key !is h0_2<*>) {
            defaultValue
        } else {
            super.getOrDefault(key, defaultValue)
        }

    override val keys: MutableSet<K>
        get() = f_2(1, this)

    override fun put(key: K, value: V): V? {
        replacedValue = null
        this.root = root.l(key?.hashCode() ?: 0, key, value, 0, this)
        return replacedValue
    }

    override fun putAll(from: Map<out K, V>) {
        // The node merge only works with c_2 or another builder, which is built first. Any other
        // map is inserted entry by entry.
        val that = from as? c_2<K, V>
            ?: (from as? PersistentHashMapBuilder<K, V>)?.build()
        if (that != null) {
            val mutationCount = a_2().apply {
                a = 0
            }
            val oldSize = _size
            root = this.root.m(that.m as l_2<K, V>, 0, mutationCount, this)
            // Overlapping keys are counted once: 3 existing plus 5 incoming with 2 shared gives 6.
            val newSize = that.n + oldSize - mutationCount.a
            if (oldSize != newSize) {
                setSize(newSize)
            }
        } else {
            super.putAll(from)
        }
    }

    override fun remove(key: K): V? =
        if (key is h0_2<*>) removeEntry(key) else null

    override fun remove(key: K, value: V): Boolean {
        val oldSize = _size
        this.root = this.root.o(key?.hashCode() ?: 0, key, value, 0, this) ?: l_2.e
        // Removal is detected only through the size change made during the trie operation.
        return oldSize != _size
    }

    override val size: Int
        get() = _size

    override val values: MutableCollection<V>
        get() = i_2(0, this)
}
