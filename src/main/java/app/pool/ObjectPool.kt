package app.pool

/**
 * General purpose LIFO object pool with a fixed maximum size. The sized constructor
 * rejects a size that is not positive; the default one holds up to 256 items.
 */
class ObjectPool(itemMaxSize: Int) {

    constructor() : this(256)

    init {
        require(itemMaxSize > 0) { "The max pool size must be > 0" }
    }

    val items: Array<Any?> = arrayOfNulls(itemMaxSize)

    /**
     * Number of stored items; slots below it are live, and acquire nulls the slot it pops, so the
     * pool keeps no reference to an item it has handed out.
     */
    var size = 0
    /**
     * Get and remove one element that is stored in the pool. If pool is empty, do nothing and
     * return `null`.
     */
    fun acquire(): Any? = if (size > 0) items[--size].let { items[size] = null; it } else null

    /**
     * Recycle an item by storing it. If pool is full, do nothing.
     *
     * @param instance The element to be store.
     */
    fun recycle(instance: Any) {
        if (size < items.size) items[size++] = instance
    }

    /**
     * Try to recycle an item by storing it. If pool is full, do nothing.
     *
     * @param instance The element to be store.
     * @return Whether the element is stored in the pool.
     * @throws IllegalStateException if the same instance is already in the pool.
     */
    fun tryRecycle(instance: Any): Boolean {
        // The scan uses ===, so an equal but distinct object is still accepted; a duplicate throws
        // before anything is stored.
        check((0 until size).none { items[it] === instance }) { "Already in the pool!" }
        if (size < items.size) {
            items[size++] = instance
            return true
        } else {
            return false
        }
    }
}
