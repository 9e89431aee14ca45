/*
 * Wraps a LinkedHashMap in access order, so every get or put moves that key to the end. getEntries
 * then iterates from least to most recently used.
 */
package app.util.collections

class LruCache<K: Any, V: Any>(initialCapacity: Int = 16, loadFactor: Float = 0.75f) {
    private val map = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)

    /**
     * Copying with put replays the original's iteration order, so the copy starts with the same
     * ordering but uses the default capacity and load factor.
     */
    constructor(original: LruCache<out K, V>) : this() {
        original.getEntries().forEach { (key, value) ->
            put(key, value)
        }
    }

    /**
     * Returns a live view, so a get or put during iteration reorders the map and makes the
     * iterator throw ConcurrentModificationException.
     */
    fun getEntries(): Set<Map.Entry<K, V>> = map.entries
    fun isEmpty(): Boolean = map.isEmpty()

    operator fun get(key: K): V? {
        return map[key]
    }

    fun put(key: K, value: V): V? {
        return map.put(key, value)
    }

    fun remove(key: K): V? {
        return map.remove(key)
    }
}
