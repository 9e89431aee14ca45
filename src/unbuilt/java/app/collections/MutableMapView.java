package app.collections;

import java.util.Map;

import app.collections.x0_2;

/**
 * A mutable map that also exposes an underlying map through {@link #g0()}.
 */
public interface MutableMapView<K, V> extends java.util.Map<K, V>, x0_2<K, V>, wr0.g_2 {

    /**
     * Returns the underlying map.
     */
    @org.jetbrains.annotations.NotNull
    @Override
    Map<K, V> g0();
}
