package app.collections;

/**
 * Partial implementation of [MutableCollection].
 */
@kotlin.SinceKotlin(version = "1.1")
public abstract class AbstractMutableCollection<E> extends java.util.AbstractCollection<E> implements java.util.Collection<E>,
        kotlin.jvm.internal.markers.KMutableCollection {

    public AbstractMutableCollection() {
    }

    /**
     * Implementers must provide the current size of the collection.
     */
    public abstract int computeSize();

    // region Final members

    @Override
    public final int size() {
        // Final and always delegating, so subclasses change the reported size only through
        // computeSize.
        return computeSize();
    }

    // endregion
    // region Mutable state accessors

    @Override
    public abstract boolean add(E element);

    // endregion

    public AbstractMutableCollection(int i) {
    }
}
