/*
 * Graph neighbor lookup that treats each node as a Kotlin type and delegates to
 * Hierarchy.typeNeighbors. INSTANCE is one shared copy with no state.
 */
package app.binding;

import graph.Graph;

import kotlin.reflect.KType;

public class IterableMapper implements Graph.Neighbors {
    public static final IterableMapper INSTANCE = new IterableMapper(0);

    public IterableMapper() {}

    @Override
    public Iterable neighbors(Object value) {
        return Hierarchy.typeNeighbors((KType) value);
    }

    public IterableMapper(int i) {}
}
