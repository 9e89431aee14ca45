package app.collections;

/**
 * Partial implementation of [MutableSet].
 */
@kotlin.SinceKotlin(version = "1.1")
public abstract class AbstractMutableSet<E> extends java.util.AbstractSet<E> implements java.util.Set<E>,
        kotlin.jvm.internal.markers.KMutableSet  {

    /**
     * Implementers must provide the current size of the set.
     */
    public abstract int computeSize();

    // region Final members

    @Override
    public final int size() {
        // Final; AbstractSet's equals compares sizes, so computeSize must match the elements
        // iterated.
        return computeSize();
    }

    // endregion

    // region Mutable members

    @Override
    public abstract boolean add(E element);

    // endregion
}
