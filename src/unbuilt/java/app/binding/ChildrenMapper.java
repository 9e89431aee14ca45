/*
 * Turns a property and Hierarchy.classNeighbors into a graph neighbor lookup that treats each key
 * as a class. A key of any other kind fails the cast.
 */
package app.binding;

import graph.Graph;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

public class ChildrenMapper implements Graph.Neighbors {
    public final KProperty1 source;

    public ChildrenMapper(KProperty1 source) {
        this.source = source;
    }

    @Override
    public Iterable neighbors(Object key) {
        return Hierarchy.classNeighbors(source, (KClass) key);
    }
}
