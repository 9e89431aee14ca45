/*
 * Represents a set holding exactly one non-null element. size is always 1, and contains and
 * hashCode defer to that element. Both iterators wrap the element in a SingletonIterator, and
 * copyInto fills one slot. toString brackets the element's own text, so an element printing as a
 * gives [a].
 */
package app.maps.delegate;

import java.util.Iterator;

import app.annotation.Nullable;

public final class SingletonImmutableSet extends ImmutableSet {
    public final transient Object element;

    public SingletonImmutableSet(Object element) {
        super(0);
        // Dereferencing here makes a null argument fail at construction instead of later in
        // contains or hashCode.
        element.getClass(); // throws on null
        this.element = element;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final boolean contains(@Nullable Object target) {
        // A null target returns false by the equals contract, so contains never throws for null.
        return element.equals(target);
    }

    @Override
    public final int copyInto(Object[] dst, int offset) {
        // Writes the element at the given offset and returns the next free index.
        dst[offset] = element;
        return offset + 1;
    }

    @Override
    public final int hashCode() {
        return element.hashCode();
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return new SingletonIterator(element);
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(element);
    }

    @Override
    public final String toString() {
        return "[" + element.toString() + "]";
    }
}
