package app.collections;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Partial implementation of [MutableMap].
 */
@kotlin.SinceKotlin(version = "1.1")
public abstract class AbstractMutableMap<K, V> extends AbstractMap<K, V> implements Map<K, V>,
        kotlin.jvm.internal.markers.KMutableMap {

    public AbstractMutableMap() {
    }

    /**
     * Computes the current size; defaults to the inherited implementation.
     */
    public int entriesSize() {
        // The inherited size counts entrySet, which here is entryItems, so the default follows
        // entryItems.
        return super.size();
    }

    public abstract Set entryItems();

    /**
     * Returns the keys; defaults to the inherited implementation.
     */
    public Set<Object> keyItems() {
        // The inherited keySet is a view over entrySet, so the default keys also follow
        // entryItems.
        return (Set<Object>) super.keySet();
    }

    /**
     * Returns the values; defaults to the inherited implementation.
     */
    public Collection<Object> valueItems() {
        return (Collection<Object>) super.values();
    }

    // region Final members

    @Override
    public final int size() {
        return entriesSize();
    }

    /**
     * Returns the entries supplied by [entryItems].
     */
    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // Final; inherited AbstractMap operations read through this, so entryItems defines the
        // map's contents.
        return entryItems();
    }

    /**
     * Returns the keys supplied by [keyItems].
     */
    @Override
    public final Set<K> keySet() {
        return (Set<K>) keyItems();
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public abstract V put(K key, V value);

    /**
     * Returns the values supplied by [valueItems].
     */
    @Override
    public final Collection<V> values() {
        return (Collection<V>) valueItems();
    }

    // endregion

    public AbstractMutableMap(int i) {
    }
}
