package caching;

import annotations4.TypeMarker;

/**
 * Computes the weight of a key-value entry.
 */
@TypeMarker
public interface Weigher<K, V>
{
    /**
     * Returns the weight of the given entry.
     *
     * @return the entry's weight
     */
    int weigh(K key, V value);
}
