package app.collections;

import java.util.AbstractList;
import java.util.List;

/**
 * Partial implementation of [MutableList].
 */
@kotlin.SinceKotlin(version = "1.1")
public abstract class AbstractMutableList<E> extends AbstractList<E> implements List<E>, kotlin.jvm.internal.markers.KMutableList {

    /**
     * Implementers must provide the current size of the list.
     */
    public abstract int computeSize();

    // region Mutable state accessors

    @Override
    public abstract E set(int index, E element);

    @Override
    public abstract void add(int index, E element);

    /**
     * Implementers remove and return the value at the specified position.
     */
    public abstract E getItem(int index);

    // endregion
    // region Mutable state final access (prevents accidental overrides)

    /**
     * Removes the value at the specified position through [getItem].
     */
    @Override
    public final E remove(int index) {
        // getItem carries the removal contract; remove(int) itself only forwards to it.
        return getItem(index);
    }

    @Override
    public final int size() {
        // Final so size always comes from computeSize.
        return computeSize();
    }

    // endregion
}
